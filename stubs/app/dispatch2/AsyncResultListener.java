// Stand-in for the Facebook SDK's ViewIndexingTrigger (the shake listener of codeless indexing) and
// its listener interface; the callers only create it.
package app.dispatch2;

public class AsyncResultListener {
  public interface Callback {
  }
}
