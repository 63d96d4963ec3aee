/* Stand-in (shortened name the fragments call): told when a task completes, whether it has its result or failed. */
package c.d.a.b.j;

public interface c_2<TResult> {
    void a(h_2<TResult> task);
}
