/*
 * Main screen holding five tab fragments in a ViewPager2, kept in sync with five radio buttons in
 * both directions. initView creates the presenter and starts the wallpaper fetch, then builds the
 * fragments in the same call. The presenter's later callbacks therefore find the fragment fields
 * set. They pass all wallpapers to the first tab, wallpaper categories to the second and avatar
 * categories to the third. CoreManager is told the main activity exists once setup ends.
 */
package com.prisanex.five.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.cybzdq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prisanex.five.databinding.ActivityMainBinding;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.mime.main.fra.FourMainFragment;
import com.prisanex.five.ui.mime.main.fra.MyMainFragment;
import com.prisanex.five.ui.mime.main.fra.OneMainFragment;
import com.prisanex.five.ui.mime.main.fra.ThreeMainFragment;
import com.prisanex.five.ui.mime.main.fra.TwoMainFragment;
import com.prisanex.five.ui.mime.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, WallpaperPresenter> implements WallpaperView {

    /**
     * Index-aligned with mFragmentList: button i stands for page i, and onPageSelected relies on
     * that order.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;


    @Override
    public void initView() {
        createPresenter(new WallpaperPresenterImpl(this, mContext));
        // The fetch is asynchronous; results come back through the show methods below, which use
        // the fragment fields assigned next.
        presenter.fetchWallpaperData();

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);


        // A limit of 5 equals the page count, so all tabs stay created once loaded and none is
        // rebuilt when switching.
        binding.mainPage.setOffscreenPageLimit(5);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking, so this programmatic check does not
                // call setCurrentItem back for the page that was just selected. It is then
                // reattached for user taps.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        CoreManager.getInstance().onMainActivityCreated(MainActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    /**
     * Maps each button id to its page index with smooth scrolling off, so a tap jumps straight to
     * the tab. Unchecked events, fired for the button losing its check, are ignored. Example:
     * tapping rb_three calls setCurrentItem(2, false).
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0, false);
                    break;
                case R.id.rb_two:
                    binding.mainPage.setCurrentItem(1, false);
                    break;
                case R.id.rb_three:
                    binding.mainPage.setCurrentItem(2, false);
                    break;
                case R.id.rb_four:
                    binding.mainPage.setCurrentItem(3, false);
                    break;
                case R.id.rb_my:
                    binding.mainPage.setCurrentItem(4, false);
                    break;
            }
        }
    };


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showWallpaperAll(List<WallpaperEntity> newWallpaperData) {
        //全部壁纸
        if (newWallpaperData != null) {
            // A null list is dropped, leaving the first tab with whatever it already showed.
            oneFra.showWallpaperAll(newWallpaperData);
        }
    }

    @Override
    public void showClassesWallpaperAll(List<String> opt) {
        //展示分类的壁纸列表
        if (opt != null) {
            twoFra.setList(opt);
        }
    }

    @Override
    public void showClassesTouxiangAll(List<String> opt) {
        //展示分类的头像列表
        if (opt != null) {
            threeFra.setList(opt);
        }
    }

    @Override
    public void networkstateChange(boolean isAvailable) {
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
    }

    /**
     * 打开搜索
     */
    public void skipSearch(View view) {
        skipAct(SearchActivity.class);
    }
}
