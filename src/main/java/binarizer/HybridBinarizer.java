package binarizer;

import barcode.Binarizer;

import com.google.zxing.NotFoundException;

import luminance.LuminanceSource;

/**
 * <p>This class implements a local thresholding algorithm: every 8x8 block of pixels is
 * binarized with the average black point of the 5x5 blocks around it.</p>
 *
 * <p>Rows are binarized with a per-row histogram, and images smaller than 40 pixels in either
 * dimension fall back to a single global histogram.</p>
 */
public final class HybridBinarizer extends Binarizer {

  private static final int BLOCK_SIZE_POWER = 3;
  /**
   * Blocks are 8x8 pixels; local thresholding depends on this being a power of two so shifts can
   * replace division.
   */
  private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER;
  /**
   * 32 buckets of 8 luminance levels each: a value is bucketed by shifting right 3, e.g. 200 >> 3
   * = 25.
   */
  private static final int BUCKET_COUNT = 32;

  public static final byte[] EMPTY_BYTES = new byte[0];

  public BitMatrix matrix;
  public byte[] luminances = EMPTY_BYTES;
  public final int[] buckets = new int[BUCKET_COUNT];

  public HybridBinarizer(LuminanceSource source) {
    super( source);
  }

  @Override
  public BitArray getBlackRow(int y, BitArray row) {
    final LuminanceSource source = (LuminanceSource)super.source;
    final int width = source.width;

    // Reuse the input array if possible.
    if (row == null || row.size < width) {
      // A null or too short row is replaced; a long enough one is cleared and reused.
      row = new BitArray(width);
    } else {
      final int[] bits = row.bits;
      for(int i = 0, length = bits.length; i < length; ++i){
        bits[i] = 0;
      }
    }

    // Must run before the histogram: it zeroes the buckets and grows the luminance buffer to at
    // least the row width.
    resetBuckets(width);

    // Copy the source row of luminances
    byte[] luminances = source.getRow( y, this.luminances);
    int[] buckets = this.buckets;
    for (int x = 0; x < width; x++) {
      buckets[(luminances[x] & 0xff) >> 3]++;
    }

    // Throws NotFoundException when the row has too little contrast.
    int blackPoint = estimateBlackPoint(buckets);

    if (width < 3) {
      // Special case for very small images
      for (int x = 0; x < width; x++) {
        if ((luminances[x] & 0xff) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      int left = luminances[0] & 0xFF;
      int center = luminances[1] & 0xFF;
      // The filter needs both neighbours, so the first and last pixels are never set.
      for (int x = 1; x < width - 1; x++) {
        int right = luminances[x + 1] & 0xFF;
        // A simple -1 4 -1 box filter with a weight of 2.
        if (((( center * 4) - left - right) / 2) < blackPoint) {
          row.set(x);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
    throw (T) throwable;
  }

  @Override
  public BitMatrix getBlackMatrix() {
    // The matrix is built once and cached; later calls return the same instance.
    if (matrix != null) {
      return matrix;
    } else {
      final LuminanceSource source = (LuminanceSource)super.source;
      final int width = source.width;
      final int height = source.height;
      // Local thresholding uses 5x5 blocks of 8x8 pixels, so both dimensions must be at least 40.
      if (width >= 40 && height >= 40) {
        final byte[] luminances = source.getMatrix();
        // Rounds up, so a partial block still gets a black point, e.g. width 45 gives 6 blocks.
        int subWidth = width >> BLOCK_SIZE_POWER;
        if ((width & 7) != 0) {
          ++subWidth;
        }

        int subHeight = height >> BLOCK_SIZE_POWER;
        if ((height & 7) != 0) {
          ++subHeight;
        }

        final int maxYOffset = height - BLOCK_SIZE;
        final int maxXOffset = width - BLOCK_SIZE;
        final int[][] blackPoints = new int[subHeight][subWidth];

        // Black point of each block: its average, or half its minimum when it has little contrast.
        for(int y = 0; y < subHeight; ++y) {
          int yOffset = y << BLOCK_SIZE_POWER;
          // The last block is shifted back to overlap its neighbour so it stays inside the image,
          // e.g. height 45 gives a last offset of 37.
          if (yOffset > maxYOffset) {
            yOffset = maxYOffset;
          }

          for(int x = 0; x < subWidth; ++x) {
            int xOffset = x << BLOCK_SIZE_POWER;
            if (xOffset > maxXOffset) {
              xOffset = maxXOffset;
            }

            int total = 0;
            int minimum = 255;
            int maximum = 0;
            for(int yy = 0, offset = yOffset * width + xOffset; yy < BLOCK_SIZE; ++yy, offset += width) {
              for(int xx = 0; xx < BLOCK_SIZE; ++xx) {
                final int pixel = luminances[offset + xx] & 255;
                total += pixel;
                if (pixel < minimum) {
                  minimum = pixel;
                }

                if (pixel > maximum) {
                  maximum = pixel;
                }
              }

              // Once the contrast is high enough, only sum up the remaining rows.
              if (maximum - minimum > 24) {
                for(++yy, offset += width; yy < BLOCK_SIZE; ++yy, offset += width) {
                  for(int xx = 0; xx < BLOCK_SIZE; ++xx) {
                    total += luminances[offset + xx] & 255;
                  }
                }
              }
            }

            // Shift binds looser than *, so this divides by 64, the pixel count of a block.
            int average = total >> BLOCK_SIZE_POWER * 2;
            if (maximum - minimum <= 24) {
              // A flat block is taken as background unless its neighbours suggest otherwise, e.g.
              // neighbours 100, 80 and 60 give (100 + 160 + 60) / 4 = 80.
              average = minimum / 2;
              if (y > 0 && x > 0) {
                final int neighborAverage = (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                if (minimum < neighborAverage) {
                  average = neighborAverage;
                }
              }
            }

            blackPoints[y][x] = average;
          }
        }

        final BitMatrix matrix = new BitMatrix(width, height);

        for(int y = 0; y < subHeight; ++y) {
          int yOffset = y << BLOCK_SIZE_POWER;
          if (yOffset > maxYOffset) {
            yOffset = maxYOffset;
          }

          // Clamps the 5x5 window centre to [2, subHeight - 3]; at least 40 pixels means at least
          // 5 blocks, so the window always fits.
          int top = subHeight - 3;
          if (y < 2) {
            top = 2;
          } else {
            top = Math.min(y, top);
          }

          for(int x = 0; x < subWidth; ++x) {
            int xOffset = x << BLOCK_SIZE_POWER;
            if (xOffset > maxXOffset) {
              xOffset = maxXOffset;
            }

            int left = subWidth - 3;
            if (x < 2) {
              left = 2;
            } else {
              left = Math.min(x, left);
            }

            int sum = 0;
            for(int z = -2; z <= 2; ++z) {
              final int[] blackRow = blackPoints[top + z];
              sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
            }

            final int threshold = sum / 25;
            int offset = yOffset * width + xOffset;

            int yy = 0;
            while(yy < BLOCK_SIZE) {
              for(int xx = 0; xx < BLOCK_SIZE; ++xx) {
                // Here a pixel equal to the threshold counts as black; the histogram paths use a
                // strict less-than.
                if ((luminances[offset + xx] & 255) <= threshold) {
                  matrix.set(xOffset + xx, yOffset + yy);
                }
              }

              ++yy;
              offset += width;
            }
          }
        }

        this.matrix = matrix;
        return matrix;
      } else {
        // Global fallback: the histogram samples rows at 1/5 to 4/5 of the height, middle three
        // fifths of each row only.
        final BitMatrix matrix = new BitMatrix(width, height);
        this.resetBuckets(width);
        final int[] buckets = this.buckets;

        int x;
        byte[] data;
        int offset;
        int total;
        int x2;
        for(x = 1; x < 5; ++x) {
          data = source.getRow( height * x / 5, this.luminances);
          // E.g. width 30 samples columns 6 to 23.
          offset = (width << 2) / 5;

          for(total = width / 5; total < offset; ++total) {
            x2 = (data[total] & 255) >> 3;
            ++buckets[x2];
          }
        }

        x = estimateBlackPoint(buckets);
        data = source.getMatrix();

        for(int y = 0; y < height; ++y) {
          offset = y * width;

          for(x2 = 0; x2 < width; ++x2) {
            if ((data[offset + x2] & 255) < x) {
              matrix.set(x2, y);
            }
          }
        }

        this.matrix = matrix;
        return matrix;
      }
    }
  }

  @Override
  public Binarizer createBinarizer(LuminanceSource source) {
    return new HybridBinarizer(source);
  }

  /**
   * Returns a luminance threshold; throws NotFoundException when the two peaks are at most
   * numBuckets / 16 buckets apart (2 for 32 buckets).
   */
  public static int estimateBlackPoint(final int[] buckets)  {
    // Find the tallest peak in the histogram.
    int numBuckets = buckets.length;
    int maxBucketCount = 0;
    int firstPeak = 0;
    int firstPeakSize = 0;
    for (int x = 0; x < numBuckets; x++) {
      if (buckets[x] > firstPeakSize) {
        firstPeak = x;
        firstPeakSize = buckets[x];
      }
      if (buckets[x] > maxBucketCount) {
        maxBucketCount = buckets[x];
      }
    }

    // Find the second-tallest peak which is somewhat far from the tallest peak.
    int secondPeak = 0;
    int secondPeakScore = 0;
    for (int x = 0; x < numBuckets; x++) {
      int distanceToBiggest = x - firstPeak;
      // Encourage more distant second peaks by multiplying by square of distance.
      int score = buckets[x] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // Make sure firstPeak corresponds to the black peak.
    if (firstPeak > secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    // If there is too little contrast in the image to pick a meaningful black point, throw.
    if (secondPeak - firstPeak <= numBuckets / 16) {
      throw sneakyThrow(NotFoundException.getNotFoundInstance());
    }

    // Find a valley between them that is low and closer to the white peak.
    int bestValley = secondPeak - 1;
    int bestValleyScore = -1;
    for (int x = secondPeak - 1; x > firstPeak; x--) {
      int fromFirst = x - firstPeak;
      // Favours low buckets far from the black peak.
      int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
      if (score > bestValleyScore) {
        bestValley = x;
        bestValleyScore = score;
      }
    }

    // Bucket back to luminance, e.g. bucket 12 gives 96.
    return bestValley << 3;
  }

  /**
   * The luminance buffer only grows, never shrinks.
   */
  public final void resetBuckets(final int width) {
    if (this.luminances.length < width) {
      this.luminances = new byte[width];
    }
    for (int i = 0; i < BUCKET_COUNT; i++) {
      this.buckets[i] = 0;
    }
  }
}
