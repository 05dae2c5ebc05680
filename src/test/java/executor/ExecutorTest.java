package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.concurrent.PausableExecutorServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class ExecutorTest {
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    /**
     * Scheduled work is timed on its own single-thread scheduler and run through the pausable
     * service over pool.
     */
    private final PausableScheduledExecutor scheduled = new PausableScheduledExecutor(
        new PausableExecutorServiceImpl(false, pool), Executors.newSingleThreadScheduledExecutor());

    @After
    public void tearDown() {
        // Both pools are shut down so their threads do not outlive the test.
        pool.shutdownNow();
        scheduled.scheduler.shutdownNow();
    }

    /** L4: tasks run one at a time in order, and a failing one does not stop the next. */
    @Test
    public void sequentialTasksRunInOrderOneAtATime() throws Exception {
        SequentialExecutor executor = new SequentialExecutor(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            int n = i;
            executor.execute(() -> {
                assertEquals(1, running.incrementAndGet());
                order.add(n);
                running.decrementAndGet();
                done.countDown();
                // Throws after countDown, so the latch still reaches zero. Tasks 6 to 19 must
                // still run after the failure.
                if (n == 5) {
                    throw new IllegalStateException("task 5 fails");
                }
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }

    /** L4: a scheduled callable runs after its delay and completes its future with the result or the exception. */
    @Test
    public void scheduledCallablesCompleteTheirFutures() throws Exception {
        long start = System.nanoTime();
        assertEquals("done", scheduled.schedule(() -> "done", 100, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        // The callable ran no earlier than its 100 ms delay.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));

        Future failing = scheduled.schedule(() -> {
            throw new java.io.IOException("no");
        }, 10, TimeUnit.MILLISECONDS);
        try {
            failing.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // The checked IOException thrown by the callable arrives as the cause of the
            // ExecutionException.
            assertEquals("no", e.getCause().getMessage());
        }
    }
}
