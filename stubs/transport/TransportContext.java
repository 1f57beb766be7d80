// Stand-in for Google datatransport's TransportContext: backend name, priority and extras of an event.
package transport;

import mapping.PriorityMapping;

public class TransportContext extends EventContext {
  public final byte[] extras;
  public final PriorityMapping.Priority priority;

  public TransportContext(String backendName, byte[] extras, PriorityMapping.Priority priority) {
    super(backendName);
    this.extras = extras;
    this.priority = priority;
  }

  public String backendName() {
    return backendName;
  }

  public byte[] extras() {
    return extras;
  }

  public PriorityMapping.Priority priority() {
    return priority;
  }

  public PriorityMapping.Priority getPriority() {
    return priority;
  }

  /** The same backend and extras at another priority. */
  public TransportContext withPriority(PriorityMapping.Priority priority) {
    return new TransportContext(backendName, extras, priority);
  }

  public static Builder builder() {
    // Priority starts null here, unlike datatransport, whose builder starts at the default
    // priority.
    return new TransportContextValue.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setBackendName(String backendName);

    public abstract Builder setPriority(PriorityMapping.Priority priority);

    public abstract TransportContext build();
  }
}
