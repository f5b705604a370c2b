/*
 * Checks the main screen against the served data: how many items each tab's lists show, and that
 * the bottom radio buttons and the ViewPager2 follow each other. It also checks which intents and
 * extras are produced by taps on items, on categories and on search. One test stops the server
 * before building the activity, to show that a failed download keeps the earlier cached record yet
 * leaves the tab lists empty. ThemeActivity and MoreActivity are only built after startMain has
 * run.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.cybzdq.R;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.mime.main.MainActivity;
import com.prisanex.five.ui.mime.main.fra.OneMainFragment;
import com.prisanex.five.ui.mime.main.fra.ThreeMainFragment;
import com.prisanex.five.ui.mime.main.fra.TwoMainFragment;
import com.prisanex.five.ui.mime.search.SearchActivity;
import com.prisanex.five.ui.mime.theme.MoreActivity;
import com.prisanex.five.ui.mime.theme.ThemeActivity;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class MainActivityTest extends AppTest {

    @Test
    public void theTabsShowWhatTheServerServedAndStayInStepWithThePages() throws Exception {
        MainActivity main = startMain();
        // The counts are fixed by the served data: 10 records stored overall, while each tab's
        // list shows only its own part of them.
        assertEquals(10, db().getWallpaperDao().getAll().size());
        assertEquals(5, count(list(main, OneMainFragment.class, R.id.rv_all)));
        assertEquals(3, count(list(main, TwoMainFragment.class, R.id.rv_all)));
        assertEquals(2, count(list(main, ThreeMainFragment.class, R.id.rv_classes)));
        // The avatar list of tab three fills after the category list, so it is awaited rather than
        // asserted at once.
        waitFor(() -> count(list(main, ThreeMainFragment.class, R.id.rv_all)) == 3);
        // Once the data is in, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Both directions are checked: checking the third radio button must move the pager to
        // index 2, and paging to index 4 must check rb_my.
        ViewPager2 pager = main.findViewById(R.id.main_page);
        ((RadioButton) main.findViewById(R.id.rb_three)).setChecked(true);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4, false);
        // idle lets the page-change handling run before the radio state is read.
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());

        // Position 0 of tab one opens the details screen with the tapped WallpaperEntity as the
        // serializable "image" extra, whose vtbType is 壁纸.
        Intent details = tap(main, list(main, OneMainFragment.class, R.id.rv_all), 0);
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("壁纸", ((WallpaperEntity) details.getSerializableExtra("image")).vtbType);

        // Called directly with a null view; it must still start SearchActivity.
        main.skipSearch(null);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadLeavesTheCacheAndTheScreensAsTheyWere() throws Exception {
        // Stopping the server first makes the activity's download fail; the one entity inserted
        // beforehand plays the part of data cached earlier.
        server.stop(0);
        WallpaperEntity cached = new WallpaperEntity();
        cached.vtbType = "壁纸";
        db().getWallpaperDao().insert(Collections.singletonList(cached));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failure shows a toast. The cache keeps exactly the one prior record instead of being
        // cleared, yet both tab lists stay empty.
        assertEquals("网络请求失败", latestToast());
        assertEquals(1, db().getWallpaperDao().getAll().size());
        assertEquals(0, count(list(main, OneMainFragment.class, R.id.rv_all)));
        assertEquals(0, count(list(main, TwoMainFragment.class, R.id.rv_all)));
    }

    @Test
    public void theChosenAvatarCategoryShowsItsAvatars() throws Exception {
        MainActivity main = startMain();
        RecyclerView classes = list(main, ThreeMainFragment.class, R.id.rv_classes);
        // Choosing category 1 reloads tab three's avatar list from 3 to 2 items, and the first of
        // them must have classes 情侣.
        tap(main, classes, 1);
        waitFor(() -> count(list(main, ThreeMainFragment.class, R.id.rv_all)) == 2);
        Intent details = tap(main, list(main, ThreeMainFragment.class, R.id.rv_all), 0);
        assertEquals("情侣", ((WallpaperEntity) details.getSerializableExtra("image")).classes);
    }

    @Test
    public void aCategoryOnTabTwoOpensMoreWithOnlyItsWallpapers() throws Exception {
        MainActivity main = startMain();
        // Item 1 of tab two is a category. The intent it starts is fed straight into MoreActivity,
        // which must show that category's 2 wallpapers, and tapping one opens it with classes 萌宠.
        Intent more = tap(main, list(main, TwoMainFragment.class, R.id.rv_all), 1);
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        assertEquals(2, count(grid));
        WallpaperEntity item = (WallpaperEntity) tap(activity, grid, 1).getSerializableExtra("image");
        assertEquals("萌宠", item.classes);
        // The left title image must finish MoreActivity.
        activity.getImageViewLeft().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void featuredThemesMakesOneRowPerCategory() throws Exception {
        startMain();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        LinearLayout rows = themes.findViewById(R.id.ll_info);
        // One row per category, 3 in all. The row at index 2 is 城市 and holds one wallpaper, and
        // its more button passes the category name under MoreActivity.CLASSES.
        assertEquals(3, rows.getChildCount());
        assertEquals("城市", ((TextView) rows.getChildAt(2).findViewById(R.id.classes)).getText().toString());
        assertEquals(1, count(rows.getChildAt(2).findViewById(R.id.ry)));
        rows.getChildAt(2).findViewById(R.id.more).performClick();
        assertEquals("城市", shadowOf(themes).getNextStartedActivity().getStringExtra(MoreActivity.CLASSES));
    }
}
