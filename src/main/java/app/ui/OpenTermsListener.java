/*
 * Sign-up screen click handler that opens a fixed terms page with an ACTION_VIEW intent; the
 * address is built into the code, not read from config.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalleren.ugtv.SignUpActivity;

public final class OpenTermsListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public OpenTermsListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.developer.example/p/ep-live-tv-terms.html")));
    }
}
