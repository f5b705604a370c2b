/*
 * Tests searching. Text in et_search is submitted as the keyboard's search action, saved as a
 * trimmed record, and opens SearchShowActivity, whose two fragments list the matches by type. Each
 * test calls startMain first so there is data to search. Also covered are refused input (blank
 * text or no match), the history list after a resume, and searching again from the results screen.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.cybzdq.R;
import com.prisanex.five.ui.mime.search.SearchActivity;
import com.prisanex.five.ui.mime.search.SearchShowActivity;
import com.prisanex.five.ui.mime.search.frg.SearchShowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


public class SearchTest extends AppTest {

    /**
     * Submits as the keyboard's search key would, then idles so the work it triggers has run
     * before the caller asserts.
     */
    private static void search(Activity activity, String words) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The result lists of the two tabs, 壁纸 then 头像. */
    private static int[] results(SearchShowActivity activity) {
        // Index 0 holds the count of the fragment whose param1 argument is 壁纸, index 1 any other;
        // a type with no fragment keeps the count 0.
        int[] counts = new int[2];
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            int index = "壁纸".equals(tab.requireArguments().getString("param1")) ? 0 : 1;
            counts[index] = count(((SearchShowFragment) tab).requireView().findViewById(R.id.rv_all));
        }
        return counts;
    }

    @Test
    public void aTypedSearchIsSavedAndOpensItsResultsByType() throws Exception {
        startMain();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        // Surrounding spaces are trimmed before the term is saved and passed on: " 猫 " becomes 猫.
        search(activity, " 猫 ");
        assertEquals("猫", db().getSearchRecordDao().getAll().get(0).getVtbName());
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("猫", results.getStringExtra("searchKey"));
        SearchShowActivity show = Robolectric.buildActivity(SearchShowActivity.class, results).setup().get();
        // Idling after setup lets both result fragments load before they are counted.
        idle();
        // 猫 matches exactly one item of each type.
        assertEquals(1, results(show)[0]);
        assertEquals(1, results(show)[1]);

        // Pausing and resuming the search screen refreshes its history list to show the record
        // just saved.
        controller.pause().resume();
        RecyclerView records = activity.findViewById(R.id.recycler_search_two);
        assertEquals(1, count(records));
        // Tapping the record searches it again with the same key, and the store still holds one
        // record afterwards.
        assertEquals("猫", tap(activity, records, 0).getStringExtra("searchKey"));
        assertEquals(1, db().getSearchRecordDao().getAll().size());
    }

    @Test
    public void emptyInputAndNoMatchAreRefused() throws Exception {
        startMain();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Spaces only count as empty input: a toast asks for text and nothing is saved.
        search(activity, "  ");
        assertEquals("请先输入内容", latestToast());
        assertEquals(0, db().getSearchRecordDao().getAll().size());
        // A term with no match gives a toast and starts no activity.
        search(activity, "火星");
        assertEquals("未搜索到相关内容.", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The clear icon must empty the field.
        activity.findViewById(R.id.iv_search_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void aSearchOnTheResultsScreenReplacesBothLists() throws Exception {
        startMain();
        // The results screen can be opened directly with only the searchKey extra.
        Intent intent = new Intent().putExtra("searchKey", "猫");
        SearchShowActivity show = Robolectric.buildActivity(SearchShowActivity.class, intent).setup().get();
        idle();
        // A new search there replaces both lists: 情侣 finds nothing of type 壁纸 and 2 items of the
        // other type.
        search(show, "情侣");
        assertEquals(0, results(show)[0]);
        assertEquals(2, results(show)[1]);
    }
}
