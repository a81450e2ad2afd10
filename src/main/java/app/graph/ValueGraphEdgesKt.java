/*
 * Static helpers that forward to a Guava ValueGraph's predecessors and successors of one node,
 * typed as raw Iterables.
 */
package app.graph;

import com.google.common.graph.ValueGraph;

public final class ValueGraphEdgesKt {
   public static Iterable predecessorsOf(ValueGraph graph, Object node) {
      return graph.predecessors(node);
   }

   public static Iterable successorsOf(ValueGraph graph, Object node) {
      return graph.successors(node);
   }
}
