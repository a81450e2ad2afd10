/*
 * Static helpers that forward to a Guava Network's predecessors and successors of one node, typed
 * as raw Iterables.
 */
package app.graph;

import com.google.common.graph.Network;

public final class NetworkEdgesKt {
   public static Iterable predecessorsOf(Network network, Object node) {
      return network.predecessors(node);
   }

   public static Iterable successorsOf(Network network, Object node) {
      return network.successors(node);
   }
}
