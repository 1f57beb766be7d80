// Stand-in for Firebase Messaging's FirebaseMessaging: a() gives this install's push token (made
// once, on this machine: no messaging server is reached), g is the auto-init setting and g() the
// sync that fetches the token when auto-init is on; m is the executor the token work runs on.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FirebaseMessaging {
  public static final ScheduledExecutorService m = Executors.newSingleThreadScheduledExecutor();

  public final AutoInit g = new AutoInit();
  private String token;

  public synchronized String a() {
    if (token == null) {
      token = UUID.randomUUID().toString();
    }
    return token;
  }

  public void g() {
    m.execute(this::a);
  }

  public static class AutoInit {
    public boolean enabled = true;

    public boolean b() {
      return enabled;
    }
  }
}
