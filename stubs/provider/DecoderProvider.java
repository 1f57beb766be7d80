// Stand-in for Glide's ChildLoadProvider: the load provider of one request, with its own decoders
// for cached files (cacheReader) and for the source (sourceReader).
package provider;

import load.ResourceDecoder;
import model.ModelLoader;

public class DecoderProvider extends LoadProvider {
  public ResourceDecoder cacheReader;
  public ResourceDecoder sourceReader;

  public DecoderProvider(ModelLoader modelLoader) {
    super(modelLoader);
  }
}
