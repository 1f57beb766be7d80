/*
 * Gson-mapped type code and weight string, serialized under the keys t and w.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class CodeLabel {
    @SerializedName("t")
    public int type;
    @SerializedName("w")
    public String weight;
}
