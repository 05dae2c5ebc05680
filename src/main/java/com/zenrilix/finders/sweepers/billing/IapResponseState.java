package com.zenrilix.finders.sweepers.billing;

/**
 * In App Response State
 */
public enum IapResponseState{
    /**
     * Three-way outcome of an in-app request: success, failure or cancellation.
     */
    IapResponseStateSuccess,
    IapResponseStateFailure,
    IapResponseStateCancelled
}
