// Stand-in for Firebase Messaging's WithinAppServiceConnection (scrambled c_2): a_2 is one intent
// handed to the messaging service; a() finishes it, completing its task.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 {
  public static class a_2 {
    public final Intent a;
    private final TaskCompletionSource<Void> done = new TaskCompletionSource<>();

    public a_2(Intent intent) {
      this.a = intent;
    }

    public Task<Void> b() {
      return done.getTask();
    }

    public void a() {
      done.trySetResult(null);
    }
  }
}
