// Stand-in for ExoPlayer's MediaLoadData (scrambled i4.g_2); the analytics dispatch only passes it along.
package i4;

public final class g_2 {
}
