package com.garteto.doutu.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plain JUnit: this copy of TaskExecutor's shared pool is not the one the Robolectric tests' app uses. */
public class TaskExecutorTest {

    @Test
    public void runsTasksAndStillRunsThemAfterAShutdown() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            TaskExecutor.execute(done::countDown);
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));

        TaskExecutor.shutdown();
        CountDownLatch after = new CountDownLatch(1);
        TaskExecutor.execute(after::countDown);
        assertTrue(after.await(10, TimeUnit.SECONDS));
    }
}
