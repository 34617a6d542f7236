package collections.shim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import functions.UnaryFunction;
import sequences.LazySequence;

/**
 * Static collection helpers that delegate to their implementations.
 */
public abstract class CollectionHelpers extends CollectionFunctions {

    /**
     * Every method forwards its arguments unchanged to CollectionFunctions, CollectionsCore,
     * CollectionsJvm, IterablesBase, IterablesJvm or the MutableCollections classes. None adds
     * checks, so empty, null and out-of-range behavior belongs to the target.
     */
    public static LazySequence asSequence(Iterable items) {
        return CollectionFunctions.asSequence(items);
    }

    public static boolean containsItem(Iterable items, Object item) {
        return CollectionFunctions.containsItem(items, item);
    }

    public static List chunked(Iterable items, int size) {
        return CollectionFunctions.chunked(items, size);
    }

    public static List dropLast(List items, int n) {
        return CollectionFunctions.dropLast(items, n);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionFunctions.firstOrNull(items);
    }

    public static Object firstElement(List items) {
        return CollectionFunctions.firstElement(items);
    }

    public static Object lastElement(List items) {
        return CollectionFunctions.lastElement(items);
    }

    public static Object elementAtOrNull(List items, int index) {
        return CollectionFunctions.elementAtOrNull(items, index);
    }

    public static Set intersectWith(Iterable items, Iterable other) {
        return CollectionFunctions.intersectWith(items, other);
    }

    /**
     * All ten arguments are forwarded in order. Limit, truncated, mask and marker pass through
     * untouched.
     */
    public static Appendable joinTo(Iterable items, Appendable out, CharSequence separator,
                                    CharSequence prefix, CharSequence postfix, int limit,
                                    CharSequence truncated, UnaryFunction transform, int mask, Object marker) {
        return CollectionFunctions.joinTo(items, out, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static String joinToString(Iterable items, CharSequence separator,
        CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
        UnaryFunction transform, int mask, Object marker) {
        return CollectionFunctions.joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static Object singleElement(List items) {
        return CollectionFunctions.singleElement(items);
    }

    /**
     * Takes a List. ArrayHelpers has the array version.
     */
    public static Object singleOrNull(List items) {
        return CollectionFunctions.singleOrNull(items);
    }

    public static Comparable maxValue(Iterable items) {
        return CollectionFunctions.maxValue(items);
    }

    public static List plusCollection(Collection items, Iterable other) {
        return CollectionFunctions.plusCollection(items, other);
    }

    public static List plusElement(Collection items, Object element) {
        return CollectionFunctions.plusElement(items, element);
    }

    public static List toListCopy(Iterable items) {
        return CollectionFunctions.toListCopy(items);
    }

    public static Object lastOrNull(Iterable items) {
        return CollectionFunctions.lastOrNull(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionFunctions.sortedWith(items, comparator);
    }

    /**
     * Goes to CollectionsJvm rather than CollectionFunctions.
     */
    public static List listOfElement(Object element) {
        return CollectionsJvm.listOfElement(element);
    }

    public static List reversedCopy(Iterable items) {
        return CollectionFunctions.reversedCopy(items);
    }

    /**
     * Declared to return ArrayList itself rather than List.
     */
    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsCore.arrayListOf(elements);
    }

    public static List copyOfCollection(Collection items) {
        return CollectionFunctions.copyOfCollection(items);
    }

    /**
     * The range, direction and step are forwarded as given, with no bounds check here.
     */
    public static int binarySearch(List items, Comparable element, int fromIndex, int toIndex, int direction, Object step) {
       return CollectionsCore.binarySearch(items, element, fromIndex, toIndex, direction, step);
    }

    public static Set toSet(Iterable items) {
        return CollectionFunctions.toSet(items);
    }

    public static List emptyListValue() {
        return CollectionsCore.emptyListValue();
    }

    public static Iterable filterNotNullIterable(Iterable items) {
        return CollectionFunctions.filterNotNullIterable(items);
    }

    public static int lastIndex(List items) {
        return CollectionsCore.lastIndex(items);
    }

    public static List zipLists(Iterable items, Iterable other) {
        return CollectionFunctions.zipLists(items, other);
    }

    public static List listOfArray(Object... elements) {
        return CollectionsCore.listOfArray(elements);
    }

    public static List mutableListOfArray(Object... elements) {
        return CollectionsCore.mutableListOfArray(elements);
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionsCore.listOfNotNull(elements);
    }

    public static List optionalList(List items) {
        return CollectionsCore.optionalList(items);
    }

    /**
     * Takes no arguments, so whatever it changes lives in CollectionsCore.
     */
    public static void shuffleOnce() {
        CollectionsCore.shuffleOnce();
    }

    public static void shuffleAll() {
        CollectionsCore.shuffleAll();
    }

    /**
     * Goes to IterablesBase.
     */
    public static int countAtLeast(Iterable items, int n) {
        return IterablesBase.countAtLeast(items, n);
    }

    /**
     * Returns nothing, so any effect is on the list passed in.
     */
    public static void sortList(List items) {
        MutableCollectionsJvm.sortList(items);
    }
    
    public static void sortWithComparator(List items, Comparator comparator) {
        MutableCollectionsJvm.sortWithComparator(items, comparator);
    }

    /**
     * Target collections are changed in place by MutableCollectionsBase.
     */
    public static boolean addAllFrom(Collection items, Iterable other) {
        return MutableCollectionsBase.addAllFrom(items, other);
    }

    public static boolean addAllArray(Collection items, Object[] elements) {
        return MutableCollectionsBase.addAllArray(items, elements);
    }

    public static Object removeLastElement(List items) {
        return MutableCollectionsBase.removeLastElement(items);
    }

    /**
     * Goes to IterablesJvm, while maxValue goes to CollectionFunctions.
     */
    public static Comparable minValue(Iterable items) {
        return IterablesJvm.minValue(items);
    }
}
