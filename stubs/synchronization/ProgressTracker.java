// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection under another name.
package synchronization;

public interface ProgressTracker {
  interface ProgressStep<T> extends SynchronizationGuard.CriticalSection<T> {
  }
}
