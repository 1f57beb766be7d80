// Stand-in for Google datatransport's generated TransportContext value class and its builder.
package transport;

import mapping.PriorityMapping;

public final class TransportContextValue extends TransportContext {
  public TransportContextValue(String backendName, byte[] extras, PriorityMapping.Priority priority) {
    super(backendName, extras, priority);
  }

  public static final class Builder extends TransportContext.Builder {
    public String backendName;
    public byte[] extras;
    public PriorityMapping.Priority priority;

    @Override
    public Builder setBackendName(String backendName) {
      this.backendName = backendName;
      return this;
    }

    @Override
    public Builder setPriority(PriorityMapping.Priority priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public TransportContextValue build() {
      // Unchecked here, while datatransport's build throws on a missing backend name or priority.
      return new TransportContextValue(backendName, extras, priority);
    }
  }
}
