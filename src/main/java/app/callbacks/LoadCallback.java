package app.callbacks;

import app.bootstrap.ConfirmCollectionCallback;
import app.bootstrap.ProductLoader;

public interface LoadCallback {
    void onLoadStarted();
    void onLoadCancelled();
    void onLoadFailed(ProductLoader productLoader, Exception e, int bulkCount, ConfirmCollectionCallback confirmCollectionCallback);
    void onLoadFinished();
}
