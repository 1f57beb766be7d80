/*
 * Gson request body holding a from value, a to value, an async flag and a list of key/value query
 * parameters, filled only through setters. Unset string and list fields stay null, and Gson leaves
 * them out by default. The async flag is always written, as false unless set.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QueryRequest {
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("query")
    private ArrayList<QueryParam> query;
    @SerializedName("async")
    private boolean async;


    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setQuery(ArrayList<QueryParam> query) {
        this.query = query;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Each entry serializes as an object with value and key members, and under Gson's default
     * settings a null member is dropped.
     */
    public static class QueryParam {
        @SerializedName("value")
        private String value;
        @SerializedName("key")
        private String key;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
