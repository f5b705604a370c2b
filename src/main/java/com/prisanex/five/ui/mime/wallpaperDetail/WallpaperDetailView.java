/*
 * Callback through which the detail screen receives downloaded image bytes, or null.
 */
package com.prisanex.five.ui.mime.wallpaperDetail;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailView extends BaseView {
    void getBitmapSuccess(InputStream is);
}
