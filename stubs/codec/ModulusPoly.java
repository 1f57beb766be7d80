// Stand-in for ZXing's PDF417 ModulusPoly (package-private in the served jar): a polynomial over
// pdf417.ModulusGF, coefficients highest degree first, leading zeros dropped.
package codec;

import pdf417.ModulusGF;

public final class ModulusPoly {
  public final ModulusGF field;
  public final int[] coefficients;

  /**
   * An empty coefficients array becomes an empty polynomial here, whereas ZXing's constructor
   * throws IllegalArgumentException for it.
   */
  public ModulusPoly(ModulusGF field, int[] coefficients) {
    this.field = field;
    int first = 0;
    while (first < coefficients.length - 1 && coefficients[first] == 0) {
      first++;
    }
    this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
  }

  public int getDegree() {
    return coefficients.length - 1;
  }

  public boolean isZero() {
    return coefficients[0] == 0;
  }

  public int getCoefficient(int degree) {
    return coefficients[coefficients.length - 1 - degree];
  }

  public int evaluateAt(int a) {
    int result = 0;
    for (int c : coefficients) {
      result = field.add(field.multiply(a, result), c);
    }
    return result;
  }

  /**
   * Unlike ZXing, add and multiply here do not check that both polynomials share one field, and
   * the class has no multiplyByMonomial.
   */
  public ModulusPoly add(ModulusPoly other) {
    int[] big = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
    int[] small = big == coefficients ? other.coefficients : coefficients;
    int[] sum = big.clone();
    int shift = big.length - small.length;
    for (int i = 0; i < small.length; i++) {
      sum[shift + i] = field.add(small[i], big[shift + i]);
    }
    return new ModulusPoly(field, sum);
  }

  public ModulusPoly subtract(ModulusPoly other) {
    return add(other.negative());
  }

  public ModulusPoly multiply(ModulusPoly other) {
    int[] product = new int[coefficients.length + other.coefficients.length - 1];
    for (int i = 0; i < coefficients.length; i++) {
      for (int j = 0; j < other.coefficients.length; j++) {
        product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
      }
    }
    return new ModulusPoly(field, product);
  }

  public ModulusPoly negative() {
    int[] negated = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      negated[i] = field.subtract(0, coefficients[i]);
    }
    return new ModulusPoly(field, negated);
  }

  public ModulusPoly multiplyByScalar(int scalar) {
    int[] product = new int[coefficients.length];
    for (int i = 0; i < coefficients.length; i++) {
      product[i] = field.multiply(coefficients[i], scalar);
    }
    return new ModulusPoly(field, product);
  }
}
