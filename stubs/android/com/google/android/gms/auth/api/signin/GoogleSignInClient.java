/*
 * Stand-in for GoogleSignInClient of Google Play services' sign-in (play-services-auth), a sign-in
 * service that cannot be had here. Written for this app's login; only the member it calls:
 * getSignInIntent(), which opens the stand-in SignInActivity.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopeUris = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopeUris.add(scope.getScopeUri());
        }
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES, scopeUris);
        return intent;
    }
}
