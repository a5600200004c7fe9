/*
 * Connects BWPersonDataActivity to its inflated layout. The constructor looks up each view by id
 * under source, stores it in the activity's @BindView fields, and routes clicks on the ten ids
 * listed in the activity's @OnClick to onViewClicked. unbind reverses all of this by nulling the
 * activity's view fields and detaching each listener it set. It may run only once, because a
 * second call finds target null and throws.
 */
package com.ixrodex.yxsh.activity.bwactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;

public class BWPersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
     */
    private BWPersonDataActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, even for fr_head, which
     * has no field on the activity.
     */
    private View viewTvBack;
    private View viewTvUserName;
    private View viewTvGender;
    private View viewTvInviation;
    private View viewTvBirthday;
    private View viewTvAddress;
    private View viewTvIntry;
    private View viewTvSave;
    private View viewTvBindWechat;
    private View viewFrHead;

    @UiThread
    public BWPersonDataActivity_ViewBinding(final BWPersonDataActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // The debouncing listener forwards to doClick and drops further clicks until its posted
        // reset runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The avatar and phone views are plain lookups with no listener, because they are not in
        // the activity's @OnClick list.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", TextView.class);
        viewTvGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvInviation, "field 'tvInviation' and method 'onViewClicked'");
        target.tvInviation = Utils.castView(view, R.id.tvInviation, "field 'tvInviation'", TextView.class);
        viewTvInviation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        viewTvBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvIntry, "field 'tvIntry' and method 'onViewClicked'");
        target.tvIntry = Utils.castView(view, R.id.tvIntry, "field 'tvIntry'", TextView.class);
        viewTvIntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBindWechat, "field 'tvBindWechat' and method 'onViewClicked'");
        target.tvBindWechat = Utils.castView(view, R.id.tvBindWechat, "field 'tvBindWechat'", TextView.class);
        viewTvBindWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fr_head is bound only for its click, so the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.fr_head, "method 'onViewClicked'");
        viewFrHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared.
        BWPersonDataActivity target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields leaves it holding no views after unbinding.
        target.llBar = null;
        target.tvBack = null;
        target.rivHead = null;
        target.tvUserName = null;
        target.tvGender = null;
        target.tvPhone = null;
        target.tvInviation = null;
        target.tvBirthday = null;
        target.tvAddress = null;
        target.tvIntry = null;
        target.tvSave = null;
        target.tvBindWechat = null;

        // Removing the listeners ends the views' references to the anonymous listeners, which
        // capture target.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewTvGender.setOnClickListener(null);
        viewTvGender = null;
        viewTvInviation.setOnClickListener(null);
        viewTvInviation = null;
        viewTvBirthday.setOnClickListener(null);
        viewTvBirthday = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvIntry.setOnClickListener(null);
        viewTvIntry = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvBindWechat.setOnClickListener(null);
        viewTvBindWechat = null;
        viewFrHead.setOnClickListener(null);
        viewFrHead = null;
    }
}
