// Stand-in for the Facebook SDK's deferred app-link fetch (AppLinkData): FetchTask asks for the link
// the app was installed through and hands it to the completion handler. Nothing is asked over the
// network here, so there is no deferred link and the handler gets null.
package deeplink;

import android.content.Context;

public class SdkConfig {
  public interface CompletionHandler<T> {
    void onLoaded(T appLinkData);
  }

  public static class FetchTask implements Runnable {
    public final Context context;
    public final String applicationId;
    public final CompletionHandler<?> completionHandler;

    public FetchTask(Context context, String applicationId, CompletionHandler<?> completionHandler) {
      this.context = context;
      this.applicationId = applicationId;
      this.completionHandler = completionHandler;
    }

    @Override
    public void run() {
      completionHandler.onLoaded(null);
    }
  }
}
