/*
 * Tries to start another app's main activity by its explicit package and class name. When
 * startActivity throws, the click instead shows a dialog asking whether to install that app. "Yes"
 * goes to OpenDownloadPageListener and "No" to DialogDismissOnClickListener.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.R;

public final class ChatAppLaunchListener implements View.OnClickListener {
    public final KeyEvent.Callback callback;

    public ChatAppLaunchListener(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The constructor accepts any KeyEvent.Callback, but this cast requires a ChoiceActivity
        // and throws ClassCastException for anything else.
        ChoiceActivity choiceActivity = (ChoiceActivity) this.callback;
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.euginetechug.chatpamik", "com.euginetechug.chatpamik.MainActivity");
            choiceActivity.startActivity(intent);
        } catch (Exception e) {
            // The companion app is not installed: offer to install it
            AlertDialog.Builder builder = new AlertDialog.Builder(choiceActivity).setTitle("Install App");
            // Not cancelable, so back or an outside tap cannot close it and one of the two buttons
            // must be chosen.
            builder.setCancelable(false);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("EP Sports App is required for this task. \n \n Do you want to install it?");
            builder.setPositiveButton("Yes", new OpenDownloadPageListener(choiceActivity));
            DialogDismissOnClickListener dismissListener = new DialogDismissOnClickListener();
            builder.setNegativeButton("No", dismissListener);
            builder.create().show();
        }
    }
}
