/*
 * Edits either the nickname or the personal signature, chosen by the intent extra type, and hands
 * the edited text back to the caller. The type and text extras are read in initView. Type "1"
 * shows the nickname field, and type "2" shows the signature field with its character counter. The
 * save button returns the text with RESULT_OK under the key that matches the type.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

public class BWUpdatePersonDataActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.line_toolbar)
    View lineToolbar;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.etIntry)
    EditText etIntry;
    @BindView(R.id.tvIntryText)
    TextView tvIntryText;
    @BindView(R.id.llEtIntry)
    LinearLayout llEtIntry;

    /**
     * Must be present in the intent, since both initView and the save click call equals on it.
     */
    private String type;
    /**
     * Initial text for the visible field; its length is used to place the cursor at the end.
     */
    private String text;

    @Override
    public int getLayout() {
        return R.layout.activity_bwupdatepersondata;
    }

    @Override
    protected void initView() {
        initBar();
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // type is read when the button is tapped, not when the listener is set, so it is assigned
        // in time a few lines later.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Any type other than "1" returns the signature under the key "intry".
                if (type.equals("1")) {
                    intent.putExtra("username", etUserName.getText().toString());
                } else {
                    intent.putExtra("intry", etIntry.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
        text = getIntent().getStringExtra("text");

        // The watcher is added before the field is filled below, so the initial setText also
        // updates the counter.
        etIntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 200; for example, 15 characters display as 15/200,
                // and an empty field shows 0/200.
                if (!TextUtils.isEmpty(editable)) {
                    tvIntryText.setText(editable.length() + "/200");
                } else {
                    tvIntryText.setText("0/200");
                }
            }
        });

        // Types other than "1" and "2" change neither the title nor the field visibility.
        if (type.equals("1")) {
            tvTitle.setText("修改昵称");
            etUserName.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
            llEtIntry.setVisibility(View.GONE);
            etUserName.setText(text);
            // Places the cursor at the end of the prefilled nickname.
            etUserName.setSelection(text.length());
        } else if (type.equals("2")) {
            tvTitle.setText("我的个签");
            etUserName.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            llEtIntry.setVisibility(View.VISIBLE);
            etIntry.setText(text);
            etIntry.setSelection(text.length());
        }
    }

    @Override
    public void initData() {

    }
}
