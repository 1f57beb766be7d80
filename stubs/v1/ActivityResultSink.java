// Stand-in for the Facebook SDK's FileDownloadTask.Callback under another name: see
// download.FileDownloadTask.
package v1;

public interface ActivityResultSink {
  interface Callback extends download.FileDownloadTask.Callback {
  }
}
