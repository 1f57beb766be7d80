// Stand-in for greenrobot's EventBus under the name MessageBus (getDefault, post): see qe.c_2.
package bus;

import qe.c_2;

public class MessageBus extends c_2 {
  public MessageBus(org.greenrobot.eventbus.EventBus bus) {
    super(bus);
  }

  public static c_2 getDefault() {
    return c_2.getDefault();
  }
}
