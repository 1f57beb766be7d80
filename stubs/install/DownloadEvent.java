// Stand-in for Matomo's TrackHelper download step: holds the base event (a) a download report starts from.
package install;

public class DownloadEvent {
  public final Object a;

  public DownloadEvent(Object baseEvent) {
    this.a = baseEvent;
  }
}
