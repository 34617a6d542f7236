package collections.shim;

import java.util.List;

/**
 * Static array helpers that delegate to their implementations.
 */
public abstract class ArrayHelpers extends ArrayFunctions {

  /**
   * Every method here forwards its arguments unchanged and in order to ArraysJvm or ArrayFunctions
   * and adds no checks. Null, empty and range handling belong to those classes.
   */
  public static List asList(Object[] ts) {
      return ArraysJvm.asList(ts);
  }

  public static byte[] copyBytesInto(byte[] from, byte[] to, int index, int start, int end) {
    return ArraysJvm.copyBytesInto(from, to, index, start, end);
  }

  public static byte[] copyBytesRange(byte[] from, int start, int end) { 
    return ArraysJvm.copyBytesRange(from, start, end);
  }

  /**
   * Here start and end come before index, unlike copyBytesInto. Both keep their own order when
   * forwarding.
   */
  public static byte[] copyBytesIntoRange(byte[] otor, byte[] init, int start, int end, int index, int zalign, Object zalign0) {
    return ArraysJvm.copyBytesIntoRange(otor, init, start, end, index, zalign, zalign0);
  }

  public static char[] copyCharsRange(char[] from, int start, int end) {
    return ArraysJvm.copyCharsRange(from, start, end);
  }

  public static Object[] copyArrayRange(Object[] from, int start, int end) {
    return ArraysJvm.copyArrayRange(from, start, end);
  }

  /**
   * Value, elem and start are forwarded in exactly this order.
   */
  public static void fillArray(Object[] array, Object value, int elem, int start) {
    ArraysJvm.fillArray(array, value, elem, start);
  }

  public static void fillArrayRange(Object[] array, Object value, int start, int limitIndex, int k, Object zalign) {
    ArraysJvm.fillArrayRange(array, value, start, limitIndex, k, zalign);
  }

  public static boolean containsElement(Object[] os, Object o) {
    return ArrayFunctions.containsElement(os, o);
  }

  public static List nonNullList(Object[] os) {
    return ArrayFunctions.nonNullList(os);
  }

  public static int arrayLastIndex(Object[] os) {
    return ArrayFunctions.arrayLastIndex(os);
  }

  public static char singleChar(char[] cs) {
    return ArrayFunctions.singleChar(cs);
  }

  public static Object singleOrNull(Object[] os) {
    return ArrayFunctions.singleOrNull(os);
  }

  public static List toList(Object[] os) {
    return ArrayFunctions.toList(os);
  }

  public static List toMutableList(Object[] os) {
    return ArrayFunctions.toMutableList(os);
  }
}
