// Stand-in for Firebase's ComponentRegistrarProcessor: the components taken from a registrar.
package registrar;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface RegistrarProcessor {
  List process(ComponentRegistrar registrar);
}
