// Stand-in for Glide's VideoBitmapDecoder: the first frame of a video file descriptor.
package bitmapdecode;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public class DescriptorSource {
  public Bitmap decode(ParcelFileDescriptor descriptor) throws IOException {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(descriptor.getFileDescriptor());
      return retriever.getFrameAtTime();
    } finally {
      retriever.release();
      descriptor.close();
    }
  }
}
