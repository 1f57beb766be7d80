// Stand-in for Matomo's TrackMe (scrambled te.c_2): the parameters of one tracking request;
// c(param, value) sets one, a null value removes it.
package te;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public final Map<String, String> params = new LinkedHashMap<>();

    public c_2 c(b_2 param, String value) {
        if (value == null) {
            params.remove(param.key);
        } else {
            params.put(param.key, value);
        }
        return this;
    }
}
