/*
 * Stand-in for GoogleSignIn of Google Play services' sign-in (play-services-auth), a sign-in service
 * that cannot be had here. Written for this app's login; only the members it calls:
 * getClient(Activity, GoogleSignInOptions) and getSignedInAccountFromIntent(Intent). The account it
 * hands back is the served play-services-base GoogleSignInAccount, made through that class's
 * package-private constructor (this file shares its package) from the display name and email that
 * the stand-in SignInActivity returns.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class GoogleSignIn {

    // Extras of the request to SignInActivity and of its result.
    static final String EXTRA_SCOPES = "signin.scopes";
    static final String EXTRA_DISPLAY_NAME = "signin.displayName";
    static final String EXTRA_EMAIL = "signin.email";

    /** Version of GoogleSignInAccount's parcel layout, as its own factory passes it. */
    private static final int ACCOUNT_VERSION = 3;
    /** How long the account's sign-in counts as fresh (GoogleSignInAccount.isExpired). */
    private static final long ACCOUNT_LIFETIME_SECONDS = 3600;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        if (activity == null || options == null) {
            throw new NullPointerException("activity and options must not be null");
        }
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account that SignInActivity returned in data, or null when data carries none (the user
     * went back, or data is not a sign-in result).
     */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        // Play services returns a Task<GoogleSignInAccount> here, which fails when the intent
        // holds no account. This stub returns the account itself, or null.
        if (data == null) {
            return null;
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        email = email.trim();
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        if (displayName != null) {
            displayName = displayName.trim();
        }
        List<Scope> scopes = new ArrayList<>();
        ArrayList<String> scopeUris = data.getStringArrayListExtra(EXTRA_SCOPES);
        if (scopeUris != null) {
            for (String uri : scopeUris) {
                scopes.add(new Scope(uri));
            }
        }
        return createAccount(displayName, email, scopes);
    }

    static GoogleSignInAccount createAccount(String displayName, String email, List<Scope> scopes) {
        // The same address always gives the same account id, as a real account keeps its id.
        UUID uuid = UUID.nameUUIDFromBytes(
                email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        String id = Long.toUnsignedString(uuid.getMostSignificantBits());
        String givenName = null;
        String familyName = null;
        if (displayName != null && !displayName.isEmpty()) {
            int space = displayName.lastIndexOf(' ');
            givenName = space > 0 ? displayName.substring(0, space).trim() : displayName;
            familyName = space > 0 ? displayName.substring(space + 1).trim() : null;
        } else {
            displayName = null;
        }
        long expiresAt = System.currentTimeMillis() / 1000 + ACCOUNT_LIFETIME_SECONDS;
        return new GoogleSignInAccount(ACCOUNT_VERSION, id, /* idToken */ null, email, displayName,
                /* photoUrl */ null, /* serverAuthCode */ null, expiresAt,
                /* obfuscatedIdentifier */ id, new ArrayList<>(scopes), givenName, familyName);
    }
}
