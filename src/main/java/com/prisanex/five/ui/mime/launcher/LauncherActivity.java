/*
 * Launch screen that waits out a short countdown, asks for privacy consent if it has not been
 * given yet, then hands off to the presenter. Consent, once given, is saved through
 * PrivacyAgreementUtil so later launches skip the dialog. The presenter calls back through toMain,
 * which initialises the CoreManager channel and shows its splash in the layout container. Only
 * when the splash finishes does it open MainActivity and close this screen. A masker view passes
 * each touch to CoreManager's intercept check.
 */
package com.prisanex.five.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lhzjxf.cybzdq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacyAgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prisanex.five.common.App;
import com.prisanex.five.databinding.ActivityLauncherBinding;
import com.prisanex.five.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView{

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * 检查权限
     */
    private void permissionsCheck() {
        // If agreement is already stored, the dialog is skipped and the presenter proceeds at
        // once; otherwise nothing moves on until the user agrees in the dialog.
        if (!PrivacyAgreementUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionsChecked();
        }
    }

    /**
     * 权限提示框
     */
    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void showPrivacy() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The page type travels as the enum name string, so the receiving activity has to
                // map it back with the same enum.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "次元壁纸");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);

            }

            @Override
            public void onDisagree() {
                // Disagreeing only notifies the application; this screen stays open and the
                // presenter is not called.
                VTBApplication.getInstance().onPrivacyDisagreed();
            }

            @Override
            public void showAgreement() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "次元壁纸");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // The application is told of consent before the presenter continues. The flag is
                // then saved so the next launch takes the isAgreed branch in permissionsCheck.
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsChecked();
                //同意隐私后置为true
                PrivacyAgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        }).show();
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so views under the masker never see it; false
                // lets it pass through.
                if (CoreManager.getInstance().shouldInterceptTouch()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before the presenter is created, since the presenter receives this
        // activity as its view.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // interval with zero initial delay emits at 0, 1 and 2 seconds. map turns 0, 1, 2 into 2,
        // 1, 0, and take(3) completes right after the third value, about two seconds in. The
        // values are ignored; only completion matters.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long it) throws Exception {
                        return 2 - it.intValue();
                    }
                })
                .take(3)   //这里3代表倒计时3秒
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Consent is checked only once the countdown completes; onError is empty,
                        // so a failed timer never reaches this call.
                        permissionsCheck();
                    }
                });
    }

    @Override
    public void toMain() {
        // The splash is shown only after channel initialisation reports completion, so start
        // always runs after initChannel has finished.
        CoreManager.getInstance().initChannel(this, App.channelType, new CoreManager.InitListener() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void start() {
        CoreManager.getInstance().showSplash(
                this,
                binding.container,
                new CoreManager.SplashListener() {
                    @Override
                    public void onFinish() {
                        //打开 一个你自己的界面作为首页
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the launcher from the back stack, so Back from the
                        // main screen does not return here.
                        finish();
                    }
                }
        );
    }
}
