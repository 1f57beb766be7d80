/*
 * Checks that CpuBoundExecutor starts no task while its mLock is held and runs it once the lock is
 * released, and that PatternFileFilter accepts a file only when the pattern matches its whole
 * name.
 */
package app.concurrent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import org.junit.Test;

public class CpuBoundExecutorTest {

    @Test
    public void holdingTheLockPausesNewTasksUntilReleased() throws Exception {
        CpuBoundExecutor executor = new CpuBoundExecutor(1, 1);
        CountDownLatch ran = new CountDownLatch(1);
        executor.mLock.lock();
        try {
            executor.execute(ran::countDown);
            // 200 ms without the latch shows the task is waiting on the lock; after unlock it gets
            // up to 5 s to run.
            assertFalse(ran.await(200, TimeUnit.MILLISECONDS));
        } finally {
            executor.mLock.unlock();
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        executor.shutdown();
        assertTrue(CpuBoundExecutor.POOL_SIZE >= 3);
    }

    @Test
    public void filterAcceptsOnlyWholeNameMatches() {
        PatternFileFilter filter = new PatternFileFilter(Pattern.compile("cpu[0-9]+"));
        // Only the name is matched, not the path: cpu12 passes, cpufreq fails on its extra letters
        // and xcpu1 on its leading x.
        assertTrue(filter.accept(new File("/sys/devices/system/cpu/cpu12")));
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/cpufreq")));
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/xcpu1")));
    }
}
