// Stand-in for greenrobot's EventBus under the name EventBus (getDefault, post): see qe.c_2.
package eventbus;

import qe.c_2;

public class EventBus extends c_2 {
  public EventBus(org.greenrobot.eventbus.EventBus bus) {
    super(bus);
  }
}
