/*
 * Detail screen for one wallpaper entity received under "image". Glide shows it from its URL while
 * the presenter downloads the same URL separately, and getBitmapSuccess decodes that download into
 * the bitmap field. Three buttons then act on that bitmap after a storage-permission request: save
 * it to a file, share a saved file, or, after a confirm dialog, set it as the system wallpaper.
 * The bitmap stays null until the download decodes. saveFileName carries the last saved path from
 * download over to share so that sharing can reuse it.
 */
package com.prisanex.five.ui.mime.wallpaperDetail;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lhzjxf.cybzdq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.FileUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ShareUtils;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.prisanex.five.databinding.ActivityImageShowBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.utils.VTBStringUtils;
import com.prisanex.five.utils.VTBTimeUtils;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperDetailsActivity extends WrapperBaseActivity<ActivityImageShowBinding, WallpaperDetailPresenter> implements WallpaperDetailView {

    /**
     * Stays null while the download is in flight, when it fails, or when the bytes cannot be
     * decoded.
     */
    private Bitmap bitmap = null;
    /**
     * Path of the last save, or null. Download overwrites it on every save; share fills it only
     * when it is empty.
     */
    private String saveFileName;

    @Override
    public void onClickCallback(View v) {
        // Every action works on the bitmap from the single download started in initView; none of
        // them starts a new download.
        switch (v.getId()) {
            case R.id.tv_download://下载
                // Storage permissions are requested before saving; a false result does nothing.
                PermissionUtils.requestPermissions(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPermissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean hasPermissions) {
                                if (hasPermissions) {
                                    //保存文件的方法
                                    CoreManager.getInstance().execute(WallpaperDetailsActivity.this, new CoreManager.Callback() {
                                        @Override
                                        public void onComplete() {
                                            // The name is built from the current time, so each
                                            // download writes a new file; a failed save sets
                                            // saveFileName back to null.
                                            saveFileName = FileUtils.saveBitmap(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                            if (null != saveFileName) {
                                                showToast("保存成功 ———> " + saveFileName);
                                            } else {
                                                showToast("保存失败");
                                            }
                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.share://分享
                PermissionUtils.requestPermissions(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPermissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean hasPermissions) {
                                if (hasPermissions) {
                                    // Reuses the file from an earlier save or share, so repeated
                                    // shares on the same screen do not write new copies.
                                    if (null == saveFileName) {
                                        saveFileName = FileUtils.saveBitmap(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                    }
                                    if (null != saveFileName) {
                                        ShareUtils.shareImage(mContext, "com.lhzjxf.cybzdq.fileProvider", saveFileName);
                                    } else {
                                        showToast("保存失败");
                                    }
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.tv_set://壁纸
                // Confirmation comes first; permissions are requested only once the user confirms.
                DialogUtils.showConfirmDialog(mContext, "", "点击确定将图片设置为主屏幕壁纸", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        PermissionUtils.requestPermissions(mContext, true, true, "",
                                "当前功能需要使用存储权限,点击确定获取", true,
                                VTBStringUtils.getPermissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onResult(boolean hasPermissions) {
                                        if (hasPermissions) {
                                            // A null bitmap means the download has not finished,
                                            // failed, or could not be decoded, so there is nothing
                                            // to apply.
                                            if (null != bitmap) {
                                                boolean isSuccess = false;
                                                WallpaperManager wallpaperManager = (WallpaperManager) mContext.getSystemService(WALLPAPER_SERVICE);
                                                try {
                                                    // An IOException leaves isSuccess false, which
                                                    // selects the failure toast below.
                                                    wallpaperManager.setBitmap(bitmap);
                                                    isSuccess = true;
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                ToastUtils.show(isSuccess ? "图片设置成功" : "图片设置失败");
                                            } else {
                                                ToastUtils.show("图片下载失败,请重新打开");
                                            }
                                        }
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
                break;
        }
    }

    @Override
    public void bindEvent() {
        // Registers the three views whose ids onClickCallback switches on.
        binding.tvDownload.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.tvSet.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolBar(" ");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getToolBar().setBackground(null);

        // Must come before the downloadImage call below, which goes through this presenter.
        createPresenter(new WallpaperDetailPresenterImpl(this));
        WallpaperEntity imageInfo = (WallpaperEntity) getIntent().getSerializableExtra("image");
        // Without an entity nothing is shown or downloaded, and bitmap stays null, so
        // set-wallpaper reports a failed download.
        if (null != imageInfo) {
            //展示大图
            Glide.with(mContext).load(imageInfo.getUrl()).into(binding.ivInfo);
            presenter.downloadImage(imageInfo.getUrl());
        }
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream is) {
        //加载之后对转换为bitmap
        hideLoading();
        if (null != is) {
            // BitmapFactory.decodeStream returns null for bytes it cannot decode, which leaves
            // bitmap null just like a failed download.
            bitmap = BitmapFactory.decodeStream(is);
        } else {
            ToastUtils.show("图片下载失败,请重新打开");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_show);
    }

}
