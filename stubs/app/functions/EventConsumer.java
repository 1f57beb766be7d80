// Stand-in for ExoPlayer's Consumer (one value handed to a callback) under another name; util.Consumer
// is its shape.
package app.functions;

public interface EventConsumer extends util.Consumer<Object> {
}
