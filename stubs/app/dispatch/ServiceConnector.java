// Stand-in for Firebase messaging's service binding (FcmBroadcastProcessor.bindToMessagingService):
// hands the intent to the app's messaging service; the task's result is -1 when it was delivered and
// 404 when no service took it, as Firebase's ServiceStarter reports.
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ServiceConnector {
  public static Task<Integer> bindAndSend(Context context, Intent intent) {
    Intent service = new Intent(intent).setPackage(context.getPackageName());
    // A throw from startService escapes here; Firebase's ServiceStarter returns 401 or 402
    // instead.
    ComponentName started = context.startService(service);
    return Tasks.forResult(started != null ? -1 : 404);
  }
}
