// Stand-in for ExoPlayer's MediaLoadData: the data a media load is for; the callers only pass it on.
package media;

/**
 * Empty, unlike ExoPlayer's, which carries type, format and media times.
 */
public class MediaLoadData {
}
