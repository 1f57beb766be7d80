// Stand-in for ExoPlayer's DecoderCounters (scrambled n3.e_2); the analytics dispatch only passes it along.
package n3;

/**
 * Empty; ExoPlayer's DecoderCounters count decoder inits, releases and buffers.
 */
public final class e_2 {
}
