/*
 * Sends debug and error messages to the Android log under one shared tag.
 */
package com.lt.sdk.base.common.log;

public class Log {
    private static final String TAG = "LTSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
