/* Stand-in for the cloud database (shortened name the fragments call): a snapshot listener. */
package c.d.c.s;

public interface i_2 {
    /** Called with the snapshot, or with null and the error. */
    void a(Object value, m error);
}
