package collections.shim;

import java.util.Map;

import markers.MapMarker;

/** A map with an additional lookup by key. */
interface LookupMap<T, Q> extends Map<T, Q>, MapMarker {
  /**
   * Lookup by key alongside Map.get. The result for a missing key is left to implementations.
   */
  Q lookup(T key);
}
