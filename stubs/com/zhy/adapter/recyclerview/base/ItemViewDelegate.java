// Stand-in for hongyang base-rvadapter (not served by any registry): only the members this app calls.
package com.zhy.adapter.recyclerview.base;

/** One row kind of a MultiItemTypeAdapter: its layout, which items it takes, and how to bind them. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
