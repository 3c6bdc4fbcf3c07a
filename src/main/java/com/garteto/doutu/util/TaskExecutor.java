/*
 * Runs tasks on one shared thread pool that is created on first use and created again after
 * shutdown.
 */
package com.garteto.doutu.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {  
    private static int maxPoolSize = 0;  
    private static TaskExecutor instance;  
        
    /**
     * Unbounded queue: once all core threads are busy, further tasks wait here instead of starting
     * extra threads.
     */
    private BlockingQueue<Runnable> workQueue =   
                        new LinkedBlockingQueue<Runnable>();  
  
    private ThreadPoolExecutor executor;  
  
    private TaskExecutor() {  
        // Core size equals the processor count and the maximum is twice that; for example, 4
        // processors give 4 and 8. Idle threads above core time out after 10 seconds.
        int corePoolSize = Runtime.getRuntime().availableProcessors();  
        maxPoolSize = corePoolSize * 2;  
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS, workQueue);  
    }  
  
    public static void shutdown(){  
        // Does nothing before the first execute. The next execute afterwards starts a new pool.
        if(instance != null){  
            // 当任务都完成后平缓地关闭线程池  
            instance.executor.shutdown();  
        }  
    }  
  
    /**
     * Synchronized, so two concurrent first calls cannot both build a pool.
     */
    public synchronized static void execute(Runnable task) {  
        if(instance == null || instance.executor.isShutdown()){  
            instance = new TaskExecutor();  
        }  
        instance.executor.execute(task);  
    }  
}
