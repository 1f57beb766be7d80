// Stand-in for ExoPlayer's LoadEventInfo (scrambled i4.f_2); the analytics dispatch only passes it along.
package i4;

public final class f_2 {
}
