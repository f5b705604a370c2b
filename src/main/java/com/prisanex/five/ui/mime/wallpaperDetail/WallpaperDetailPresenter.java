/*
 * Presenter contract for the detail screen: download one image by URL.
 */
package com.prisanex.five.ui.mime.wallpaperDetail;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperDetailPresenter extends BasePresenter {
    public void downloadImage(String url);
}
