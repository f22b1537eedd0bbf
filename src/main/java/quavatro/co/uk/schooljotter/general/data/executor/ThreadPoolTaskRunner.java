/*
 * Runs submitted tasks on a background thread pool whose threads are named android_0, android_1
 * and so on.
 */
package quavatro.co.uk.schooljotter.general.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;

public class ThreadPoolTaskRunner implements ThreadExecutor {

    private final ThreadPoolExecutor executor;

    public ThreadPoolTaskRunner() {
        // Because the LinkedBlockingQueue is unbounded, the pool never grows past its 3 core
        // threads. Extra tasks wait in the queue, so the maximum of 5 and the 10-second keep-alive
        // never come into play.
        executor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public synchronized Thread newThread(Runnable r) {
            return new Thread(r, "android_" + counter++);
        }
    }
}
