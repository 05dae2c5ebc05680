// Stand-in for Guava's ExecutionSequencer.RunningState (minified M0_2).
package com.google.common.util.concurrent;

public enum M0_2 {
	NOT_RUN, CANCELLED
}
