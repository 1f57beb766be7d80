/*
 * Checks that events queued on an n_2 listener set are held until flushEvents and then reach every
 * registered listener, each event making its calls in queue order. Each listener is a recorder
 * that logs the name of every callback it receives, so both logs can be compared with one expected
 * list. A second test checks that KindedLoadDispatch.a either hands a capture to its consumer or
 * counts down a latch.
 */
package analytics.dispatch;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.uxcam.internals.fn;
import com.uxcam.internals.gr;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import x4.n_2;

/** Player analytics events queued on the player's listener set reach every listener, in the calls each kind makes. */
public class PlayerAnalyticsDispatchTest {

    /**
     * Each of the twelve callbacks appends its own name, so the list keeps the exact order of
     * calls.
     */
    static AnalyticsListener recorder(List<String> calls) {
        return new AnalyticsListener() {
            public void h0() { calls.add("h0"); }
            public void B() { calls.add("B"); }
            public void x() { calls.add("x"); }
            public void d0() { calls.add("d0"); }
            public void v() { calls.add("v"); }
            public void c() { calls.add("c"); }
            public void g() { calls.add("g"); }
            public void a0() { calls.add("a0"); }
            public void f() { calls.add("f"); }
            public void p0() { calls.add("p0"); }
            public void X() { calls.add("X"); }
            public void u() { calls.add("u"); }
        };
    }

    @Test
    public void eachKindReachesEveryListenerInOrder() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        n_2<AnalyticsListener> listeners = new n_2<>();
        listeners.add(recorder(first));
        listeners.add(recorder(second));
        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime();
        // Seven events of five kinds are queued before any flush and produce thirteen calls, so
        // some kinds call more than one listener method, and "x" appears twice.
        listeners.queueEvent(0, new DecoderDispatch(time, null, null, 0));
        listeners.queueEvent(0, new DecoderDispatch(time, null, null, 1));
        listeners.queueEvent(0, new KindedFlushDispatch(time, null, 2));
        listeners.queueEvent(0, new TimedDispatch(time, 1, 5L));
        listeners.queueEvent(0, new TimedDispatch(time, 5L, 1));
        listeners.queueEvent(0, new MultiKindDispatch(time, 7, 1));
        listeners.queueEvent(0, new KindedLoadDispatch(time, null, null, null, true));
        // Queuing alone delivers nothing: the first recorder stays empty until the flush.
        assertEquals(List.of(), first);
        listeners.flushEvents();
        List<String> expected = List.of("h0", "B", "x", "d0", "v", "x", "c", "g", "f", "a0", "p0", "X", "u");
        assertEquals(expected, first);
        assertEquals(expected, second);
    }

    @Test
    public void loadDispatchHandsOnTheCaptureAndEndsTheWait() {
        List<Object> captured = new ArrayList<>();
        // With true the dispatch passes one value to the consumer and with false none, so one
        // entry is captured after both calls.
        new KindedLoadDispatch(new fn(), null, null, captured::add, true).a();
        new KindedLoadDispatch(new fn(), null, null, captured::add, false).a();
        assertEquals(1, captured.size());
        CountDownLatch latch = new CountDownLatch(1);
        // With a gr source, a latch and a screen name, a() counts the latch down from one to zero,
        // ending any wait on it.
        new KindedLoadDispatch(new gr(), latch, "screen", true, null).a();
        assertEquals(0, latch.getCount());
    }
}
