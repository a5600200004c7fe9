/*
 * A single test drives SystemMesageFragment inside MessageActivity through load-more, refresh and
 * a failed refresh, and uses adapter() to count rows after each step. Before asserting, every step
 * waits for the latest dialog to close, so the test relies on each request showing a loading
 * dialog. BackendServer.failNext makes the next dopeList call fail, so the error message and the
 * closing of the dialog can be checked.
 */
package com.ixrodex.yxsh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.backend.BackendServer;
import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.MessageActivity;
import com.ixrodex.yxsh.adapter.DouAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SystemMesageFragmentTest extends AppTestCase {

    @Test
    public void emptyPageKeepsRowsRefreshReloadsAndErrorShowsInLoadingDialog() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SystemMesageFragment fragment = (SystemMesageFragment) activity.getSupportFragmentManager().findFragmentByTag(SystemMesageFragment.TAG);
        // The adapter is only found after the first response, so the row count must wait for it.
        waitFor(() -> adapter(fragment) != null);
        assertEquals(3, adapter(fragment).getItemCount());

        // the next page (offset 20) is empty: the rows stay
        fragment.onLoadMore(fragment.mSmartRefreshLayout);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, adapter(fragment).getItemCount());
        assertEquals(View.GONE, fragment.llMessageEmpty.getVisibility());
        // a refresh loads page 0 again instead of adding to it
        fragment.mSmartRefreshLayout.autoRefresh();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, adapter(fragment).getItemCount());

        BackendServer.failNext("dopeList", 0, "系统繁忙");
        fragment.mSmartRefreshLayout.autoRefresh();
        // Taken right after autoRefresh, so it is this request's dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "系统繁忙".contentEquals(((TextView) loading.findViewById(R.id.tv_hint)).getText()));
        // Moves the main looper's clock on by one second; by then the error dialog has closed and
        // the three rows are still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals(3, adapter(fragment).getItemCount());
    }

    /**
     * Returns null until the fragment has set an adapter, which the first wait relies on.
     */
    private static DouAdapter adapter(SystemMesageFragment fragment) {
        return (DouAdapter) fragment.mRecyclerView.getAdapter();
    }
}
