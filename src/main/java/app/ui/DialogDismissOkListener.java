/*
 * Dismisses the dialog whose button was clicked, without checking the button index.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
