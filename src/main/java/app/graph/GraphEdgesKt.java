/*
 * Static helpers that forward to a Guava Graph's predecessors and successors of one node.
 */
package app.graph;

import com.google.common.graph.Graph;

public final class GraphEdgesKt {
   public static Iterable predecessorsOf(Graph graph, Object node) {
      return graph.predecessors(node);
   }

   public static Iterable successorsOf(Graph graph, Object node) {
      return graph.successors(node);
   }
}
