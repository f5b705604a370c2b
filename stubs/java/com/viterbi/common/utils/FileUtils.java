// Stand-in for the app's base library (not served): saves a picture file.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /** Writes the bitmap as a JPEG into the pictures folder dir; returns its path, or null when it could not. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name, boolean notify) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dir);
        File file = new File(folder, name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        if (notify) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return file.getPath();
    }
}
