package collections.shim;

import java.util.Map;

import pairs.ValuePair;

/**
 * Static map helpers that delegate to their implementations.
 */
public abstract class MapHelpers extends MapFunctions {
    
    /**
     * Every method forwards unchanged: mapCapacity and mapOfPair to MapsJvm, the rest to
     * MapBuilders. Null or duplicate key handling is theirs.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsJvm.mapCapacity(expectedSize);
    }

    public static Map mapOfPair(ValuePair pair) {
        return MapsJvm.mapOfPair(pair);
    }

    public static Map emptyMapValue()  {
        return MapBuilders.emptyMapValue();
    }

    public static Object getOrMissing(Map map, Object key) {
        return MapBuilders.getOrMissing(map, key);
    }

    /**
     * Pairs are forwarded as one array, in the order given.
     */
    public static Map mapOfPairs(ValuePair... pairs) {
        return MapBuilders.mapOfPairs(pairs);
    }

    public static Map linkedMapOfPairs(ValuePair... pairs) {
        return MapBuilders.linkedMapOfPairs(pairs);
    }

    public static Map plusPair(Map map, ValuePair pair) {
        return MapBuilders.plusPair(map, pair);
    }

    public static Map toMapFromPairs(Iterable pairs) {
        return MapBuilders.toMapFromPairs(pairs);
    }

    public static Map toMapCopy(Map map) {
        return MapBuilders.toMapCopy(map);
    }

    public static Map toSortedMapCopy(Map map) {
        return MapBuilders.toSortedMapCopy(map);
    }
}
