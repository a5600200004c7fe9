/*
 * Edits an order remark: the incoming text is placed in the box, and the trimmed result is handed
 * back through setResult when save is tapped.
 */
package com.ixrodex.yxsh.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;

/**
 * 订单备注：带入 "remarke"，确定后以同名 extra 返回给 OrderActivity / PayOrderActivity
 */
public class EditRemarkeActivity extends BaseActivity {
    @BindView(R.id.et_remarke)
    EditText etRemarke;

    @Override
    public int getLayout() {
        return R.layout.y_activity_edit_remarke;
    }

    @Override
    protected void initView() {
        setToolBar("订单备注", "");
    }

    @Override
    public void initData() {
        String remarke = getStringExtra("remarke");
        if (remarke != null) {
            etRemarke.setText(remarke);
            // Places the cursor after the prefilled text, for example after 5 characters for a
            // 5-character remark.
            etRemarke.setSelection(remarke.length());
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Trimmed, so whitespace-only input comes back as an empty string rather than null.
        intent.putExtra("remarke", etRemarke.getText().toString().trim());
        // RESULT_OK is set only here; leaving by the back key returns no remark.
        setResult(RESULT_OK, intent);
        finish();
    }
}
