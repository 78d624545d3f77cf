/*
 * Writes a tag and message to Android's info-level log.
 */
package com.tencent.rtmp.video;

import android.util.Log;

public class BaseBridge {
    public static void printLog(String tag, String msg) {
        Log.i(tag, msg);
    }
}
