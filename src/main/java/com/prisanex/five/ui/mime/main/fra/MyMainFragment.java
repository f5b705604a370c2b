/*
 * Settings page that shows the cache size, toggles personalized ads through AdManager, and routes
 * clicks on its menu rows. The rows lead to a clear-cache confirmation, feedback, the privacy
 * policy, the user agreement and the about screen. initView fills in the state and attaches the
 * switch listener, while bindEvent registers the fragment as click listener for the five rows,
 * which onClickCallback then dispatches by view ID.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lhzjxf.cybzdq.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.prisanex.five.common.App;
import com.prisanex.five.databinding.FraMainMyBinding;
import com.prisanex.five.utils.CacheUtils;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    private String gxhAd="gxhAd";

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().onPageResume(getActivity(), PageKey.MY_MAIN);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        try {
            // Computing the cache size can throw; the exception is caught so the rest of initView
            // still runs, leaving the size label as laid out.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean personalized = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        // The stored setting is applied before the listener is attached, so setting the initial
        // state does not call setPersonalizedEnabled again.
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is written straight through to AdManager, which is the only place
                // the preference is kept.
                AdManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.llMineClear.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Shared by the privacy and agreement branches, which each build a fresh intent for
        // UserPrivacyOrAgreementActivity.
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                DialogUtil.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        // The label is set to a fixed "0KB" rather than recomputed from CacheUtils
                        // after clearing.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // 隐私
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The page type is passed as the enum constant's name string. Only the privacy
                // page receives channelType and app_privacy, and only the agreement page receives
                // app_terms.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Software Studio");
                intent.putExtra("replayAppName", "次元壁纸");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                // 用户协议
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Software Studio");
                intent.putExtra("replayAppName", "次元壁纸");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                // 关于我们
                skipAct(AboutActivity.class);
                break;
        }
    }
}
