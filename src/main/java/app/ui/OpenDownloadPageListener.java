/*
 * Dialog button listener that opens a fixed web page with an ACTION_VIEW intent started from
 * ChoiceActivity, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalleren.ugtv.ChoiceActivity;

public final class OpenDownloadPageListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public OpenDownloadPageListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tvapp.example/2022/11/download-free-dstv-supersport-app-to.html")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
