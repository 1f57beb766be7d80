// Stand-in for the GraphQL support library's response object (scrambled p9.a_2; GraphResponse):
// holds the fields of one object of the JSON answer; nested objects become the Storefront
// response class named by their __typename.
package p9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;

public class a_2 {
    /** Response classes by GraphQL type name, filled by the schema class. */
    public static final Map<String, Supplier<? extends a_2>> TYPES = new HashMap<>();

    public final Map<String, Object> responseData = new HashMap<>();
    public final Map<String, Object> fields = responseData;
    public final Map<String, Object> values = responseData;
    public final Map<String, Object> i = responseData;

    /** The key a field's value is stored under (its name). */
    public String getKey(String field) {
        return field;
    }

    public String g(String field) {
        return getKey(field);
    }

    public Object e(String field) {
        return responseData.get(field);
    }

    public Object get(String field) {
        return responseData.get(field);
    }

    public static a_2 read(JSONObject json, Supplier<? extends a_2> fallback) {
        Supplier<? extends a_2> type = TYPES.get(json.optString("__typename"));
        a_2 object = (type != null ? type : fallback).get();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            object.responseData.put(key, object.convert(key, json.opt(key)));
        }
        return object;
    }

    /** JSON value of one field to its Java value; response classes convert their scalars. */
    protected Object convert(String field, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return read((JSONObject) value, app.graph.ResponseNode::new);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(field, array.opt(i)));
            }
            return list;
        }
        if (field.equals("id") && value instanceof String) {
            return new app.graph.GlobalId((String) value);
        }
        if (field.endsWith("At") && value instanceof String) {
            return new org.joda.time.DateTime(value);
        }
        return value;
    }
}
