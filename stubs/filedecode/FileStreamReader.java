// Stand-in for Glide's FileToStreamDecoder: opens a cached File and hands its stream to a decoder.
package filedecode;

import com.bumptech.glide.load.engine.Resource;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import load.ResourceDecoder;

public class FileStreamReader<T> implements ResourceDecoder {
  public final ResourceDecoder streamDecoder;

  public FileStreamReader(ResourceDecoder streamDecoder) {
    this.streamDecoder = streamDecoder;
  }

  @Override
  public Resource decode(Object file, int width, int height) {
    try (InputStream stream = new FileInputStream((File) file)) {
      return streamDecoder.decode(stream, width, height);
    } catch (IOException e) {
      // Returns null on an IOException, while Glide's FileToStreamDecoder lets it propagate.
      return null;
    }
  }

  @Override
  public String getId() {
    return getClass().getName() + streamDecoder.getId();
  }
}
