/*
 * Callback told when billing setup ends, with true on success.
 */
package com.zenrilix.finders.sweepers.billing;

public interface OnInitializationCompleteListener{
    void onInitializationComplete(boolean result);
}
