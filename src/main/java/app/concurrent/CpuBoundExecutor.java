/*
 * A thread pool with a bounded queue of 100 tasks and zero keep-alive time, whose workers each
 * pass through a shared lock before running a task. It also computes a pool size from the CPU
 * count.
 */
package app.concurrent;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuBoundExecutor extends ThreadPoolExecutor {
    public static final int POOL_SIZE;

    public ReentrantLock mLock;

    static {
        Pattern pattern = Pattern.compile("cpu[0-9]+");
        int cores = 0;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            // Counts the cpuN entries under the sysfs CPU directory. A null listing or a
            // SecurityException leaves zero, which falls back to availableProcessors. Example:
            // four entries give 2 × 4 + 1 = 9.
            File[] files = dir.listFiles(new PatternFileFilter(pattern));
            cores = files!=null? files.length:0; // .listFiles() null check
        } catch(SecurityException ignored) {}

        if(cores<=0) {
            cores = Runtime.getRuntime().availableProcessors();
        }

        int threadCount = cores>0? cores * 2 + 1:1;
        POOL_SIZE = threadCount;
    }

    public CpuBoundExecutor (int core, int maxPool){
        // When 100 tasks are queued and maxPool threads are busy, further submissions go to the
        // pool's rejection handler.
        super(core, maxPool, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue< Runnable >(100));
        mLock = new ReentrantLock();
        mLock.newCondition();
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        // Waits here while another thread holds the lock.
        mLock.lock();
        mLock.unlock();
    }

}
