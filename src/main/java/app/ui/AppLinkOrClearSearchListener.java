/*
 * Serves two unrelated click targets chosen by the constructor's mode. Mode 0 treats target as a
 * ForceUpdateDialog and opens, through an ACTION_VIEW intent, the value its configStore returns
 * for "eptv_app_link". Any other mode treats target as a c8.f_2 and empties that object's
 * EditText.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class AppLinkOrClearSearchListener implements View.OnClickListener {
    // 0: open the app link from a ForceUpdateDialog, any other value: clear the text field
    public final int mode;
    public final Object target;

    public AppLinkOrClearSearchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ForceUpdateDialog forceUpdateDialog = (ForceUpdateDialog) this.target;
                forceUpdateDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(forceUpdateDialog.configStore.b("eptv_app_link"))));
                return;
            default:
                c8.f_2 clearTarget = (c8.f_2) this.target;
                EditText editText = clearTarget.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // q() runs whenever the field exists, even when getText() gave null, and is
                    // skipped only when i itself is null.
                    clearTarget.q();
                }
                return;
        }
    }
}
