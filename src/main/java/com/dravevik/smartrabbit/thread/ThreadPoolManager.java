/*
 * A process-wide thread pool behind one eagerly created instance. execute hands each Runnable to a
 * ThreadPoolExecutor sized from the CPU count.
 */
package com.dravevik.smartrabbit.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.internal.util.RxThreadFactory;

/**
 * Describe:线程池管理器
 */
public class ThreadPoolManager {
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	private static final int corePoolSize = cpuCount + 1;
	private static final int maxPoolSize = cpuCount * 2 + 1;
	private static final ThreadPoolManager instance = new ThreadPoolManager();
	private ExecutorService executor;

	private ThreadPoolManager() {
		// Example with 4 CPUs: 5 core threads and at most 9. Threads beyond the core start only
		// once 128 tasks are queued, and idle ones end after 1 second. When all 9 are busy and the
		// queue is full, execute throws RejectedExecutionException.
		executor = new ThreadPoolExecutor(
				corePoolSize,                   //线程池的基本大小
				maxPoolSize,                    //线程池最大数量
				1L,                             //线程活动保持时间
				TimeUnit.SECONDS,               //时间单位
				new LinkedBlockingDeque<>(128),   //任务队列
				new RxThreadFactory("smart rabbit pool")  //线程工厂
		);
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void execute(Runnable command) {
		executor.execute(command);
	}
}
