/*
 * Callback reporting response read progress: bytes read, total length, and a done flag.
 */
package com.example.skuo.yuezhan.API;

public interface OnProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
