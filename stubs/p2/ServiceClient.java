// Stand-in for the Facebook SDK's PlatformServiceClient.CompletedListener; the callers only implement it.
package p2;

public interface ServiceClient {
  interface CompletedListener {
  }
}
