// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection under another name: see
// synchronization.SynchronizationGuard.
package h3;

public interface SyncGuard {
  interface CriticalSection extends synchronization.SynchronizationGuard.CriticalSection<Object> {
  }
}
