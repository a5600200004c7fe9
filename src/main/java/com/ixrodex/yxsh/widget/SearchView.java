/*
 * Composes a search field from a search icon, a single-line EditText and a clear icon in a
 * horizontal row. Text events go to a support-library OnQueryTextListener: every text change
 * toggles the clear icon and reports the new text, and the keyboard's search action reports a
 * submit. Tapping clear empties the text, which fires a change with an empty string, and then
 * calls the close listener.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 圆角搜索框：放大镜 + 输入框 + 清除按钮。键盘上的搜索键提交，清除按钮清空文字并回调 OnCloseListener。
 */
public class SearchView extends LinearLayout {
    private final ImageView ivSearch;
    private final EditText editText;
    private final ImageView ivClear;
    /**
     * Uses the support-library SearchView listener type, so callers can pass the same listener
     * they would give that widget.
     */
    private android.support.v7.widget.SearchView.OnQueryTextListener onQueryTextListener;
    private OnCloseListener onCloseListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
        // The default rounded grey background is applied only when no background came from XML
        // attributes.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(16 * density);
            setBackground(bg);
        }
        int iconSize = (int) (18 * density);

        ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        addView(ivSearch, new LayoutParams(iconSize, iconSize));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(14);
        editText.setHint("搜索");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setPadding(padding / 2, 0, padding / 2, 0);
        // Zero width with weight 1 lets the input fill the space between the two icons.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(editText, lp);

        ivClear = new ImageView(context);
        ivClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClear.setVisibility(GONE);
        addView(ivClear, new LayoutParams(iconSize, iconSize));

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a listener set is consumed; other actions return
                // false so default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextSubmit(editText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for programmatic text changes, so setText and the clear button
                // both reach onQueryTextChange.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first fires afterTextChanged, which hides the icon and reports an empty
                // query, before onClose is called.
                editText.setText("");
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
    }

    public void setOnQueryTextListener(android.support.v7.widget.SearchView.OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.length());
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    /**
     * 换左侧的搜索图标
     */
    public void setSearchBg(Drawable drawable) {
        ivSearch.setImageDrawable(drawable);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // The guard covers calls made before the constructor has assigned editText; after that,
        // the inner field follows the same focus setting, including in touch mode.
        if (editText != null) {
            editText.setFocusable(focusable);
            editText.setFocusableInTouchMode(focusable);
        }
    }

    public interface OnCloseListener {
        void onClose();
    }
}
