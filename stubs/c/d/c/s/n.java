/*
 * Stand-in for the cloud database (shortened name the fragments call): its settings. The stand-in
 * keeps no cache, so it reads none of them.
 */
package c.d.c.s;

public class n {

    public static class b_2 {
        /** The one setting the app gives (it turns it off). */
        public boolean c = true;

        public n a() {
            return new n();
        }
    }
}
