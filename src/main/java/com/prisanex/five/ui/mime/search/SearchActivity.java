/*
 * Runs the search entry screen: it lists saved search records in a staggered grid, and when the
 * user submits typed text or taps a record it checks the wallpaper table for any match and opens
 * SearchShowActivity with the key under "searchKey". Typed searches are saved as records first,
 * but taps on records are not saved again. initView creates the DAOs and the record adapter that
 * bindEvent and onResume then use, so it has to run before them. onResume reloads every record, so
 * searches saved here or on the result screen appear when the user comes back.
 */
package com.prisanex.five.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lhzjxf.cybzdq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.dao.SearchRecordDao;
import com.prisanex.five.dao.WallpaperDao;
import com.prisanex.five.databinding.ActivitySearchBinding;
import com.prisanex.five.entitys.SearchRecordsEntity;
import com.prisanex.five.ui.adapter.SearchRecordAdapter;
import com.prisanex.five.utils.VTBStringUtils;
import com.prisanex.five.utils.VTBTimeUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {

    /**
     * Holds the record list shown in the grid; it is filled only in onResume and read by the item
     * click listener.
     */
    private SearchRecordAdapter recordAdapter;
    private SearchRecordDao searchRecordDao;
    private WallpaperDao wallpaperDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void onClickCallback(View v) {
        // Both search screens use the same back and clear ids; clearing only empties the field and
        // leaves the record list alone.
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

        //网格布局，均匀排列瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        //不做空隙处理
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerSearchTwo.setLayoutManager(staggeredGridLayoutManager);
        //设置固定大小
        binding.recyclerSearchTwo.setHasFixedSize(true);
        //条目间距
        binding.recyclerSearchTwo.addItemDecoration(new ItemDecorationPading(2));

        // Created with no data; the rows arrive later from onResume.
        recordAdapter = new SearchRecordAdapter(mContext, null, R.layout.layout_search_record);

        binding.recyclerSearchTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //重新分布列，解决错位
                if (binding.recyclerSearchTwo.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) binding.recyclerSearchTwo.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });

        binding.recyclerSearchTwo.setAdapter(recordAdapter);
    }

    @Override
    public void bindEvent() {
        binding.tvSearchBack.setOnClickListener(this);
        binding.ivSearchClear.setOnClickListener(this);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key that
                // reports no action also starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    search(true);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });

        recordAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<SearchRecordsEntity>() {
            @Override
            public void onItemClick(View view, int position, SearchRecordsEntity item) {
                // The record text has to go into the field first, because search always reads its
                // key from the field.
                binding.etSearch.setText(item.getVtbName());
                search(false);
            }
        });
    }

    /**
     * When isAddRecord is true (typed search), the text must be non-empty and is saved before the
     * lookup. When it is false, both the check and the insert are skipped. A failed insert or
     * query shows a toast.
     */
    private void search(boolean isAddRecord){

        try {
            // Trimming means "  sky " is both stored and looked up as "sky", and input made only
            // of spaces counts as empty.
            String content = binding.etSearch.getText().toString().trim();

            if (isAddRecord){
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请先输入内容");
                    return;
                }
                // Inserted before the lookup, so a typed search with no matches is still saved as
                // a record.
                searchRecordDao.insert(new SearchRecordsEntity(content, VTBTimeUtils.getNowDate()));
            }

            // Only existence is checked here; the result screen runs its own per-type queries. For
            // example, three matches give size 3 and open SearchShowActivity, while zero matches
            // show the no-result toast and the screen stays open.
            if (wallpaperDao.findByKey(content).size() > 0){
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", content);
                skipAct(SearchShowActivity.class, bundle);
            }else {
                ToastUtil.show("未搜索到相关内容.");
            }
        }catch (Exception e){
            ToastUtil.show("搜索失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Replaces the whole list with a fresh read each time the screen resumes, so rows do
            // not pile up; if the read fails, the old list stays.
            recordAdapter.addAllAndClear(searchRecordDao.getAll());
        }catch (Exception e){

        }
    }
}
