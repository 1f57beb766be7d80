// Stand-in for Google datatransport's TransportScheduleCallback: told when scheduling an event ends.
package transport;

public interface ScheduleCallback {
  void onSchedule(Exception error);
}
