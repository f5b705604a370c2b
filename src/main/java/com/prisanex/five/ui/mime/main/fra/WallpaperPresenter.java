/*
 * Presenter contract for loading wallpapers filtered by a category and a keyword.
 */
package com.prisanex.five.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperPresenter extends BasePresenter {
    void loadWallpapers(String category, String keyword);
}
