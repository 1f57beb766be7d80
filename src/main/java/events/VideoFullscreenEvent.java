/*
 * Carries the media list as a Serializable together with the index to play.
 */
package events;

import java.io.Serializable;

/** Asks the product screen to play a video of its media list full screen. */
public class VideoFullscreenEvent {
    public Serializable media;
    public int position;
}
