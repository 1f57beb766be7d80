// Stand-in for the Callable that Play services' Tasks.call runs to complete its task.
package app.dispatch;

public interface TaskSource {
  Object compute() throws Exception;
}
