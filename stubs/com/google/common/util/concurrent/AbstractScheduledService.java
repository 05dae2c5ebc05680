// Stand-in for Guava's AbstractScheduledService, replacing the served class: the code calls its protected steps and its private logger (b).
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public abstract class AbstractScheduledService {
    public static final Logger b = Logger.getLogger(AbstractScheduledService.class.getName());

    public abstract void runOneIteration() throws Exception;

    public void shutDown() throws Exception {
    }
}
