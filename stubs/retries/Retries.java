// Stand-in for Google datatransport's Retries.Function: one attempt of a retried call.
package retries;

public interface Retries {
  interface Function<T, U> {
    U apply(T input);
  }
}
