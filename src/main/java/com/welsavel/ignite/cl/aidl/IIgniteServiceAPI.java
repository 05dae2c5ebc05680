package com.welsavel.ignite.cl.aidl;

import android.os.IInterface;

/**
 * The Ignite service's binder interface.
 */
public interface IIgniteServiceAPI extends IInterface {
}
