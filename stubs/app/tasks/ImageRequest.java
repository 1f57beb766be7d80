// Stand-in for the Facebook SDK's ImageRequest: the address of an image and who gets the response.
package app.tasks;

public class ImageRequest {
  public interface Callback {
    void onCompleted(ImageResponse response);
  }

  public final String uri;
  public final Callback callback;

  public ImageRequest(String uri, Callback callback) {
    this.uri = uri;
    this.callback = callback;
  }
}
