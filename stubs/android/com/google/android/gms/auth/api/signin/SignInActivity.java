/*
 * Stand-in for the account chooser of Google Play services' sign-in (play-services-auth), a sign-in
 * service that cannot be had here. Written for this app: opened by
 * GoogleSignInClient.getSignInIntent(). It asks for a display name and an email (view built in
 * code) and finishes with RESULT_OK and both in the result, which
 * GoogleSignIn.getSignedInAccountFromIntent turns into a GoogleSignInAccount. Going back leaves
 * RESULT_CANCELED.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Unlike Google's account chooser, which signs in an account Google has authenticated, this
 * accepts any typed name and any address that fits the email pattern, with no password or check.
 */
public class SignInActivity extends Activity {

    private EditText nameField;
    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with Google");

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        nameField = new EditText(this);
        nameField.setHint("Name");
        nameField.setSingleLine(true);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        root.addView(nameField, fullWidth());

        emailField = new EditText(this);
        emailField.setHint("Email");
        emailField.setSingleLine(true);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(emailField, fullWidth());

        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn());
        root.addView(signIn, fullWidth());

        setContentView(root);
    }

    private static LinearLayout.LayoutParams fullWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void signIn() {
        String name = nameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        boolean valid = true;
        if (name.isEmpty()) {
            nameField.setError("Enter your name");
            valid = false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Enter a valid email address");
            valid = false;
        }
        if (!valid) {
            return;
        }
        Intent result = new Intent();
        result.putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name);
        result.putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        // Requested scopes are passed back as granted, with no consent screen as the real sign-in
        // shows.
        ArrayList<String> scopes = getIntent().getStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES);
        if (scopes != null) {
            result.putStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES, scopes);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
