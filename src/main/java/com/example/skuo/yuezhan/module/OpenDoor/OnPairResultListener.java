/*
 * Callback for a pairing result, given as connection state and result code.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

public interface OnPairResultListener {
    void onPairResult(int connection_state, int result);
}
