// Stand-in for Glide's ImageVideoBitmapDecoder: decodes a source stream, or a file descriptor when
// the source is one.
package combineddecode;

import android.os.ParcelFileDescriptor;
import bitmapdecode.StreamBitmapReader;
import com.bumptech.glide.load.engine.Resource;
import load.ResourceDecoder;
import videodecode.DescriptorBitmapReader;

public class SourceBitmapReader implements ResourceDecoder {
  public final StreamBitmapReader streamDecoder;
  public final DescriptorBitmapReader descriptorDecoder;

  public SourceBitmapReader(StreamBitmapReader streamDecoder, DescriptorBitmapReader descriptorDecoder) {
    this.streamDecoder = streamDecoder;
    this.descriptorDecoder = descriptorDecoder;
  }

  @Override
  public Resource decode(Object source, int width, int height) {
    // Chooses by type; Glide tries the stream first, falling back to the descriptor when that
    // yields nothing.
    if (source instanceof ParcelFileDescriptor) {
      return descriptorDecoder.decode(source, width, height);
    }
    return streamDecoder.decode(source, width, height);
  }

  @Override
  public String getId() {
    return getClass().getName();
  }
}
