// Stand-in for the app's base library (not served): receives a request's result on the main thread.
package com.viterbi.common.callback;

public interface ResultCallback<T> {
    void onResult(T data);
}
