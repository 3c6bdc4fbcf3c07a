/*
 * Lazily builds one shared PoolConfig holding core size, maximum size and keep-alive values for a
 * thread pool. The first call to getInstance creates it, and later calls return the stored object.
 */
package com.garteto.doutu.cache;

/**
 * 申请的线程池配置
 */
public class ThreadPoolHolder {

    private static PoolConfig instance;

    public static PoolConfig getInstance(){
        if (instance == null){
            // The second null check under the class lock stops two threads that both saw null from
            // each creating an instance.
            synchronized (ThreadPoolHolder.class){
                if (instance == null){
                    //获取CPU数量
                    int cpuCount = Runtime.getRuntime().availableProcessors();
                    System.out.println("cup个数:"+cpuCount);
                    // The CPU count is only printed; the sizes are fixed at 10 core, 10 maximum
                    // and a keep-alive of 1.
                    instance = new PoolConfig(10, 10, 1L);
                }
            }
        }
        return instance;
    }


    public static class PoolConfig{
        private PoolConfig(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;
    }
}
