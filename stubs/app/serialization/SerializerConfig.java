// Stand-in for a part of the SA analytics SDK's push module (io.relevantbox, not served by a registry) that
// app.push's classes take and hold; they call none of its members.
package app.serialization;

public class SerializerConfig {
}
