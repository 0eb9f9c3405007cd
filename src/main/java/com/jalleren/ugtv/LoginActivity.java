/*
 * Sets up the login screen. onCreate inflates the layout, finds the email, password, button and
 * forgot-password views, and prefills the email from the "email_exra" extra. It stores the
 * FirebaseAuth instance in a public field before attaching the click listeners. Both listeners
 * receive the activity itself, so they can reach these public fields and the auth object.
 */
package com.jalleren.ugtv;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LoginClickListener;
import app.ui.ResetPasswordClickListener;

public class LoginActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public Button loginButton;
    public EditText emailInput;
    public EditText passwordInput;

    public FirebaseAuth auth;

    public TextView forgotPasswordText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loginButton = (Button) findViewById(R.id.login_button);
        emailInput = (EditText) findViewById(R.id.loginEmail);
        passwordInput = (EditText) findViewById(R.id.password_input);

        forgotPasswordText = (TextView) findViewById(R.id.txtForgotPassword);

        String emailBuffer = getIntent().getStringExtra("email_exra");

        // With no extra, emailBuffer is null, which leaves the field empty.
        emailInput.setText(emailBuffer);

        auth = FirebaseAuth.getInstance();

        forgotPasswordText.setOnClickListener(new ResetPasswordClickListener(this));

        // Every field the listeners may read is assigned above, before a tap can reach them.
        loginButton.setOnClickListener(new LoginClickListener(this));

    }

}
