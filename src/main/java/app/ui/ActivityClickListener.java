/*
 * Handles clicks for two screens, chosen by the type given at construction. With type 0 the click
 * tries to open a separate app by its explicit package and class name, and shows a dialog offering
 * to install it when that launch throws. Any other type validates the email typed on the start
 * screen, shows a blocking progress dialog, and sends a request built from the activity's
 * FirebaseAuth fields, leaving the outcome to StartCompleteListener.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.R;
import com.jalleren.ugtv.StartActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzuw;
import com.google.firebase.auth.FirebaseAuth;

import s6.f4_2;
import s6.n3_2;

public final class ActivityClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick: 0 means the activity must be a ChoiceActivity, and every
     * other value means a StartActivity, since the matching cast in onClick throws on a mismatch.
     */
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity activity;
    
    public ActivityClickListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
		    this.type = type;
		    this.activity = activity;
	    }
    
    
    @Override
	    public void onClick(View v) {
		    switch (type) {
			case 0: {
				ChoiceActivity a = (ChoiceActivity) activity;
				try {
					Intent launchIntent = new Intent(Intent.ACTION_MAIN);
					launchIntent.setClassName("com.euginetechug.epmoviedownloader",
							"com.euginetechug.epmoviedownloader.SMainActivity");
					// When no installed app has that component, startActivity throws and the catch
					// below shows the install prompt instead.
					a.startActivity(launchIntent);
				} catch (Exception e) {
					// companion app missing: offer to install it
					AlertDialog.Builder builder = new AlertDialog.Builder(a);
					builder.setTitle("Install App");
					// Not cancelable, so the user must answer Yes or No before the prompt closes.
					builder.setCancelable(false);
					builder.setIcon(R.mipmap.ic_launcher);
					builder.setMessage("EP Movies App is required for this task. \n \n Do you want to install it?");
					builder.setPositiveButton("Yes", new InstallAppDialogListener(a));
					builder.setNegativeButton("No", new DialogDismissOnClickListener());
					builder.create().show();
				}
			break;
			}
		default: {
			StartActivity a = (StartActivity) activity;
                if (Patterns.EMAIL_ADDRESS.matcher(a.emailField.getText().toString().toLowerCase().trim()).matches()) {
                    ProgressDialog dialog = new ProgressDialog(a);
                    dialog.setTitle("Please Wait");
                    dialog.setMessage("Checking email");
                    dialog.setCancelable(false);
                    dialog.show();
                    FirebaseAuth auth = a.auth;
                    String email = a.emailField.getText().toString().toLowerCase().trim();
                    Preconditions.checkNotEmpty(email);
                    zzuw api = auth.e;
                    x8.e_2 app = auth.a;
                    String tenantId = auth.i;
                    f4_2 request = new n3_2(email, tenantId);
                    request.d(app);
                    // This method never closes the progress dialog itself; it hands the dialog to
                    // StartCompleteListener along with the activity.
                    api.a(request).addOnCompleteListener(new StartCompleteListener(a, dialog));
                } else {
                    a.emailField.setError("Email is not in correct format");
                    a.emailField.requestFocus();
                }

            }
          }

	    }

    
}
