/*
 * View click handler, attached to the "No" button of ForceUpdateDialog, that dismisses the dialog
 * given to its constructor.
 */
package app.ui;

import android.view.View;

public final class DismissRemoteDialogListener implements View.OnClickListener {
    public final ForceUpdateDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissRemoteDialogListener(ForceUpdateDialog forceUpdateDialog) {
        this.dialog = forceUpdateDialog;
    }
}
