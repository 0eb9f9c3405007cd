/*
 * One class serves three callback interfaces, and each method casts the stored target, or its
 * argument, to the type that interface needs. An instance therefore only works through the
 * interface that matches the object it was built with; other uses throw ClassCastException.
 */
package app.ui;

import analytics.AnalyticsListener;

import com.jalleren.ugtv.ChoiceActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

import review.ReviewCallback;
import review.ReviewTask;

import util.ListenerSet;

public final class ChoiceActivityReviewCallback implements ReviewCallback, ListenerSet.Event, SuccessContinuation {
    public final Object target;

    public ChoiceActivityReviewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onReviewRequested(ReviewTask reviewTask) {
        ChoiceActivity choiceActivity = (ChoiceActivity) this.target;
        if (reviewTask.isSuccessful()) {
            // A failed review task leaves reviewInfo as it was.
            choiceActivity.reviewInfo = (ReviewInfo) reviewTask.getResult();
        }
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).z0();
    }

    @Override
    public final Task then(Object result) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        // Tasks.forResult wraps the target in an already completed task, passing it on unchanged.
        return Tasks.forResult(response);
    }
}
