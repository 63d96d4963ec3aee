/* Stand-in for the cloud database (shortened name the fragments call): its exception. */
package c.d.c.s;

public class m extends Exception {
    public m(String message, Throwable cause) {
        super(message, cause);
    }
}
