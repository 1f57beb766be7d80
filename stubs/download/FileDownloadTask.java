// Stand-in for the Facebook SDK's FileDownloadTask. The SDK stand-ins use no network, so execute
// fetches nothing and the callback is not called.
package download;

import java.io.File;

public class FileDownloadTask {
  public interface Callback {
    void onFileReady(File file);
  }

  public final String url;
  public final File destination;
  public final Callback callback;

  public FileDownloadTask(String url, File destination, Callback callback) {
    this.url = url;
    this.destination = destination;
    this.callback = callback;
  }

  public void execute() {
  }
}
