// Stand-in for Firebase messaging's continuation after a message is handed on through the service
// binding: the broadcast's result code is then 403 (handed on, not handled by the receiver).
package q3;

import com.google.android.gms.tasks.Continuation;

public class TaskContinuations {
  public static final Continuation<Integer, Integer> RESULT_MAPPER = task -> 403;
}
