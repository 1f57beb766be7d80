// Stand-in for greenrobot's EventBus under its scrambled name (b = getDefault, f = post); also
// serves the plain names eventbus.EventBus, messaging.EventDispatcher and bus.MessageBus. Hands
// every event on to the served org.greenrobot.eventbus.EventBus default bus, where subscribers register.
package qe;

import org.greenrobot.eventbus.EventBus;

public class c_2 {
  public static final c_2 DEFAULT = new c_2(EventBus.getDefault());
  public final EventBus bus;

  public c_2(EventBus bus) {
    this.bus = bus;
  }

  public static c_2 b() {
    return DEFAULT;
  }

  public static c_2 getDefault() {
    return DEFAULT;
  }

  public void f(Object event) {
    bus.post(event);
  }

  public void post(Object event) {
    f(event);
  }
}
