/*
 * Dialog button handler that records "hasReviewed" as true in the private "review" preferences. It
 * writes synchronously with commit(), on the calling thread, before the click returns.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class ReviewedFlagListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public ReviewedFlagListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getSharedPreferences("review", Context.MODE_PRIVATE).edit().putBoolean("hasReviewed", true).commit();
    }
}
