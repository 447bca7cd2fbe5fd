/*
 * Generic callback that delivers either a result value or an error message.
 */
package com.example.skuo.yuezhan.module.Update;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(String errorMessage);
}
