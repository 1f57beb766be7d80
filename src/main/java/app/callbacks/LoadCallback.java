/*
 * Lifecycle callbacks for a load. A failure also passes the AppInitializer, the exception, a bulk
 * count and a ConfirmCollectionCallback.
 */
package app.callbacks;

import app.bootstrap.ConfirmCollectionCallback;
import app.bootstrap.AppInitializer;

public interface LoadCallback {
    void onLoadStarted();
    void onLoadCancelled();
    void onLoadFailed(AppInitializer productLoader, Exception e, int bulkCount, ConfirmCollectionCallback confirmCollectionCallback);
    void onLoadFinished();
}
