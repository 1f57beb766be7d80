// Stand-in for javax.inject.Provider (not on the app's class path): supplies a value on request.
package inject;

public interface Provider {
  /**
   * The result is Object, where javax.inject.Provider<T> returns T.
   */
  Object get();
}
