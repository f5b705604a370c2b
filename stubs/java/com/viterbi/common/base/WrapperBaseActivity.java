// Stand-in for the app's base library (not served): a BaseActivity under a toolbar with a back image and a title.
package com.viterbi.common.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.util.ToastUtil;

public abstract class WrapperBaseActivity<VB, P extends BasePresenter> extends BaseActivity<VB, P> {
    private LinearLayout toolBar;
    private ImageView imageViewLeft;
    private TextView title;

    @Override
    protected View wrapContent(View content) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        toolBar = new LinearLayout(this);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        imageViewLeft = new ImageView(this);
        imageViewLeft.setScaleType(ImageView.ScaleType.CENTER);
        imageViewLeft.setOnClickListener(v -> finish());
        title = new TextView(this);
        title.setTextSize(18);
        toolBar.addView(imageViewLeft, size, size);
        toolBar.addView(title);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolBar, ViewGroup.LayoutParams.MATCH_PARENT, size);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    protected void initToolBar(String text) {
        title.setText(text);
    }

    public ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    public View getToolBar() {
        return toolBar;
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
