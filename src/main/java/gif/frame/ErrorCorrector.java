/*
 * Holds one of several unrelated helpers in a single Object field chosen by the constructor: a GIF
 * frame decoder with a bitmap pool, Reed-Solomon byte correction over the 64-element MaxiCode
 * field, PDF417 modulus-field error steps, an android.util.Log sink with a tag, or a supplier of a
 * Context's package name. Each method casts provider to the one type it needs, so only the methods
 * that match the constructor used may be called; any other throws ClassCastException. For PDF417
 * correction, runEuclideanAlgorithm gives the locator and evaluator, findErrorLocations finds
 * where the errors are, and findErrorMagnitudes finds how large each one is.
 */
package gif.frame;

import android.content.Context;
import android.util.Log;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Objects;
import java.util.logging.Level;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import codec.LogSink;
import codec.ModulusPoly;
import com.bumptech.glide.load.engine.Resource;
import com.google.zxing.common.reedsolomon.GenericGF;
import gifdecoder.GifDecoder;
import inject.Provider;
import load.ResourceDecoder;
import pdf417.ModulusGF;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

// Decodes GIF frames, corrects codeword errors and logs to android.util.Log, depending on what it was built with
public class ErrorCorrector implements ResourceDecoder, Provider, LogSink {
    public final Object provider;


    public ErrorCorrector(BitmapPool bitmapPool) {
        provider = bitmapPool;
    }

    @Override
    public Resource decode(Object source, int width, int height) {
        // Ignores width and height; the source must be a GifDecoder, and each call takes its next
        // frame and wraps it as a resource tied to the held pool.
        return BitmapResource.obtain(((GifDecoder) source).getNextFrame(), (BitmapPool) provider);
    }

    public void correctBytes(byte[] encoded, int start, int dataLength, int ecLength, int mode) throws ChecksumException {
        // Requires the ReedSolomonDecoder. Bytes are copied as unsigned values, and mode 1 packs
        // even offsets while mode 2 packs odd ones; e.g. dataLength 4, ecLength 6 and mode 1 give
        // a 5-int array from offsets 0, 2, 4, 6 and 8, with 3 EC codewords passed on.
        int codewords = dataLength + ecLength;
        // Mode 0 corrects all codewords, otherwise only the even or the odd ones
        int divisor = mode == 0 ? 1 : 2;
        int ints[] = new int[codewords / divisor];
        int index = 0;
        for (int j = 0; j < codewords; j++) {
            if (mode == 0 || j % 2 == mode - 1) {
                ints[j / divisor] = encoded[j + start] & 255;
            }
        }
        try {
            ((ReedSolomonDecoder) provider).decode(ints, ecLength / divisor);
        } catch (ReedSolomonException e) {
            // encoded is still unchanged when this is thrown, because values are copied back only
            // after a successful decode.
            throw ChecksumException.getChecksumInstance();
        }
        // Only data codewords are written back, in the same interleave; in the example, offsets 0
        // and 2 get ints[0] and ints[1], and the EC bytes are left as they were.
        while (index < dataLength) {
            if (mode == 0 || index % 2 == mode - 1) {
                encoded[index + start] = (byte) ints[index / divisor];
            }
            index++;
        }
    }

    @Override
    public void log(Level level, String value) {
        if (level != Level.OFF) {
            Log.println(toLogPriority(level), (String) provider, value);
        }
    }

    @Override
    public void logThrowable(Level level, String value, Throwable t) {
        if (level != Level.OFF) {
            // The stack trace follows a newline, so the message and the trace go out as one entry
            // at one priority.
            value += "\n";
            value = value + Log.getStackTraceString(t);
            Log.println(toLogPriority(level), (String) provider, value);
        }
    }

    public int[] findErrorLocations(ModulusPoly errorLocator) throws ChecksumException {
        // Tries each nonzero field element as a root of the locator, and the inverse of each root
        // is an error position. A count of roots below the locator's degree means the errors
        // cannot be located. Requires the ModulusGF.
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // 929 is the size of the field
        for (int i = 1; i < 929 && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = ((ModulusGF) provider).inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    public int[] findErrorMagnitudes(ModulusPoly errorEvaluator, ModulusPoly errorLocator, int[] errorLocations) {
        // The magnitude at X is -omega(X^-1) / sigma'(X^-1); result[i] pairs with
        // errorLocations[i].
        int errorLocatorDegree = errorLocator.getDegree();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        // The x^(i-1) coefficient is i times sigma's x^i coefficient, filled from the highest
        // degree down; for degree 2, index 0 holds 2*c2 and index 1 holds c1.
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = ((ModulusGF) provider).multiply(i, errorLocator.getCoefficient(i));
        }
        ModulusPoly formalDerivative = new ModulusPoly((ModulusGF) provider, formalDerivativeCoefficients);
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = ((ModulusGF) provider).inverse(errorLocations[i]);
            int numerator = ((ModulusGF) provider).subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = ((ModulusGF) provider).inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = ((ModulusGF) provider).multiply(numerator, denominator);
        }
        return result;
    }

