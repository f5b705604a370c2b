/*
 * Measures and empties the internal cache folder and, when it exists, the external one. Both
 * methods walk each folder recursively, and a missing folder counts as empty.
 */
package com.prisanex.five.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache folders: the internal one and, when there is one, the external one.
 */
public class CacheUtils {

    /**
     * Example: 1,572,864 bytes gives kb = 1536, which is not under 1024, so mb = 1.5 and the
     * result is "1.5MB". The pattern "0.#" keeps at most one decimal, so 500 bytes gives "0.5KB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        DecimalFormat format = new DecimalFormat("0.#");
        double kb = size / 1024.0;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024;
        return mb < 1024 ? format.format(mb) + "MB" : format.format(mb / 1024) + "GB";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * For a directory, the sum of its children replaces its own length. listFiles returns null for
     * plain files (and for unreadable folders), so those keep file.length().
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth first, so each subfolder is emptied before its own delete is tried. The two top cache
     * folders themselves are kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
