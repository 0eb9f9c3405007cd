/*
 * Builds a dialog from R.layout.remote_dialog whose text and behavior come from a config store.
 * "eptv_title" and "eptv_what_new" fill the title and message. The "eptv_is_force" flag hides the
 * "No" button and makes back finish the host activity. "Yes" opens the app link through
 * AppLinkOrClearSearchListener mode 0, and "No" dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.jalleren.ugtv.ChoiceActivity;
import com.jalleren.ugtv.R;

public final class ForceUpdateDialog extends Dialog {
    public Context context;
    public z9.c_2 configStore;

    public ForceUpdateDialog(ChoiceActivity choiceActivity, z9.c_2 configStore) {
        super(choiceActivity);
        this.context = choiceActivity;
        this.configStore = configStore;
    }

    @Override
    public final void onBackPressed() {
        // The dialog is made non-cancelable in onCreate, so back does nothing while the flag is
        // off and finishes the host activity while it is on.
        if (this.configStore.a("eptv_is_force")) {
            ((Activity) this.context).finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setContentView(R.layout.remote_dialog);
        setCancelable(false);
        TextView titleView = findViewById(R.id.remoteDialogTitle);
        TextView messageView = findViewById(R.id.remotemessageBody);
        View yesButton = findViewById(R.id.remoteBtnYes);
        View noButton = findViewById(R.id.remoteBtnNo);
        titleView.setText(this.configStore.b("eptv_title"));
        messageView.setText(this.configStore.b("eptv_what_new"));
        if (this.configStore.a("eptv_is_force")) {
            // With "No" hidden, the link button is the only way out.
            noButton.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            noButton.setVisibility(View.VISIBLE);
        }
        noButton.setOnClickListener(new DismissRemoteDialogListener(this));
        yesButton.setOnClickListener(new AppLinkOrClearSearchListener(this, 0));
    }
}
