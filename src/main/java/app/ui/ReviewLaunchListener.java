/*
 * Dialog button handler that starts the in-app review flow with ChoiceActivity's stored
 * reviewManager and reviewInfo, and does nothing while reviewInfo is null. Depending on
 * reviewInfo.d(), it either makes a task that is already finished or starts
 * PlayCoreDialogWrapperActivity with a confirmation intent and a result receiver. Both paths end
 * with a ReviewCompleteListener attached to the chosen task.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jalleren.ugtv.ChoiceActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import h6.p9_2;

public final class ReviewLaunchListener implements DialogInterface.OnClickListener {
    public final ChoiceActivity activity;

    public ReviewLaunchListener(ChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChoiceActivity choiceActivity = this.activity;
        if (choiceActivity.reviewInfo != null) {
            // The toast appears before either path below runs.
            Toast.makeText(choiceActivity.getApplicationContext(), "Launching Review..", Toast.LENGTH_LONG).show();
            o8.e_2 reviewManager = choiceActivity.reviewManager;
            ReviewInfo reviewInfo = choiceActivity.reviewInfo;
            r8.o task;
            if (reviewInfo.d()) {
                // Finish the task right away with a null result
                task = new r8.o<>();
                synchronized (task.a) {
                    if (task.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    task.c = true;
                    task.d = null;
                }
                task.b.b(task);
            } else {
                Intent intent = new Intent(choiceActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.c());
                intent.putExtra("window_flags", choiceActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                r8.l_2 source = new r8.l_2();
                intent.putExtra("result_receiver", new o8.d_2(reviewManager.b, source));
                choiceActivity.startActivity(intent);
                // The task comes from the same source that was handed to the result receiver,
                // which ties the listener below to that receiver.
                task = source.a;
            }
            ReviewCompleteListener listener = new ReviewCompleteListener(choiceActivity);
            p9_2 executor = r8.e_2.a;
            // The listener is registered before task.c() on both paths, including when the task
            // was already finished above.
            task.b.a(new r8.g_2(executor, listener));
            task.c();
        }
    }
}
