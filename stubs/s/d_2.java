// Stand-in for Glide's request builder under its scrambled name: o is the model (q = set), r the
// placeholder and s_3 the error drawable, a() sets the priority, e() loads into a view, r() preloads
// at a size, q() asks for a bitmap and f() loads into a target. Also the base of
// imageloading.ImageRequest. Hands on to the served Glide.
package s;

import android.widget.ImageView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import q0.e_2;
import target.ImageTarget;

public class d_2 {
  public final RequestManager requests;
  public Object o;
  public boolean q;
  public int r;
  public int s_3;
  public DiskCacheStrategy diskCacheStrategy;
  public RequestOptions options = new RequestOptions();
  public boolean asBitmap;

  public d_2(RequestManager requests) {
    this.requests = requests;
  }

  public d_2 a(e_2 priority) {
    options = options.priority(priority.priority);
    return this;
  }

  public d_2 q() {
    asBitmap = true;
    return this;
  }

  public RequestBuilder<?> build() {
    RequestOptions applied = options;
    if (r != 0) {
      applied = applied.placeholder(r);
    }
    if (s_3 != 0) {
      applied = applied.error(s_3);
    }
    if (diskCacheStrategy != null) {
      applied = applied.diskCacheStrategy(diskCacheStrategy);
    }
    RequestBuilder<?> builder = asBitmap ? requests.asBitmap() : requests.asDrawable();
    return builder.load(q ? o : null).apply(applied);
  }

  public void e(ImageView view) {
    build().into(view);
  }

  public void r(int width, int height) {
    build().preload(width, height);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ImageTarget f(ImageTarget target) {
    ((RequestBuilder) build()).into(target);
    return target;
  }
}
