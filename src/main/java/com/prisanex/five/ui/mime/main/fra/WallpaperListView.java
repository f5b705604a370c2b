/*
 * View contract the wallpaper presenter calls on the main thread to hand over the wallpapers it
 * loaded.
 */
package com.prisanex.five.ui.mime.main.fra;

import com.viterbi.common.base.BaseView;
import com.prisanex.five.entitys.WallpaperEntity;

import java.util.List;

public interface WallpaperListView extends BaseView {
    void showWallpaperAll(List<WallpaperEntity> wallpapers);
}
