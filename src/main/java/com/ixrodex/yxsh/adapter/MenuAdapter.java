/*
 * Renders a category menu. The row at selectItem is bold, 15dp, black on white, with its flag
 * marker shown. Every other row is normal, 13dp, grey, on the color_f6 background.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MenuAdapter extends CommonAdapter<String> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted, and a value
     * outside the list range highlights no row.
     */
    private int selectItem=0;

    /**
     * Only stores the index. Rows show the new highlight once they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {

        this.selectItem = selectItem;

    }
    public MenuAdapter(Context context, List<String> datas) {
        super(context, R.layout.y_categorymenu_item, datas);

    }
    @Override
    protected void convert(ViewHolder holder, String title, int position) {
        TextView tv_menu_name = holder.getView(R.id.item_menuname);

        tv_menu_name.setText(title);
        // Each branch sets every style property because holders are recycled and would otherwise
        // keep the previous row's look.
        if (selectItem == position){

            tv_menu_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_menu_name.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.setVisible(R.id.item_menu_flag,true);
            holder.setBackgroundColor(R.id.item_menuname,Color.parseColor("#ffffff"));
            tv_menu_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);

        } else{
            tv_menu_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_menu_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
            holder.setVisible(R.id.item_menu_flag,false);
            tv_menu_name.setTextColor(Color.parseColor("#505050"));
            holder.setBackgroundColor(R.id.item_menuname,mContext.getResources().getColor(R.color.color_f6));
        }
    }
}
