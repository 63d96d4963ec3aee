/*
 * Stand-in for the cloud database (shortened name the fragments call): its settings. The stand-in
 * keeps no cache, so it reads none of them.
 */
package c.d.c.s;

public class n {

    public static class b_2 {
        /** Whether documents are kept on the device. */
        public boolean c = true;

        public n a() {
            return new n();
        }
    }
}
