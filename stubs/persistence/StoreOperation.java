// Stand-in for Google datatransport's store work run under the synchronization guard.
package persistence;

public interface StoreOperation {
  Object perform();
}
