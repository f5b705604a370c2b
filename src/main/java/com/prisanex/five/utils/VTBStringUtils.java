/*
 * Two small helpers: hiding the soft keyboard for an activity, and building the storage-permission
 * message around the app's name.
 */
package com.prisanex.five.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lhzjxf.cybzdq.R;

public class VTBStringUtils {

    public static void closeSoftKeyboard(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        KeyboardUtils.hideSoftInput((Activity) context);
    }

    /** Shown when a storage permission has been refused. */
    public static String getPermissionsPrompt(Context context) {
        return "请在系统设置中允许" + context.getString(R.string.app_name) + "使用存储权限，以保存、分享和设置图片";
    }
}
