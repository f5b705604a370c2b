/*
 * Base for the Robolectric tests. Before each test it starts the DataServer HTTP server. After
 * each test it stops the server, tears down Glide and clears the MyDatabase singleton, so the next
 * test starts with no shared state. Helpers pump the main looper until a condition holds, find a
 * fragment's list, count and tap its rows, press dialog buttons and read the last toast.
 */
package com.prisanex.five;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.five.dao.MyDatabase;
import com.prisanex.five.ui.mime.main.MainActivity;
import com.prisanex.five.ui.mime.main.fra.OneMainFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * Each test gets the stand-in data server and a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = DataServer.start();
    }

    @After
    public void reset() throws Exception {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
        // Glide is a process-wide singleton, so its requests and caches would otherwise carry over
        // into the next test.
        Glide.tearDown();
        // getInstance builds only when the private field is null. Setting it to null by reflection
        // makes the next db() call build a database for the new test application.
        Field instance = MyDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static MyDatabase db() {
        return MyDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, letting real time pass for the io threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 10-second wall-clock limit.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping lets background threads make progress, and idle then runs whatever they
            // posted to the main looper.
            Thread.sleep(5);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen once it shows what the data server served. */
    protected static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // count gives -1 while the fragment or its list is missing, so this waits until the list
        // exists and holds at least one item.
        waitFor(() -> count(list(main, OneMainFragment.class, com.lhzjxf.cybzdq.R.id.rv_all)) > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Skips fragments that have no view yet, such as pager pages that are not created.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (F) fragment;
            }
        }
        return null;
    }

    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        Fragment fragment = fragment(activity, type);
        return fragment == null ? null : fragment.requireView().findViewById(id);
    }

    protected static int count(RecyclerView list) {
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps an item of the list, and returns the activity it started. */
    protected static Intent tap(FragmentActivity activity, RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout. A 1000x2000 layout makes the row
        // exist, provided the position fits in that area; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Null if the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a button of the alert dialog on top. */
    protected static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails with a NullPointerException if no alert dialog has been shown.
        dialog.getButton(button).performClick();
        idle();
    }

    protected static String latestToast() {
        View view = ShadowToast.getLatestToast().getView();
        // Works only for toasts built with the default view, whose text sits in
        // android.R.id.message.
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
