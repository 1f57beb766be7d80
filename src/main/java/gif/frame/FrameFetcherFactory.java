package gif.frame;

import data.DataFetcher;
import gifdecoder.GifDecoder;
import com.bumptech.glide.Priority;
import model.ModelLoader;

// Hands the decoder itself to the request as its data
public class FrameFetcherFactory implements ModelLoader {

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        // The model must be a GifDecoder. The fetcher hands it back unchanged, and
        // ErrorCorrector.decode reads the frame from it.
        GifDecoder decoder = (GifDecoder) model;
        return new FrameFetcher(decoder);
    }

    public static class FrameFetcher implements DataFetcher {
        public final GifDecoder model;

        public FrameFetcher(GifDecoder model) {
            this.model = model;
        }

        @Override
        public Object loadData(Priority priority) {
            return model;
        }

        @Override
        public void cleanup() {
            // Do nothing (no resource remains open and no need to close the stream)
        }

        @Override
        public void cancel() {
            // Do nothing (no cancellation)
        }

        @Override
        public String getId() {
            // Only the frame position, which repeats every loop; distinct requests come from the
            // UUID signature.
            return String.valueOf(model.framePointer);
        }
    }

}
