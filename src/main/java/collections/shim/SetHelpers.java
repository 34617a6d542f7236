package collections.shim;

import java.util.Set;

/**
 * Static set helpers that delegate to their implementations.
 */
public abstract class SetHelpers extends SetFunctions {
   
    /**
     * emptySetValue and setOfArray forward to SetBuilders; minusSet and plusSet forward to
     * SetFunctions. All pass arguments unchanged.
     */
    public static Set emptySetValue() {
        return SetBuilders.emptySetValue();
    }

    public static Set setOfArray(Object... elements) {
        return SetBuilders.setOfArray(elements);
    }

    public static Set minusSet(Set set, Iterable elements) {
        return SetFunctions.minusSet(set, elements);
    }

    public static Set plusSet(Set set, Iterable elements) {
        return SetFunctions.plusSet(set, elements);
    }

}
