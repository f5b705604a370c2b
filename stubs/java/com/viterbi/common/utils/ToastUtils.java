// Stand-in for the app's base library (not served): the same short toast as util.ToastUtil.
package com.viterbi.common.utils;

import com.viterbi.common.util.ToastUtil;

public class ToastUtils {
    public static void show(String message) {
        ToastUtil.show(message);
    }
}
