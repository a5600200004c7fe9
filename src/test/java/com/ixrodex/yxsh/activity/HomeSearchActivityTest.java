/*
 * Exercises the home search screen. Submitting a query from the keyboard starts the goods list
 * with that query, records "search" as the purchase source, clears the box and finishes the
 * screen. The cancel button finishes the screen, and clearing the query brings back a non-empty
 * list with the empty view hidden. The search widget's text field and clear button are reached by
 * child position, so these tests depend on the widget's child order.
 */
package com.ixrodex.yxsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.ixrodex.yxsh.widget.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeSearchActivityTest extends AppTestCase {

    @Test
    public void submittedQueryOpensTheGoodsSearch() {
        // opened from the home search box, no extras
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        // Child 1 of the search widget is its text field, and a change to the widget's layout
        // order breaks this lookup.
        EditText input = (EditText) search.getChildAt(1);
        input.setText("苹果");
        // The query is submitted through the keyboard's search action, as from the soft keyboard,
        // not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("苹果", intent.getStringExtra("search_key"));
        // Submitting also records where a later purchase came from, read back through UserPrefs.
        assertEquals("search", UserPrefs.getBuySource());
        assertEquals("", input.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelCloses() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        TestSupport.click(activity.findViewById(R.id.tvCancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingTheQueryListsAllGoods() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.search);
        ((EditText) search.getChildAt(1)).setText("苹果");
        TestSupport.click(search.getChildAt(2));   // the clear button
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Clearing reloads the list, so the test waits for at least one goods row before it checks
        // that the empty view is hidden.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }
}
