/*
 * Zeroes a range of a byte or int array by copying repeatedly from a shared 1024-element array of
 * zeros, one chunk per pass.
 */
package util.bits;

/** Utility: fill arrays with zeros efficiently. */
abstract class ZeroFill {
  private static final byte[] zeroBytes = new byte[1024];
  private static final int[] zeroInts = new int[1024];

  static void fillBytes(byte[] target, int offset, int length) {
    int endIndex, copyIndex = 0;
    while (copyIndex < length) {
      // Each chunk is capped at 1024 elements, so a length of 2500 is copied as 1024, 1024 and
      // 452; a length of zero or less copies nothing.
      endIndex = Math.min(copyIndex + zeroBytes.length, length);
      System.arraycopy(zeroBytes, 0, target, offset + copyIndex, endIndex - copyIndex);
      copyIndex = endIndex;
    }
  }

  static void fillInts(int[] target, int offset, int length) {
    int endIndex, copyIndex = 0;
    while (copyIndex < length) {
      endIndex = Math.min(copyIndex + zeroInts.length, length);
      System.arraycopy(zeroInts, 0, target, offset + copyIndex, endIndex - copyIndex);
      copyIndex = endIndex;
    }
  }

}
