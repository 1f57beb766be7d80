// Stand-in for Firebase components' Provider: supplies its value when asked.
package app.providers;

public interface ResultHolder {
  Object get();
}
