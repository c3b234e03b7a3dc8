/*
 * Shows the forgot-password layout and looks up its submit button. This code attaches no click
 * listener or request to that button.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.servicekar.R;

public class ForgotPasswordActvity extends AppCompatActivity {

    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        submit = findViewById(R.id.forgot_submit_button);
    }
}
