package app.ui;

import com.jalleren.ugtv.ChoiceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Shared listener: holds a ChoiceActivity for the review flow, or a w9.l0_2.a_2 for task completion.
public final class ReviewCompleteListener implements r8.a_2, OnCompleteListener {

    /**
     * The cast depends on the callback: a() needs a ChoiceActivity and onComplete a w9.l0_2.a_2.
     * Any other type throws ClassCastException.
     */
    public final Object target;

    public ReviewCompleteListener(Object target) {
        this.target = target;
    }
    @Override
    public final void a(r8.o task) {
        android.content.SharedPreferences prefs = ((ChoiceActivity) target).getSharedPreferences("review", android.content.Context.MODE_PRIVATE);
        // commit() writes synchronously, so the flag is saved before the toast.
        prefs.edit().putBoolean("hasReviewed", true).commit();
        android.widget.Toast.makeText((ChoiceActivity) target, "Thanks For The Review", android.widget.Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onComplete(Task task) {
        ((w9.l0_2.a_2) target).b.trySetResult(null);
    }
}
