/* Stand-in for the cloud database (shortened name the fragments call): a query's documents. */
package c.d.c.s;

import java.util.Iterator;
import java.util.List;

public class v implements Iterable<u> {
    public final List<u> documents;

    public v(List<u> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<u> iterator() {
        return documents.iterator();
    }
}
