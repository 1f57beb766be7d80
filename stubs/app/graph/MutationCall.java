// Stand-in: readable name of the GraphQL client's mutation call (m9.j_2).
package app.graph;

public abstract class MutationCall extends m9.j_2 {
}
