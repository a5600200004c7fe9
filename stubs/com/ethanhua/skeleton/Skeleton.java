// Stand-in for Skeleton (not served by any registry): only the members this app calls.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

public final class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
