// Stand-in for Glide 3's BitmapTypeRequest: the model loaded as a bitmap into a target, with the
// request's downsampler, bitmap pool, load provider (its decoders) and disk cache strategy. The
// served Glide fetches and decodes the model.
package imaging;

import bitmappool.BitmapCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import provider.DecoderProvider;
import target.ImageTarget;

public class BitmapRequest {
  public final TypedRequest request;
  public final com.bumptech.glide.load.resource.bitmap.a_2 sampler;
  public final BitmapCache pool;
  public final DecoderProvider loadProvider = new DecoderProvider(null);
  public DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;

  public BitmapRequest(TypedRequest request) {
    this.request = request;
    Glide glide = request.glide;
    sampler = new com.bumptech.glide.load.resource.bitmap.a_2(new Downsampler(glide.getRegistry().getImageHeaderParsers(),
        request.context.getResources().getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool()));
    pool = new BitmapCache(glide.getBitmapPool());
  }

  /**
   * Only the model and cacheStrategy reach the load; sampler, pool and loadProvider are ignored,
   * unlike Glide 3, which decodes through them.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T extends ImageTarget> T loadInto(T target) {
    RequestBuilder bitmaps = Glide.with(request.context).asBitmap().load(request.model).diskCacheStrategy(cacheStrategy);
    bitmaps.into((Target) target);
    return target;
  }
}
