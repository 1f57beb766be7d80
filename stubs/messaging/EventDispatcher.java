// Stand-in for greenrobot's EventBus under the name EventDispatcher (getDefault, post): see qe.c_2.
package messaging;

import qe.c_2;

public class EventDispatcher extends c_2 {
  public EventDispatcher(org.greenrobot.eventbus.EventBus bus) {
    super(bus);
  }
}
