/*
 * Captures once, when the object is built, the type argument a subclass gives, so the full generic
 * type survives erasure at runtime.
 */
package callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps the generic type of a response for JSON parsing: a subclass (often anonymous) names the
 * type argument, e.g. {@code new ApiResponseCallback<ArrayList<Currency>>() {}.type}.
 */
public abstract class ApiResponseCallback<T> {
    public final Type type;

    protected ApiResponseCallback() {
        // Only the direct superclass is read, so the subclass must name T itself; a class one
        // level further down makes this cast throw ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
