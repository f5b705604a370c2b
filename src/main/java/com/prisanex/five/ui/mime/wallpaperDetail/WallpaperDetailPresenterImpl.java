/*
 * Fetches an image through the shared API service and hands the result to the detail view: the
 * body's byte stream on success, null on failure.
 */
package com.prisanex.five.ui.mime.wallpaperDetail;

import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.BaseObserver;

import okhttp3.ResponseBody;

public class WallpaperDetailPresenterImpl extends BaseCommonPresenter<WallpaperDetailView> implements WallpaperDetailPresenter {

    public WallpaperDetailPresenterImpl(WallpaperDetailView view) {
        super(view);
    }

    @Override
    public void downloadImage(String url) {
        // The view's getBitmapSuccess hides this dialog. On failure it gets null, which it shows as a
        // failed download.
        view.showLoadingDialog();
        subscribe(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onFailure(ApiException ex) {
                super.onFailure(ex);
                view.getBitmapSuccess(null);
            }

            @Override
            public void onSuccess(ResponseBody data) {
               view.getBitmapSuccess(data.byteStream());
               // Closed only after getBitmapSuccess returns, because the view decodes the stream
               // inside that call; closing earlier would leave it nothing to read.
               data.close();
            }
        });
    }

}
