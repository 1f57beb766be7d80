// Stand-in for an outside logging interface: messages at a java.util.logging level, with or
// without a throwable.
package codec;

import java.util.logging.Level;

public interface LogSink {
  void log(Level level, String value);

  void logThrowable(Level level, String value, Throwable t);
}
