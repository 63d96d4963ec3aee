/* Stand-in for the cloud database: one document's fields. */
package com.google.firebase.firestore;

import org.json.JSONObject;

public class QueryDocumentSnapshot {
    public final JSONObject fields;

    public QueryDocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value, or null when the document lacks it. */
    public Object get(String field) {
        Object value = fields.opt(field);
        return value == JSONObject.NULL ? null : value;
    }

    /** The field's value as the given type; throws ClassCastException when it is another. */
    public <T> T get(String field, Class<T> type) {
        return type.cast(get(field));
    }
}