    public ModulusPoly[] runEuclideanAlgorithm(ModulusPoly a, ModulusPoly b, int R) throws ChecksumException {
        // Assume a's degree is >= b's
        if (a.getDegree() < b.getDegree()) {
            ModulusPoly temp = a;
            a = b;
            b = temp;
        }
        ModulusGF field = (ModulusGF) provider;
        ModulusPoly rLast = a;
        ModulusPoly r = b;
        ModulusPoly tLast = field.zero;
        ModulusPoly t = field.one;
        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.getDegree() >= R / 2) {
            ModulusPoly rLastLast = rLast;
            ModulusPoly tLastLast = tLast;
            rLast = r;
            tLast = t;
            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {
                // Oops, Euclidean algorithm already terminated?
                throw ChecksumException.getChecksumInstance();
            }
            r = rLastLast;
            ModulusGF field_ = (ModulusGF) provider;
            ModulusPoly q = field_.zero;
            // Inline long division: each pass cancels r's leading term with rLast scaled by
            // lead(r)/lead(rLast) and shifted by x^degreeDiff, and that monomial is added to q.
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = ((ModulusGF) provider).inverse(denominatorLeadingTerm);
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = ((ModulusGF) provider).multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.add(((ModulusGF) field_).buildMonomial(degreeDiff, scale));
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                // rLast multiplied by scale * x^degreeDiff
                ModulusPoly term;
                if (scale == 0) {
                    term = ((ModulusGF) rLast.field).zero;
                } else {
                    // Coefficients run from the highest degree down, so trailing zeros shift by
                    // x^degreeDiff; [3, 1] with degreeDiff 2 becomes [3s, s, 0, 0].
                    int size = ((int[]) rLast.coefficients).length;
                    int[] product = new int[degreeDiff + size];
                    for (int i = 0; i < size; i++) {
                        product[i] = ((ModulusGF) rLast.field).multiply(((int[]) rLast.coefficients)[i], scale);
                    }
                    term = new ModulusPoly((ModulusGF) rLast.field, product);
                }
                r = r.subtract(term);
            }
            t = q.multiply(tLast).subtract(tLastLast).negative();
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        // A zero constant term cannot be scaled to 1, so the input is rejected as uncorrectable.
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }

        int inverse = ((ModulusGF) provider).inverse(sigmaTildeAtZero);
        // One shared factor makes sigma(0) equal 1 and keeps omega's ratio to sigma.
        ModulusPoly sigma = t.multiplyByScalar(inverse);
        ModulusPoly omega = r.multiplyByScalar(inverse);
        return new ModulusPoly[]{sigma, omega};
    }

    public int toLogPriority(Level level) {
        // Maps levels onto android.util.Log priorities 2 to 6 by intValue: INFO is 800 and FINE is
        // 500, so CONFIG (700) gives 3, FINER (400) gives 2, WARNING (900) gives 5 and SEVERE
        // (1000) gives 6.
        int value = level.intValue();
        if (value < Level.INFO.intValue()) {
            // FINER and below => Verbose, FINE and CONFIG => Debug
            return value < Level.FINE.intValue() ? 2 : 3;
        } else if (value < Level.WARNING.intValue()) {
            // INFO => Info
            return 4;
        } else if (value < Level.SEVERE.intValue()) {
            // WARNING => Warn
            return 5;
        } else {
            // SEVERE => Error
            return 6;
        }
    }

    public ErrorCorrector(Provider contextSupplier) {
        this.provider = contextSupplier;
    }

    public ErrorCorrector(String tag) {this.provider = tag; }

    /**
     * Type 4 selects the PDF417 field for the locator methods; any other value selects the
     * Reed-Solomon decoder used by correctBytes.
     */
    public ErrorCorrector(int type) {
        if (type != 4) {
            provider = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
            return;
        }
        provider = ModulusGF.PDF417;
    }

    @Override
    public Object get() {
        // The Context is taken from the held Provider on each call, and a null package name throws
        // NullPointerException.
        String packageName = ((Context) ((Provider) provider).get()).getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    @Override
    public String getId() {
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
