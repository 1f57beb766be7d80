// Stand-in for Glide 3's GenericRequestBuilder: into() fetches the model's data, decodes it at the
// override size, hands the resource to the target and leaves a request on it that recycles the
// resource when cleared. Nothing is cached.
package loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import data.DataFetcher;
import provider.LoadProvider;
import target.SimpleTarget;

public class RequestBuilder<ModelType, DataType, ResourceType, TranscodeType> {
  public final LoadProvider loadProvider;
  public ModelType model;
  public boolean isModelSet;
  public boolean isCacheable = true;
  public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
  public Key signature;
  public int overrideWidth = -1;
  public int overrideHeight = -1;

  public RequestBuilder(LoadProvider loadProvider) {
    this.loadProvider = loadProvider;
  }

  public RequestBuilder<ModelType, DataType, ResourceType, TranscodeType> override(int width, int height) {
    overrideWidth = width;
    overrideHeight = height;
    return this;
  }

  public RequestBuilder<ModelType, DataType, ResourceType, TranscodeType> signature(Key signature) {
    this.signature = signature;
    return this;
  }

  public <Y extends SimpleTarget> Y into(Y target) {
    if (target.request != null) {
      target.request.clear();
    }
    // The load runs on the calling thread before into returns; Glide loads in the background and
    // delivers the result on the main thread.
    DataFetcher fetcher = loadProvider.modelLoader.getResourceFetcher(model, overrideWidth, overrideHeight);
    Resource<?> resource = loadProvider.sourceDecoder.decode(fetcher.loadData(Priority.NORMAL), overrideWidth, overrideHeight);
    fetcher.cleanup();
    target.request = resource::recycle;
    target.onResourceReady(resource.get(), null);
    return target;
  }
}
