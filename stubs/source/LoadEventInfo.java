// Stand-in for ExoPlayer's LoadEventInfo: describes one media load; the callers only pass it on.
package source;

/**
 * Empty in this stub, unlike ExoPlayer's LoadEventInfo, which carries the load's data spec, URI,
 * timings and byte count.
 */
public class LoadEventInfo {
}
