package com.zenrilix.finders.sweepers.billing;

/**
 * Result of a {@link Feature} purchase
 */
public enum PurchaseResult{
    SUCCESS,
    FAILURE,
    /**
     * Reported when Amazon answers a purchase with ALREADY_PURCHASED.
     */
    ALREADY_OWNED,
    USER_CANCELLED
}
