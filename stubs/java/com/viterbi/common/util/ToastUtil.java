// Stand-in for the app's base library (not served): a short toast, through utilcodex.
package com.viterbi.common.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
