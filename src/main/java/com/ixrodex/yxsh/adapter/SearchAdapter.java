/*
 * Shows each search string in widget_item_search_text.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.ixrodex.cloudcity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchAdapter extends CommonAdapter<String> {


    public SearchAdapter(Context context, List<String> datas) {
        super(context, R.layout.widget_item_search_text, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // The string goes into item_text unchanged.
        holder.setText(R.id.item_text, item);
    }
}
