// Stand-in for Guava's ExecutionSequencer.TaskNonReentrantExecutor (minified N0_2).
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class N0_2 extends AtomicReference<M0_2> {
	public N0_2() {
		super(M0_2.NOT_RUN);
	}
}
