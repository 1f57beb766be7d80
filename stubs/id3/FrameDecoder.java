// Stand-in for ExoPlayer's Id3Decoder under another name: FramePredicate tells which ID3 frames to
// decode, from the tag's major version and the four bytes of the frame id.
package id3;

public final class FrameDecoder {
  public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
  }
}
