/*
 * Sets up the start screen: onCreate inflates the layout, keeps the email field and the
 * FirebaseAuth instance in public fields, and gives the start button an ActivityClickListener
 * built from this activity and the value 1.
 */
package com.jalleren.ugtv;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.ui.ActivityClickListener;

/**
 * Start screen. The email check, which leads to login or sign-up, lives in ActivityClickListener.
 */
public class StartActivity extends AppCompatActivity {

    public EditText emailField;

    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The superclass must set up the activity before setContentView is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        emailField = (EditText) findViewById(R.id.startEmail);

        auth = FirebaseAuth.getInstance();

        ((Button) findViewById(R.id.start_button)).setOnClickListener(new ActivityClickListener(this, 1));

    }

}
