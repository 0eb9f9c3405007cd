/*
 * Handles three kinds of click, chosen by type. Types 0 and 1 treat extra as an Intent, put the
 * remoteConfig.b result for "channel_kbs" or "channel_persiana" into it under "intent_extra", and
 * pass it to launchWithAd on a ChoiceActivity. Any other type treats extra as the email EditText
 * on a ResetPasswordActivity. That branch validates the email, shows a progress dialog, and sends
 * a request built from the email, a settings object and the FirebaseAuth fields, routing
 * completion and failure to the two reset listeners.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.ResetPasswordActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzuw;
import com.google.firebase.auth.FirebaseAuth;

import s6.f4_2;
import s6.x3_2;

public final class ChannelOrResetClickListener implements View.OnClickListener {
    
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Its type depends on type: an Intent for 0 and 1, an EditText otherwise; a wrong pairing
     * makes the cast in onClick throw.
     */
    public final Object extra;
    
    public ChannelOrResetClickListener(androidx.appcompat.app.AppCompatActivity activity, Object extra, int type) {
		    this.type = type;
		    this.activity = activity;
		    this.extra = extra;
	    }
    
    
    @Override
	    public void onClick(View view) {
		    switch (type) {
			case 0: {
				ChoiceActivity a = (ChoiceActivity) activity;
				((Intent) extra).putExtra("intent_extra", a.remoteConfig.b("channel_kbs"));
				a.launchWithAd((Intent) extra);
			break;
			}
			case 1: {
				ChoiceActivity a = (ChoiceActivity) activity;
				((Intent) extra).putExtra("intent_extra", a.remoteConfig.b("channel_persiana"));
				a.launchWithAd((Intent)extra);
			break;
			}
		default: {
			ResetPasswordActivity a = (ResetPasswordActivity) activity;
			EditText emailField = (EditText) extra;
			// Validation uses the lowercased, trimmed text, so an address with extra spaces or
			// capitals still passes; on failure no request is sent.
			if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().toLowerCase().trim()).matches()) {
                    emailField.setError("Email not in correct format");
                    emailField.requestFocus();
                } else {
                    // This dialog keeps the default cancelable setting and is passed only to
                    // ResetPasswordCompleteListener.
                    ProgressDialog dialog = new ProgressDialog(a);
                    dialog.setTitle("Please Wait");
                    dialog.setMessage("Sending Reset Email");
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    dialog.show();
                    String email = emailField.getText().toString().toLowerCase().trim();
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(email);
                    d9.a_2 settings = new d9.a_2(new d9.a_2.a_3());
                    settings.k = 1;
                    zzuw api = auth.e;
                    x8.e_2 app = auth.a;
                    String tenantId = auth.i;
                    settings.k = 1;
                    f4_2 request = new x3_2(email, settings, tenantId);
                    request.d(app);
                    api.a(request)
                    .addOnCompleteListener(new ResetPasswordCompleteListener(a, dialog)).addOnFailureListener(new ResetPasswordFailureListener(a));
				}
				
				break;
						}
				}

	    }

    
    
}
