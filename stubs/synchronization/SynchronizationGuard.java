// Stand-in for Google datatransport's SynchronizationGuard: work run as one critical section.
package synchronization;

/**
 * Declares no runCriticalSection, unlike datatransport's guard, so nothing here runs a critical
 * section.
 */
public interface SynchronizationGuard {
  interface CriticalSection<T> {
    T execute();
  }
}
