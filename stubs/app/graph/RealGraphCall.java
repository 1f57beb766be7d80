// Stand-in: readable name of the GraphQL client's call (the SDK's RealGraphCall, which its query and
// mutation calls n9.f_2 and n9.e_2 both are): enqueue sends it, the callback gets the m9.b_2 result.
package app.graph;

public interface RealGraphCall {
    void enqueue(kotlin.jvm.functions.Function1 callback);
}
