/*
 * Collects the sender's and the receiver's names, checks them, and passes them in a bundle to
 * ConfessionSubmitActivity, then closes itself. Clicks on the back arrow and the submit text both
 * arrive at onViewClicked. Validation stops at the first failing check and shows a short toast.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseActivity;
import com.ixrodex.yxsh.utils.StatusBarUtils2;
import com.peldevia.retrofit.util.StringCheckUtils;

public class ConfessionInfoInputActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_from_name)
    EditText et_from_name;
    @BindView(R.id.et_to_name)
    EditText et_to_name;
    @BindView(R.id.et_to_phone)
    EditText et_to_phone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @Override
    public int getLayout() {
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarStyle(this,false,true);
        // The keyboard starts hidden, and the window pans instead of resizing when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  // 可调节输入法状态
        return R.layout.activity_confession_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
    }
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimming makes a name of only spaces count as empty.
                String fromName=et_from_name.getText().toString().trim();
                String toName=et_to_name.getText().toString().trim();
                et_to_phone.getText().toString().trim();
                // Checks run in a fixed order: your name empty, your name numeric or containing
                // emoji, their name empty, then their name numeric or containing emoji. For
                // example, "   " fails the first check and "123" fails the second.
                if (TextUtils.isEmpty(fromName)){
                    ToastUtils.showShort("请输入你的名字");
                    return;
                }

                if (StringCheckUtils.isNumeric(fromName)||StringCheckUtils.containsEmoji(fromName)){
                    ToastUtils.showShort("请输入你的名字，不能是纯数字或含表情符号");
                    return;
                }

                if (TextUtils.isEmpty(toName)){
                    ToastUtils.showShort("请输入TA的名字");
                    return;
                }
                if (StringCheckUtils.isNumeric(toName)||StringCheckUtils.containsEmoji(toName)){
                    ToastUtils.showShort("请输入TA的名字，不能是纯数字或含表情符号");
                    return;
                }
                // ConfessionSubmitActivity receives the keys fromName, toName and tophone, and
                // tophone is always sent as an empty string.
                Bundle bundle=new Bundle();
                bundle.putString("fromName",fromName);
                bundle.putString("toName",toName);
                bundle.putString("tophone","");
                ActivityUtils.startActivity(bundle,ConfessionSubmitActivity.class);
                // Finishing here removes this form from the back stack behind the submit screen.
                finish();
                break;
        }
    }
}
