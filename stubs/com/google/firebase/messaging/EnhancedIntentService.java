// Stand-in for Firebase messaging's EnhancedIntentService: a service that handles each intent as a
// task; a (the task's completion listener) finishes the intent: its wake lock is released and the
// service stops once no intent is left.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import messaging.WakefulIntents;

public abstract class EnhancedIntentService extends Service {
  private int runningTasks;
  private int lastStartId;

  public static void a(EnhancedIntentService service, Intent intent, Task<?> task) {
    service.finishTask(intent);
  }

  private void finishTask(Intent intent) {
    if (intent != null) {
      WakefulIntents.complete(intent);
    }
    synchronized (this) {
      runningTasks--;
      if (runningTasks <= 0) {
        stopSelfResult(lastStartId);
      }
    }
  }
}
