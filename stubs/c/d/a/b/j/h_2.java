/*
 * Stand-in (play-services-tasks' Task under the shortened name the fragments call): what a query
 * returns. c0 hands on to the served library.
 */
package c.d.a.b.j;

public abstract class h_2<TResult> {

    /** The result; throws when the task failed or has not finished. */
    public abstract TResult j();

    /** Whether the task completed with its result. */
    public abstract boolean isSuccessful();
}
