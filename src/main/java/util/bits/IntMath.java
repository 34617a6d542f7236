package util.bits;

/** Small integer helpers. */
abstract class IntMath {

  // Returns how far the value exceeds 11, or 0 when it is below 12.
  static int excessOverEleven(int decimalDigits) {
    // For example, 12 gives 1 and 15 gives 4.
    return decimalDigits >= 12 ? decimalDigits - 11 : 0;
  }

  // Returns the value, or 0 when it is greater than 9.
  static int clampToNine(int digitValue) {
    // Negative values pass through unchanged.
    return (digitValue > 9) ? 0 : digitValue;
  }
}
