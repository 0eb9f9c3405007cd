/*
 * Dismisses the dialog on any button press, ignoring the button index.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
