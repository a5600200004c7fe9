/*
 * Horizontal bottom tab bar built from layout_bottom_navigator, where every direct child after
 * inflation acts as one tab. A click on a child passes its index to the registered
 * OnItemClickListener. setData shows or hides tabs based on TabBean entries. select marks one tab
 * and all of its descendant views as selected, so their selected-state drawables and colors can
 * switch.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.TabBean;

import java.util.List;

/**
 * 底部导航栏自定义View
 */
public class BottomNavigatorView extends LinearLayoutCompat{
    public BottomNavigatorView(Context context) {
        this(context, null);
    }

    public BottomNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Inflated with this view as root, so the loop below treats each resulting direct child as
        // a tab, in layout order.
        inflate(context, R.layout.layout_bottom_navigator, this);
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each click listener reports its own child's index.
            final int position = i;
            View childAt = getChildAt(i);
            childAt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 调接口
                    if (mOnBottomNavigatorViewItemClickListener != null) {
                        mOnBottomNavigatorViewItemClickListener.onItemClick(position, v);
                    }
                }
            });
        }
    }

    /**
     * 根据请求结果设置显示还是隐藏
     **/
    public void setData(List<TabBean.ListBean> list) {
        // Tab i is shown only when some entry's sign_id equals i plus one as text. For example,
        // entries with sign_id "1" and "3" show tabs 0 and 2 and hide tab 1. An empty list leaves
        // every tab's visibility unchanged. Each child must be a LinearLayout for the cast.
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) getChildAt(i);
            for (int j = 0; j < list.size(); j++) {
                String sign_id = list.get(j).getSign_id();
                if (sign_id.equals( String.valueOf(i+1))){
                    childAt.setVisibility(VISIBLE);
                    break;
                }else {
                    childAt.setVisibility(GONE);
                }
            }


        }
    }

    /**
     * An index outside 0 to child count minus one leaves every tab deselected.
     */
    public void select(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if(i == selected){
                selectChild(childAt, true);
            }else{
                selectChild(childAt, false);
            }
        }
    }

    /**
     * Recurses through nested groups so that every view in the tab, including the group itself,
     * gets the same selected state.
     */
    private void selectChild(View v, boolean select) {
        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            vp.setSelected(select);
            for(int i = 0; i < vp.getChildCount(); i++) {
                selectChild(vp.getChildAt(i), select);
            }
        } else {
            v.setSelected(select);
            if (v instanceof ImageView) {
                ImageView childAt1 = (ImageView) v;
                if (select) {
                    childAt1.setSelected(true);
                }else {
                    childAt1.setSelected(false);
                }
            }
        }
    }
    public void setOnBottomNavigatorViewItemClickListener(OnItemClickListener listener) {
        mOnBottomNavigatorViewItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    /**
     * Null until setOnBottomNavigatorViewItemClickListener is called; a later call replaces the
     * previous listener.
     */
    OnItemClickListener mOnBottomNavigatorViewItemClickListener;

}
