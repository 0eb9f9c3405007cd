/*
 * Shows the password-reset form and hands the email field to ChannelOrResetClickListener together
 * with the integer 2. The listener, not this class, reads the field and acts on the tap.
 */
package com.jalleren.ugtv;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ChannelOrResetClickListener;

public class ResetPasswordActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        EditText resetEmailInput = (EditText) findViewById(R.id.resetEmail);

        Button resetBtn = (Button) findViewById(R.id.reset_button);

        resetBtn.setOnClickListener(new ChannelOrResetClickListener(this, resetEmailInput, 2));

    }

}
