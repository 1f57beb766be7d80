package holder;

/**
 * Holds a single shared instance.
 */
public class SharedHolder {

    public static SharedHolder instance;
}
