package com.prisanex.five.utils;

import com.blankj.utilcode.util.TimeUtils;

public class VTBTimeUtils {

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String getNowDate() {
        return TimeUtils.getNowString();
    }

    /** Now, in milliseconds. */
    public static long currentDateParserLong() {
        return TimeUtils.getNowMills();
    }
}
