package com.baidu.waimai.plugs.feedback.base.net;

import android.os.Debug;

/**
 * 处理OOM类，主要的接口（handle()，手工触发GC）
 * 
 */
public class OutOfMemoryHandler {
	/** 触发GC的临界heap值 */
	public static final long TRESHOLD_HEAP_SIZE = 2040 * 10000;

	/**
	 * 检查当前进程的native堆大小(B),如果超出临界值,手工触发GC
	 */
	public static void gcIfAllocateOutOfHeapSize() {
		// Compared in bytes against 2040 * 10000 = 20,400,000 B, about 19.5 MB of native heap.
		long size = Debug.getNativeHeapAllocatedSize();
		if (size >= TRESHOLD_HEAP_SIZE) {
			handle();
		}
	}

	/**
	 * 手工触发GC
	 */
	public static void handle() {
		System.gc();
	}
}
