// Stand-in for the Facebook SDK's ViewIndexer (the codeless indexing session of an activity); the
// callers only hold it.
package app.dispatch2;

public class AppIndexingSession {
}
