// Stand-in for the app's base library (not served): the presenter type.
package com.viterbi.common.base;

public interface BasePresenter {
}
