/*
 * Error-level logging under a fixed or a given tag; a null message is logged as the text null.
 */
package com.privetor.Utils;

import android.util.Log;

public class Applog {
    private static final String TAG = "PriveTor";

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
