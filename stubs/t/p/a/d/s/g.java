package t.p.a.d.s;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Stands for com.google.android.gms.tasks.Task (play-services-tasks 17): a(activity, listener)=
 * addOnSuccessListener / addOnFailureListener on the real task.
 */
public final class g<T> {
    public final Task<T> task;

    public g(Task<T> task) {
        this.task = task;
    }

    public g<T> a(Activity activity, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    public g<T> a(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }
}
