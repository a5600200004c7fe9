/*
 * A custom toolbar that inflates its own layout with a back button, a title, a right-side image
 * button and right-side text, then sets them up from the MyToolBar XML attributes. Every
 * constructor goes through initView, which binds the four child views through the generated
 * TitleBarView_ViewBinding and makes this view the click listener. After that, callers can change
 * text, colours, icons and visibility through the setters. Back and right-image clicks are passed
 * on to an optional ItemClickListener, unless a caller replaces those views' listeners with its
 * own.
 */
package com.ixrodex.cloudcity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;

public class TitleBarView extends Toolbar implements View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Stays null until setOnItemClickListener is called, and onClick checks for null, so clicks
     * before then do nothing.
     */
    private ItemClickListener itemClickListener;

    public TitleBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    //加载view_titlet_toolbar布局并按自定义属性初始化界面上的控件
    private void initView(Context context, AttributeSet attrs) {
        // The layout is attached to this toolbar, so its children must exist before ButterKnife
        // looks them up by id on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.view_titlet_toolbar, this, true);
        // Fills the four @BindView fields by looking the views up in this view. The
        // setOnClickListener calls below depend on this binding running first.
        ButterKnife.bind(this, this);
        btnBack.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // The single-argument constructor passes null, so a toolbar created in code keeps the
        // layout's defaults: no title text, and the right button and text stay as the layout
        // declares them.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar);
            String title = ta.getString(R.styleable.MyToolBar_mtbTitle);
            if (title != null && !title.equals("")) {
                tvTitle.setText(title);
            }
            // Black is the fallback used when mtbTitleColor is not set.
            int id = getResources().getColor(R.color.black);
            int titleColor = ta.getColor(R.styleable.MyToolBar_mtbTitleColor, id);
            // The colour is applied only together with a non-empty title. A layout that sets
            // mtbTitleColor but no mtbTitle leaves the title colour unchanged.
            if (title != null && !title.equals("")) {
                tvTitle.setTextColor(titleColor);
            }
            Drawable drawableLeft = ta.getDrawable(R.styleable.MyToolBar_mtbLeftIcon);
            if (drawableLeft != null)
                btnBack.setImageDrawable(drawableLeft);
            Drawable drawableright = ta.getDrawable(R.styleable.MyToolBar_mtbRightIcon);
            if (drawableright != null)
                btnRight.setImageDrawable(drawableright);
            // The right image button is hidden unless mtbRightFlag is true, even when mtbRightIcon
            // supplies a drawable.
            boolean showRightDrawable = ta.getBoolean(R.styleable.MyToolBar_mtbRightFlag, false);
            btnRight.setVisibility(showRightDrawable ? VISIBLE : GONE);
            // The right text view is visible only when mtbRightText is non-empty. For example,
            // mtbRightText="Save" shows it, and an empty or missing value hides it.
            String rightText = ta.getString(R.styleable.MyToolBar_mtbRightText);
            if (rightText != null && !rightText.equals("")) {
                tvRight.setText(rightText);
                tvRight.setVisibility(VISIBLE);
                tvRight.setOnClickListener(this);
            } else {
                tvRight.setVisibility(GONE);
            }
            // 回收内存
            ta.recycle();
        }

    }

    public void setBackImg(int id) {

        btnBack.setImageResource(id);
    }

    public ImageButton getBtnBack() {
        return btnBack;
    }

    public ImageButton getBtnRight() {
        return btnRight;
    }

    public void setTitleColor(int id) {
        tvTitle.setTextColor(id);

    }

    public void setRightTvleColor(int id) {
        tvRight.setTextColor(id);
    }

    //  设置监听事件
    public void setRightTvleonClick(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * This replaces this view as the button's listener, so after the call
     * ItemClickListener.onRightClick is no longer called for btnRight.
     */
    public void setRightBtnleonClick(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    /**
     * Sets the icon and forces the button visible, which overrides a GONE state set by
     * mtbRightFlag.
     */
    public void showRightBtn(int id) {
        btnRight.setImageResource(id);
        btnRight.setVisibility(VISIBLE);
    }


    public void showRightTV(String string) {
        tvRight.setText(string);
        tvRight.setVisibility(VISIBLE);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Compares the clicked view by identity. Only btnBack and btnRight map to callbacks. A click
     * on tvRight arrives here too but matches neither branch.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            if (v == btnBack) {
                itemClickListener.onBackClick();
            }
            if (v == btnRight) {
                itemClickListener.onRightClick();
            }
        }
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
     * IllegalArgumentException for an unrecognised string.
     */
    public void setTitleTextColor(String hexColor) {
        tvTitle.setTextColor(Color.parseColor(hexColor));
    }

    public void settvRightColor(String hexColor) {
        tvRight.setTextColor(Color.parseColor(hexColor));
    }


    public void hideBack() {

        btnBack.setVisibility(GONE);

    }

    /**
     * Receives the clicks that onClick passes on from the back button and the right image button.
     */
    public interface ItemClickListener {//定义监听接口

        void onBackClick();

        void onRightClick();

    }
}
