/*
 * Callbacks the wallpaper presenter uses to deliver cached wallpapers and the category names of
 * wallpapers and avatars to the screen.
 */
package com.prisanex.five.ui.mime.main;

import com.viterbi.common.base.BaseView;
import com.prisanex.five.entitys.WallpaperEntity;

import java.util.List;

public interface WallpaperView extends BaseView {
    /**
     * 返回数据
     */
    void showWallpaperAll(List<WallpaperEntity> newWallpaperData);

    /**
     * 显示分类的壁纸
     */
    void showClassesWallpaperAll(List<String> opt);

    /**
     * 显示分类的头像
     */
    void showClassesTouxiangAll(List<String> opt);
}
