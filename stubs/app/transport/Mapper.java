// Stand-in for Google datatransport's Transformer under another name: turns an event into the
// payload that is sent.
package app.transport;

public interface Mapper<T, U> {
  U apply(T input);
}
