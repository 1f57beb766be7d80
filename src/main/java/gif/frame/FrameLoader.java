/*
 * Plays a GIF by loading one frame at a time through an uncached request whose model is the
 * GifDecoder and whose decoder yields that decoder's next frame bitmap. loadNextFrame reads the
 * shown frame's delay, advances the decoder and requests into a FrameTarget. When the bitmap
 * arrives, the target posts message 1 to a main-looper handler at the frame's due time.
 * HandlerCallback makes it current, redraws the GifDrawable, counts loops, posts message 2 to
 * clear the previous target, and then loads again. The running, loadPending, currentTarget and
 * released fields link these steps.
 */
package gif.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.security.MessageDigest;
import java.util.UUID;

import animation.ResourceAnimation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import encoder.NullEncoder;
import gifdecoder.GifDecoder;
import com.bumptech.glide.load.Key;
import loader.ImageLoader;
import loader.RequestBuilder;
import loader.RequestManager;
import loader.TranscodeRequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import provider.LoadProvider;
import request.Request;
import target.SimpleTarget;
import com.bumptech.glide.util.Util;

/**
 * Responsible for scheduling the decoding and loading of frames.
 * Hooks into {@code Glide} to load each frame as a {@code Bitmap}.
 * Those frames then get passed to the drawable for drawing.
 */
public class FrameLoader {
    public final Handler handler;
    public final AnimationCallback callback;
    public final GifDecoder model;
    public RequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;
    public boolean running; // True while frames are being scheduled
    public boolean loadPending; // True while the next frame is being loaded
    public FrameTarget currentTarget; // current frame
    /**
     * Set by destroy; frames that arrive afterwards are cleared instead of shown.
     */
    public boolean released;

    public FrameLoader(Context context, AnimationCallback callback, GifDecoder model, int width, int height) {
        // Built with a bitmap pool, ErrorCorrector acts as the frame decoder.
        BitmapPool bitmapPool = ImageLoader.get(context).bitmapPool;
        ErrorCorrector decoder = new ErrorCorrector(bitmapPool);
        FrameFetcherFactory modelLoader = new FrameFetcherFactory();
        NullEncoder encoder = NullEncoder.INSTANCE;
        RequestManager requestManager = ImageLoader.with(context);
        RequestManager.OptionsApplier optionsApplier =
            requestManager.optionsApplier;
        RequestBuilder requestBuilder =
            new TranscodeRequestBuilder<>( //
                requestManager.context, //
                requestManager.glide, //
                GifDecoder.class, //
                modelLoader, //
                GifDecoder.class, //
                Bitmap.class, //
                requestManager.requestTracker, //
                requestManager.lifecycle, //
                optionsApplier);
        requestBuilder.model = model;
        requestBuilder.isModelSet = true;
        LoadProvider loadProvider = requestBuilder.loadProvider;
        if (loadProvider != null) {
            loadProvider.sourceEncoder = encoder;
        }
        if (loadProvider != null) {
            loadProvider.sourceDecoder = decoder;
        }
        // No caching
        requestBuilder.isCacheable = false;
        requestBuilder.diskCacheStrategy = DiskCacheStrategy.NONE;
        requestBuilder.override(width, height);
        running = false;
        loadPending = false;
        // The main looper runs HandlerCallback on the main thread, where Util.assertMainThread
        // passes.
        Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback());

        this.callback = callback;
        this.model = model;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Stops scheduling, clears the current frame's request and marks the loader released; a frame
     * still in flight is cleared when it arrives.
     */
    public void destroy() {
        running = false;

        if (currentTarget != null) {
            Util.assertMainThread();
            Request request = currentTarget.request;
            if (request != null) {
                request.clear();
                currentTarget.request = null;
            }

            currentTarget = null;
        }
        released = true;
    }

    /**
     * Schedules the next frame to be loaded at its delay.
     */
    public final void loadNextFrame() {
        // Keeps at most one load in flight, and loads only while running is set; HandlerCallback
        // clears loadPending before calling back in.
        if (!running || loadPending) {
            return;
        }

        loadPending = true;

        long now = SystemClock.uptimeMillis();
        int framePointer;
        int delay;
        // The delay belongs to the frame now shown: now 10000 and delay 100 make the next frame
        // due at 10100. With no frames, -1 makes it due at once.
        if (model.header.frameCount > 0 && (framePointer = model.framePointer) >= 0) {
            delay = model.getDelay(framePointer);
        } else {
            delay = -1;
        }
        long targetTime = now + delay;

        model.advance();

        FrameTarget target = new FrameTarget(handler, model.framePointer, targetTime);

        // A fresh signature makes every frame request distinct.
        requestBuilder.signature(new UuidSignature()).into(target);
    }

    /**
     * Receives the loaded frames.
     */
    public interface AnimationCallback {

    }

    // Shows loaded frames (1) and clears targets that are no longer needed (2)
    public class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;

            if (what == 1) {
                FrameTarget target = (FrameTarget) msg.obj;

                // After destroy the frame is not shown; message 2 clears its request.
                if (released) {
                    handler.obtainMessage(2, target).sendToTarget();

                    return true;
                }

                FrameTarget previous = currentTarget;
                currentTarget = target;
                AnimationCallback frameCallback = callback;
                int i = target.index;
                // The callback must be a GifDrawable, or this cast throws.
                GifDrawable gifDrawable = (GifDrawable) frameCallback;

                // A drawable without a Drawable.Callback is detached, so playback stops and the
                // loader is destroyed.
                if (gifDrawable.getCallback() == null) {
                    gifDrawable.stop();
                    gifDrawable.frameLoader.destroy();

                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();

                    // With 10 frames, showing index 9 adds one loop; a maxLoopCount of -1 means no
                    // limit.
                    if (i == gifDrawable.decoder.header.frameCount - 1) {
                        ++gifDrawable.loopCount;
                    }

                    if (gifDrawable.maxLoopCount != -1 && gifDrawable.loopCount >= gifDrawable.maxLoopCount) {
                        gifDrawable.stop();
                    }
                }

                // The old frame is cleared only after the new one has replaced it.
                if (previous != null) {
                    handler.obtainMessage(2, previous).sendToTarget();
                }

                loadPending = false;
                loadNextFrame();
                return true;
            } else if (what == 2) {
                FrameTarget target = (FrameTarget) msg.obj;
                Util.assertMainThread();
                Request request = target.request;

                if (request != null) {
                    request.clear();
                    target.request = null;
                }
            }

            return false;
        }
    }

    /**
     * A random UUID makes every signature unequal to every other, so each frame request gets its
     * own key.
     */
    public static class UuidSignature implements Key {

        public final UUID uuid;

        public UuidSignature() {
            uuid = UUID.randomUUID();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
            // Frame requests use DiskCacheStrategy.NONE, and a disk key request throws here.
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof UuidSignature) {
                return ((UuidSignature) o).uuid.equals(uuid);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }
    }

    // Receives a loaded frame and posts it to the handler at its target time.
    public static class FrameTarget extends SimpleTarget {
        public final Handler handler;
        @Override
        public void onResourceReady(Object resource, ResourceAnimation glideAnimation) {
            // The bitmap is stored before posting. sendMessageAtTime uses the same uptime clock as
            // targetTime, and a time already past is delivered at once.
            this.resource = (Bitmap) resource;
            Message msg = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(msg, this.targetTime);
        }

        public Bitmap resource;
        public final int index;
        public final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }
    }
}
