/*
 * Stand-in (the task class under the shortened name the fragments call): hands on to the served
 * play-services-tasks Task. c is told when the task completes, with a result or not; e only when
 * it fails.
 */
package c.d.a.b.j;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class c0<TResult> extends h_2<TResult> {
    public final Task<TResult> task;

    public c0(Task<TResult> task) {
        this.task = task;
    }

    @Override
    public TResult j() {
        return task.getResult();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public c0<TResult> c(Executor executor, c_2<TResult> listener) {
        task.addOnCompleteListener(executor, done -> listener.a(this));
        return this;
    }

    public c0<TResult> e(Executor executor, d_2 listener) {
        task.addOnFailureListener(executor, listener::d);
        return this;
    }
}
