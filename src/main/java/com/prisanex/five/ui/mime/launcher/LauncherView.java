/*
 * View contract the launch presenter calls to move on to the main screen.
 */
package com.prisanex.five.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    /**
     * 前往首页
     */
    void toMain();
}
