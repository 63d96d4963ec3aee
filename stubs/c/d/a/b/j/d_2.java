/* Stand-in (shortened name the fragments call): told when a task fails. */
package c.d.a.b.j;

public interface d_2 {
    void d(Exception e);
}
