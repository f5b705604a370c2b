/*
 * Presenter contract for the launch screen, called once consent is settled.
 */
package com.prisanex.five.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void onPermissionsChecked();
}
