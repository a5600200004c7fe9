// Stand-in for MZBannerView (not served by any registry): only the members this app calls.
package com.zhouwei.mzbanner.holder;

/** Makes one view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
