/*
 * Contract for loading wallpaper and avatar data for the main screen.
 */
package com.prisanex.five.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperPresenter extends BasePresenter {
    void fetchWallpaperData();
}
