// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The view shown under the content while more rows load. */
public interface RefreshFooter {

    @NonNull
    View getView();

    /** Loading has started. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Loading has ended; returns how long (ms) the finish state stays visible. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Returns false if this footer cannot show a no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
