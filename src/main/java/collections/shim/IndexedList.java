package collections.shim;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

/**
 * List base whose removal by index and size are supplied by subclasses.
 * @param <E> element type
 */
public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, MutableListMarker {

  protected IndexedList() {}

  @Override public final E remove(int index) {
    return itemAt(index);
  }

  public abstract E itemAt(int i);
  public abstract int count();
  
  /**
   * Final, so subclasses report their length only through count().
   */
  @Override public final int size() {
    return count();
  }
  
}
