/*
 * Serves as a query-writing callback and a session-name callback over one list. For kind 0, j
 * passes the list and NodeFieldSets.NODE_FIELDS to the query. Any other kind writes an ids
 * argument from the list's GlobalIds and nests ProductQueryWriter's output inside braces.
 */
package app.bootstrap;

import app.graphql.GlobalId;
import app.graphql.QueryWriter;

import com.uxcam.internals.gu;

import java.util.List;

public final class NodesQueryWriter implements com.shopify.buy3.b_2.ca_2, gu.ab_2 {

  public final int kind;
  public final List nodes;

  public NodesQueryWriter(List list, int kind) {
    this.kind = kind;
    if (kind == 1) { nodes = list; } else { nodes = list; }
  }

  @Override
  public void j(com.shopify.buy3.b_2.ba_2 query) {
    if (kind == 0) {
      List col = nodes;
      query.f(col, app.queries.NodeFieldSets.NODE_FIELDS);
    } else {
      List colIds = nodes;
      query.b("nodes");
      query.a.append("(ids:");
      query.a.append('[');
      String separator = "";
      // The list must hold only GlobalIds for this kind. The separator starts empty and becomes a
      // comma after the first id, so ids A and B give A, a comma, then B, with no leading or
      // trailing comma.
      for (GlobalId colId : (List<GlobalId>) colIds) {
        query.a.append(separator);
        QueryWriter.appendQuotedString(query.a, colId.id);
        separator = ",";
      }
      query.a.append(']');
      query.a.append(')');
      query.a.append('{');
      new com.shopify.buy3.b_2.z7_2(query.a).f(new ProductQueryWriter());
      query.a.append('}');
    }
  }

  @Override
  public void a(String sessionName) {
    gu.b(nodes, sessionName);
  }
}
