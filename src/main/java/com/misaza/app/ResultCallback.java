/*
 * Generic callback that receives a single result of type T.
 */
package com.misaza.app;

public interface ResultCallback<T> {
    void onResult2(T result);
}
