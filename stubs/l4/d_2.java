// Stand-in for ExoPlayer's SimpleSubtitleDecoder (scrambled l4.d_2): a named decoder of one sample's bytes into a subtitle.
package l4;

public abstract class d_2 {
    public final String name;

    protected d_2(String name) {
        this.name = name;
    }

    public abstract e_2 j(byte[] data, int size, boolean reset);
}
