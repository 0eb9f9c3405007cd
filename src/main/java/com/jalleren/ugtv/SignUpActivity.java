/*
 * Sets up the sign-up screen. onCreate finds the email, password, confirmation and button views,
 * links the terms text to OpenTermsListener, and stores the FirebaseAuth instance. It prefills the
 * email from the "email_exra" extra, the same key LoginActivity reads. SignUpClickListener
 * receives the activity and 0, so it can reach the three inputs and the auth object through the
 * public fields.
 */
package com.jalleren.ugtv;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.OpenTermsListener;
import app.ui.SignUpClickListener;

public class SignUpActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public Button signUpButton;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        emailInput = (EditText) findViewById(R.id.signUpEmail);
        passwordInput = (EditText) findViewById(R.id.password_input);
        confirmPasswordInput = (EditText) findViewById(R.id.password_confirm);
        signUpButton = (Button) findViewById(R.id.signUpBtn);

        TextView openTermsText = (TextView)findViewById(R.id.txtTOSLink);
        openTermsText.setOnClickListener(new OpenTermsListener(this));

        auth = FirebaseAuth.getInstance();

        String emailBuffer = getIntent().getStringExtra("email_exra");

        // With no extra, emailBuffer is null and the field stays empty.
        emailInput.setText(emailBuffer);

        // Every field is assigned above, so the listener finds the inputs and auth set by the time
        // a tap can happen.
        signUpButton.setOnClickListener(new SignUpClickListener(this,0));

    }

}
