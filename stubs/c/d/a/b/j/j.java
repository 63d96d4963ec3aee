/* Stand-in (shortened name the fragments call): the executor that runs task listeners on the main thread. */
package c.d.a.b.j;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
