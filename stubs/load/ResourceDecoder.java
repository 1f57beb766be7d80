// Stand-in for Glide 3's ResourceDecoder (data to a served Glide Resource at a size, with an id).
package load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
  Resource decode(Object source, int width, int height);

  String getId();
}
