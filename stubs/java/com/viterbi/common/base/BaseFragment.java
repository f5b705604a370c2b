// Stand-in for the app's base library (not served): a fragment with a layout, its binding, a presenter and click dispatch.
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VB, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected VB binding;
    protected P presenter;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    private BaseActivity<?, ?> base() {
        return (BaseActivity<?, ?>) requireActivity();
    }

    public void showLoadingDialog() {
        base().showLoadingDialog();
    }

    public void hideLoadingDialog() {
        base().hideLoadingDialog();
    }

    public void skipAct(Class<?> cls) {
        base().skipAct(cls);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        base().skipAct(cls, bundle);
    }
}
