// Stand-in for Guava's AbstractExecutionThreadService, replacing the served class: the code calls its protected steps and its private logger (b).
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public abstract class AbstractExecutionThreadService {
    public static final Logger b = Logger.getLogger(AbstractExecutionThreadService.class.getName());

    public void startUp() throws Exception {
    }

    public abstract void run() throws Exception;

    public void shutDown() throws Exception {
    }
}
