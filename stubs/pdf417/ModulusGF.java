// Stand-in for ZXing's PDF417 ModulusGF (package-private in the served jar): arithmetic in the
// prime field GF(929) with 3 as generator, through exponent and logarithm tables.
package pdf417;

import codec.ModulusPoly;

public final class ModulusGF {
  public static final ModulusGF PDF417 = new ModulusGF(929, 3);

  public final int modulus;
  public final int[] expTable;
  public final int[] logTable;
  public final ModulusPoly zero;
  public final ModulusPoly one;

  public ModulusGF(int modulus, int generator) {
    this.modulus = modulus;
    expTable = new int[modulus];
    logTable = new int[modulus];
    int x = 1;
    for (int i = 0; i < modulus; i++) {
      expTable[i] = x;
      x = (x * generator) % modulus;
    }
    for (int i = 0; i < modulus - 1; i++) {
      logTable[expTable[i]] = i;
    }
    zero = new ModulusPoly(this, new int[] {0});
    one = new ModulusPoly(this, new int[] {1});
  }

  public ModulusPoly buildMonomial(int degree, int coefficient) {
    if (coefficient == 0) {
      return zero;
    }
    // A negative degree throws NegativeArraySizeException here; ZXing throws
    // IllegalArgumentException.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new ModulusPoly(this, coefficients);
  }

  public int add(int a, int b) {
    return (a + b) % modulus;
  }

  public int subtract(int a, int b) {
    return (modulus + a - b) % modulus;
  }

  public int inverse(int a) {
    // inverse(0) gives expTable[928], which is 1, where ZXing throws ArithmeticException.
    return expTable[modulus - 1 - logTable[a]];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
  }
}
