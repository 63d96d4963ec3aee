/* Stand-in for the cloud database (shortened name the fragments call): one document's fields. */
package c.d.c.s;

import org.json.JSONObject;

public class u {
    public final JSONObject fields;

    public u(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value, or null when the document lacks it. */
    public Object a(String field) {
        Object value = fields.opt(field);
        return value == JSONObject.NULL ? null : value;
    }

    /** The field's value as the given type; throws ClassCastException when it is another. */
    public <T> T b(String field, Class<T> type) {
        return type.cast(a(field));
    }
}
