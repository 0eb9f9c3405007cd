package app.ui;

import android.content.DialogInterface;

import com.jalleren.ugtv.ChoiceActivity;

public final class ReviewedFlagListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public ReviewedFlagListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Same "review" preferences file as the share flag; commit() writes hasReviewed before
        // returning.
        this.activity.getSharedPreferences("review", 0).edit().putBoolean("hasReviewed", true).commit();
    }
}
