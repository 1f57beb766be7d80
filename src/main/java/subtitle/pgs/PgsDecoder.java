/*
 * Decodes a block of bitmap subtitle segments into cues. Each call takes the given bytes, inflates
 * them first when they begin with a zlib header, clears the shared PgsState, then walks segments
 * that each carry a type and a length. Type 20 loads the colour palette, 21 collects run-length
 * object data over one or more segments, and 22 sets the window size and object position. Type 128
 * turns the collected state into at most one bitmap cue and resets the state. All cues found are
 * returned as an unmodifiable list inside a CueSubtitle.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.zip.Inflater;

import l4.d_2;
import l4.e_2;

import x4.b0_2;
import x4.t_2;

public final class PgsDecoder extends d_2 {
    
    /**
     * The buffers, state and inflater are reused from call to call, so calls on one instance must
     * not overlap.
     */
    public final t_2 inputBuffer;
    public final t_2 outputBuffer;
    public final PgsDecoder.PgsState state;
    @Nullable
    public Inflater inflater;
    
    public PgsDecoder() {
        super("PgsDecoder");
        this.inputBuffer = new t_2();
        this.outputBuffer = new t_2();
        this.state = new PgsDecoder.PgsState();
    }
    
    @Override
    public e_2 j(byte[] data, int size, boolean reset) {
        this.inputBuffer.a = data;
        this.inputBuffer.c = size;
        this.inputBuffer.b = 0;
        // Inflate the input first when it starts with a zlib header byte
        if (this.inputBuffer.a() > 0 && this.inputBuffer.c() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            
            // The input is re-pointed at the output buffer's array and size only when b0_2.z
            // returns true. Otherwise the original bytes are parsed as they are.
            if (b0_2.z(this.inputBuffer, this.outputBuffer, this.inflater)) {
                this.inputBuffer.D(this.outputBuffer.a, this.outputBuffer.c);
            }
        }
        
        // State is cleared on every call, so a display set split across two calls is never joined.
        this.state.reset();
        ArrayList cues = new ArrayList();
        
        // A segment header needs three bytes, so a shorter tail ends the loop.
        while (this.inputBuffer.a() >= 3) {
            PgsState currentState = this.state;
            int limit = this.inputBuffer.c;
            int type = this.inputBuffer.u();
            int segmentLength = this.inputBuffer.z();
            int nextSegmentOffset = this.inputBuffer.b + segmentLength;
            Cue cue = null;
            // A segment that claims more bytes than remain moves the position to the limit. This
            // ends the loop without producing a cue from that segment.
            if (nextSegmentOffset > limit) {
                this.inputBuffer.F(limit);
            } else {
                switch (type) {
                    case 20:
                        // Palette entries: index, Y, Cr, Cb, alpha
                        Objects.requireNonNull(currentState);
                        // Only lengths made of two header bytes plus whole five-value entries are
                        // accepted. For example, 12 gives 12 / 5 = 2 entries, while 13 is skipped
                        // entirely. Old palette values are zeroed first, so unlisted indices
                        // become 0, which is fully transparent.
                        if (segmentLength % 5 == 2) {
                            this.inputBuffer.G(2);
                            Arrays.fill(currentState.palette, 0);
                            int entryCount = segmentLength / 5;
                            
                            for (int i = 0; i < entryCount; ++i) {
                                int index = this.inputBuffer.u();
                                int y = this.inputBuffer.u();
                                int cr = this.inputBuffer.u();
                                int cb = this.inputBuffer.u();
                                int a = this.inputBuffer.u();
                                double cry = (double) y;
                                double crcr = (double) (cr - 128);
                                double crcb = (double) (cb - 128);
                                // These are the standard YCbCr-to-RGB coefficients: Y 100 with Cr
                                // 128 and Cb 128 gives r = g = b = 100.
                                int r = (int) (1.402D * crcr + cry);
                                r = b0_2.h(r, 0, 255);
                                int g = (int) (cry - crcb * 0.34414D - crcr * 0.71414D);
                                g = b0_2.h(g, 0, 255);
                                int b = (int) (cry + 1.772D * crcb);
                                b = b0_2.h(b, 0, 255);
                                // Packed as ARGB: alpha 255 with r 255, g 0 and b 0 gives
                                // 0xFFFF0000.
                                currentState.palette[index] = a << 24 | r << 16 | g << 8 | b;
                            }
                            
                            currentState.paletteLoaded = true;
                        }
                        break;
                    case 21:
                        // Object data, possibly split over several segments
                        Objects.requireNonNull(currentState);
                        if (segmentLength >= 4) {
                            this.inputBuffer.G(3);
                            // Bit 128 of the flags byte marks the first fragment, which carries
                            // the data length, width and height. Later fragments only append.
                            boolean isBaseFragment = (this.inputBuffer.u() & 128) != 0;
                            segmentLength -= 4;
                            if (isBaseFragment) {
                                if (segmentLength < 7) {
                                    break;
                                }
                                
                                int dataLength = this.inputBuffer.w();
                                // A dataLength below 4 is rejected. Otherwise 4 is subtracted
                                // before it reaches the data buffer, so 104 becomes 100.
                                if (dataLength < 4) {
                                    break;
                                }
                                
                                currentState.objectWidth = this.inputBuffer.z();
                                currentState.objectHeight = this.inputBuffer.z();
                                currentState.data.B(dataLength - 4);
                                segmentLength -= 7;
                            }
                            
                            int position = currentState.data.b;
                            int limit2 = currentState.data.c;
                            if (position < limit2 && segmentLength > 0) {
                                // bytesToRead is capped by the room between the data position and
                                // limit. With 30 bytes of room and a 50-byte fragment, 30 are
                                // taken and the rest is passed over when the input moves to
                                // nextSegmentOffset.
                                int bytesToRead = Math.min(segmentLength, limit2 - position);
                                this.inputBuffer.e(currentState.data.a, position, bytesToRead);
                                currentState.data.F(position + bytesToRead);
                            }
                        }
                        break;
                    case 22:
                        // Window size and object position
                        Objects.requireNonNull(currentState);
                        // A window segment under 19 bytes is ignored. Either way, this case falls
                        // through into default, which only breaks.
                        if (segmentLength >= 19) {
                            currentState.windowWidth = this.inputBuffer.z();
                            currentState.windowHeight = this.inputBuffer.z();
                            this.inputBuffer.G(11);
                            currentState.objectX = this.inputBuffer.z();
                            currentState.objectY = this.inputBuffer.z();
                        }
                    default:
                        break;
                    case 128:
                        // End of a display set: build the bitmap cue from the collected state
                        if (currentState.windowWidth != 0 && currentState.windowHeight != 0 && currentState.objectWidth != 0 && currentState.objectHeight != 0 && currentState.data.c != 0 && currentState.data.b == currentState.data.c && currentState.paletteLoaded) {
                            currentState.data.F(0);
                            int objectPixelCount = currentState.objectWidth * currentState.objectHeight;
                            int[] objectPixels = new int[objectPixelCount];
                            int pixelIndex = 0;
                            
                            int length;
                            int color;
                            int colorIndex;
                            int runHeader;
                            while (pixelIndex < objectPixelCount) {
                                colorIndex = currentState.data.u();
                                // A non-zero byte is one pixel in that palette colour. A 0 starts
                                // a run header, and 0 followed by 0 paints nothing.
                                if (colorIndex != 0) {
                                    ++pixelIndex;
                                    objectPixels[pixelIndex - 1] = currentState.palette[colorIndex];
                                } else {
                                    runHeader = currentState.data.u();
                                    if (runHeader != 0) {
                                        // Bit 64 widens the length to 14 bits using the next byte.
                                        // Bit 128 takes a palette colour from the byte after that;
                                        // otherwise the run is 0, which is transparent. Bytes 0,
                                        // 133, 7 paint 5 pixels of palette[7], and bytes 0, 66, 16
                                        // paint 528 transparent pixels.
                                        if ((runHeader & 64) == 0) {
                                            length = runHeader & 63;
                                        } else {
                                            length = (runHeader & 63) << 8 | currentState.data.u();
                                        }
                                        
                                        if ((runHeader & 128) == 0) {
                                            color = 0;
                                        } else {
                                            color = currentState.palette[currentState.data.u()];
                                        }
                                        
                                        // Runs are cut at the object's pixel count, so over-long
                                        // data cannot write past the pixel array.
                                        int endPixel = Math.min(pixelIndex + length, objectPixelCount);
                                        Arrays.fill(objectPixels, pixelIndex, endPixel, color);
                                        pixelIndex = endPixel;
                                    }
                                }
                            }
                            
                            Bitmap objectBitmap = Bitmap.createBitmap(objectPixels, currentState.objectWidth, currentState.objectHeight, Bitmap.Config.ARGB_8888);
                            float positionLeft = (float) currentState.objectX;
                            float windowWidth = (float) currentState.windowWidth;
                            float positionTop = (float) currentState.objectY;
                            float windowHeight = (float) currentState.windowHeight;
                            // Position and size are fractions of the window. An objectX of 480 in
                            // a 1920-wide window gives 0.25, and a 960-wide object gives a size of
                            // 0.5.
                            cue = new Cue(null, null, null, objectBitmap, positionTop / windowHeight, 0, 0, positionLeft / windowWidth, 0, Integer.MIN_VALUE, -3.4028235E38F, (float) currentState.objectWidth / windowWidth, (float) currentState.objectHeight / windowHeight, false, -16777216, Integer.MIN_VALUE, 0.0F, null);
                        }
                        
                        // Runs after every end segment, whether or not a cue was built, so each
                        // display set needs its own palette, window and object segments.
                        currentState.reset();
                }
                
                // nextSegmentOffset comes from the declared length alone. A case that read fewer
                // bytes, or skipped its segment, still lines up the next header.
                this.inputBuffer.F(nextSegmentOffset);
            }
            
            if (cue != null) {
                cues.add(cue);
            }
        }
        
        return new CueSubtitle(Collections.unmodifiableList(cues));
    }
    
    /**
     * Holds what one display set has gathered between end segments: a 256-entry ARGB palette, the
     * window and object geometry, and the object's run-length data.
     */
    public static final class PgsState {
        
        public final t_2 data = new t_2();
        public final int[] palette = new int[256];
        public int windowWidth;
        public int windowHeight;
        public int objectX;
        public int objectY;
        public int objectWidth;
        public int objectHeight;
        public boolean paletteLoaded;
        
        public PgsState() {
        }
        
        /**
         * Palette contents are kept, but paletteLoaded is cleared, so a new palette segment must
         * arrive before the next cue.
         */
        public void reset() {
            this.windowWidth = 0;
            this.windowHeight = 0;
            this.objectX = 0;
            this.objectY = 0;
            this.objectWidth = 0;
            this.objectHeight = 0;
            this.data.B(0);
            this.paletteLoaded = false;
        }
    }
}
