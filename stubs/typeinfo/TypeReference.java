// Stand-in for Gson's TypeToken under another name: an anonymous subclass captures its type
// argument in b; hands on to the served com.google.gson.reflect.TypeToken.
package typeinfo;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeReference<T> {
  public final Type b;

  protected TypeReference() {
    Type captured = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    b = TypeToken.get(captured).getType();
  }
}
