// Stand-in for Glide 3's GenericTranscodeRequest: a request builder over a given model loader.
package loader;

import android.content.Context;
import com.bumptech.glide.Glide;
import model.ModelLoader;
import provider.LoadProvider;

/**
 * Drops all but the loader; Glide keeps every argument.
 */
public class TranscodeRequestBuilder<ModelType, DataType, ResourceType>
    extends RequestBuilder<ModelType, DataType, ResourceType, ResourceType> {

  public TranscodeRequestBuilder(Context context, Glide glide, Class<ModelType> modelClass,
      ModelLoader modelLoader, Class<DataType> dataClass, Class<ResourceType> resourceClass,
      Object requestTracker, Object lifecycle, RequestManager.OptionsApplier optionsApplier) {
    super(new LoadProvider(modelLoader));
  }
}
