/*
 * Shows search results in two tabs, one SearchShowFragment per wallpaper type, starting from the
 * key passed in under "searchKey". initView puts that key in the field and builds the tabs, and
 * each fragment loads its first results from the same key. A new search on this screen saves a
 * record, checks for any match, and then pushes fresh per-type lists into the existing fragments
 * instead of rebuilding the tabs.
 */
package com.prisanex.five.ui.mime.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.util.ToastUtil;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.SearchRecordDao;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.databinding.ActivitySearchShowBinding;
import com.prisanex.five.entitys.SearchRecordsEntity;
import com.prisanex.five.ui.mime.search.frg.SearchShowFragment;
import com.prisanex.five.utils.VTBStringUtils;
import com.prisanex.five.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends BaseActivity<ActivitySearchShowBinding, BasePresenter> {

    private SearchRecordDao searchRecordDao;
    private WallpaperDao wallpaperDao;

    /**
     * Kept so setList can reach the two pages directly; initTabs replaces them each time it runs.
     */
    private SearchShowFragment fraOne, fraTwo;
    private ViewPager2Adapter v2Adapter;
    private String searchKey;
    private TabLayoutMediator mMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search_show);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_search_back:
                finish();
                break;
            case R.id.iv_search_clear:
                binding.etSearch.setText("");
                break;
        }
    }

    @Override
    public void initView() {
        searchRecordDao = MyDatabase.getInstance(mContext).getSearchRecordDao();
        wallpaperDao = MyDatabase.getInstance(mContext).getWallpaperDao();
        // Read before initTabs because each fragment is created with this key.
        searchKey = getIntent().getStringExtra("searchKey");
        binding.etSearch.setText(searchKey);

        initTabs();
    }

    @Override
    public void bindEvent() {
        binding.tvSearchBack.setOnClickListener(this);
        binding.ivSearchClear.setOnClickListener(this);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    search();
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                return false;
            }
        });
    }


    @SuppressLint("NotifyDataSetChanged")
    private void initTabs() {
        // A null drawable removes the underline under the selected tab.
        binding.tabLayout.setSelectedTabIndicator(null);

        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 3 is more than the two pages, so both fragments are created and kept
            // alive, which setList depends on to reach their adapters.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.viewpager.setAdapter(v2Adapter);
        }

        // Emptying the adapter first keeps a repeated initTabs from adding the pages twice.
        v2Adapter.clearAllFragment();
        List<String> title = new ArrayList<>();
        title.add("壁纸");
        title.add("头像");

        fraOne = SearchShowFragment.newInstance(title.get(0), searchKey);
        fraTwo = SearchShowFragment.newInstance(title.get(1), searchKey);

        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);

        // Detaching the old mediator stops it from still driving the tab layout alongside the new
        // one.
        if (mMediator != null)
            mMediator.detach();

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tab text comes from the same list that named the fragments, so titles and page
                // types line up by index.
                tab.setText(title.get(position));
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    private void search() {
        String content = binding.etSearch.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请先输入内容");
            return;
        }

        // Saved after the empty check and before the lookup, so only non-empty keys become
        // records, whether they match or not.
        searchRecordDao.insert(new SearchRecordsEntity(content, VTBTimeUtils.getNowDate()));

        // When nothing matches, the tabs keep their previous results and only a toast is shown.
        if (wallpaperDao.findByKey(content).size() > 0) {
            setList(content);
        } else {
            ToastUtil.show("未搜索到相关内容.");
        }
    }

    private void setList(String content){
        // Each query uses the same type string its fragment was built with, so a page never shows
        // the other type.
        fraOne.setList(wallpaperDao.findByKeyAndType(content, "壁纸"));
        fraTwo.setList(wallpaperDao.findByKeyAndType(content, "头像"));
    }
}
