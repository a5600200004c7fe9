/*
 * Shows a bottom sheet with a shop's brand details over a NewShopDetailsActivity. The constructor
 * keeps the activity, the shop data and the default display. build() inflates the layout, binds
 * views through ButterKnife, fills them from ShopInfo via bindData() when data is present, and
 * sizes the window. build() must run before setCancelable, setCanceledOnTouchOutside or show2,
 * since all three use the dialog it creates. Taps on the video cover, detail toggle, customer
 * label and close icon all reach onViewClicked, which plays the stored video, toggles the brand
 * text, opens a chat or customer service after a login check, or dismisses.
 */
package com.ixrodex.yxsh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.KefuActivity;
import com.ixrodex.yxsh.activity.LoginActivity;
import com.ixrodex.yxsh.activity.NewShopDetailsActivity;
import com.ixrodex.yxsh.activity.ShopImagePreviewActivity;
import com.ixrodex.yxsh.adapter.ShopCategoryAdapter;
import com.ixrodex.yxsh.bean.ShopInfo;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.SPUtils;
import com.ixrodex.yxsh.utils.UserPrefs;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class ShopInfoDialog {
    @BindView(R.id.ivVideoImage)
    ImageView ivVideoImage;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.tv_brand_text)
    TextView tvBrandText;
    @BindView(R.id.tv_show_detail)
    TextView tvShowDetail;
    @BindView(R.id.tvLabelName)
    TextView tvLabelName;
    @BindView(R.id.tvLabelSort)
    TextView tvLabelSort;
    @BindView(R.id.tvLabelAddress)
    TextView tvLabelAddress;
    @BindView(R.id.tvLabelCustomer)
    TextView tvLabelCustomer;
    @BindView(R.id.tvShopImage)
    TextView tvShopImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView mRecyclerViewCategory;
    /**
     * Created only in build() and null before it, so any method that uses it needs build() to have
     * run first.
     */
    private Dialog dialog;
    private final Display display;
    private ShopCategoryAdapter categoryAdapter;
    ShopInfo shopInfo;
    NewShopDetailsActivity activity;
    /**
     * False at first and flipped after each toggle, so each tap on tv_show_detail does the
     * opposite of the previous one.
     */
    boolean detailExpanded = false;
    /**
     * Set by bindData() only when the shop has a video path, and read when the cover image is
     * tapped.
     */
    String videoPath;
    /**
     * An empty, null or "0" value sends the customer tap to general customer service instead of a
     * group chat.
     */
    private String serverId;
    private RequestOptions glideOptions;

    public ShopInfoDialog(NewShopDetailsActivity activity, ShopInfo shopinfo) {
        this.activity = activity;
        this.shopInfo = shopinfo;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so build() can size the window from its width and height.
        display = wm.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public ShopInfoDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_shopinfo, null);
        // Fills the @BindView fields from the inflated view and wires the @OnClick method. Every
        // later step touches these fields, so binding must come first.
        ButterKnife.bind(this, view);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        // With null shop data the views keep their layout defaults and serverId stays null, so a
        // customer tap then opens general customer service.
        if (shopInfo != null) {
            bindData();
        }

        Window dialogWindow = dialog.getWindow();
        // Together with x and y of 0, this pins the window to the bottom-left corner, and the full
        // display width below makes it span the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // 设置窗口宽度为充满全屏
        lp.width = display.getWidth();
        // 设置窗口高度
        lp.height = display.getHeight() / 5 * 4;
        // 将属性设置给窗口
        dialogWindow.setAttributes(lp);
        return this;
    }

    private void bindData() {
        // Vertical scrolling is turned off for the image list, so it never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewCategory.setLayoutManager(linearLayoutManager);
        categoryAdapter = new ShopCategoryAdapter(activity, new ArrayList<>());
        // The adapter starts empty, and setNewData further down supplies the shop's images.
        categoryAdapter.bindToRecyclerView(mRecyclerViewCategory);
        categoryAdapter.setEmptyView(R.layout.y_layout_list_empty);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list of image URL strings, so the whole list and the
                // tapped index go to the preview screen.
                ArrayList<String> list = (ArrayList<String>) adapter.getData();
                ActivityUtils.startActivity(new Intent(activity, ShopImagePreviewActivity.class)
                        .putExtra("imageurl", list)
                        .putExtra("position", position));
            }
        });
        // Placeholder and error share one background image, the decoded resource is cached on
        // disk, memory caching stays on and no animation runs.
        glideOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_shop_vedio_bg)
                .error(R.mipmap.icon_shop_vedio_bg)
                .dontAnimate();
        ShopInfo.ListBean info = shopInfo.getList();
        // An empty or null video path hides the whole video area. Otherwise the cover from
        // video_pic is loaded and the path is kept for playback.
        if (TextUtils.isEmpty(info.getShop().getVideo_path())) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            videoPath = info.getShop().getVideo_path();
            Glide.with(activity).load(info.getShop().getVideo_pic()).apply(glideOptions).into(ivVideoImage);

        }

        tvShopTitle.setText("品牌故事 ");
        tvLabelName.setText(info.getShop().getShop_name());
        tvBrandText.setText(info.getShop().getShop_desc_text());
        tvLabelAddress.setText(info.getShop().getCity());
        tvLabelSort.setText(info.getShop().getIndustry());
        // When the shop has no images, both the heading and the list are hidden, so the empty view
        // set above is not shown either.
        if (info.getShop().getShop_images().size() == 0) {
            tvShopImage.setVisibility(View.GONE);
            mRecyclerViewCategory.setVisibility(View.GONE);
        } else {
            tvShopImage.setVisibility(View.VISIBLE);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
            categoryAdapter.setNewData(info.getShop().getShop_images());
        }
        // Read after all views are filled; onViewClicked uses it to choose between a chat and
        // customer service.
        serverId = shopInfo.getList().getShop().getServer_id();
    }

    /**
     * 设置Dialog是否可取消
     */
    public ShopInfoDialog setCancelable(boolean cancel) {
        // Needs build() to have run, since dialog is created there; setCanceledOnTouchOutside and
        // show2 have the same need.
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置点击外部是否取消
     */
    public ShopInfoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show2() {
        dialog.show();
    }


    @OnClick({R.id.ivVideoImage, R.id.tv_show_detail, R.id.tvLabelCustomer, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivVideoImage:
                // Hands the path kept by bindData() to PictureSelector for playback.
                PictureSelector.create(activity).externalPictureVideo(videoPath);
                break;
            case R.id.tv_show_detail:
                if (detailExpanded) {
                    collapseDetail();
                } else {
                    expandDetail();
                }
                // Flipped after the call, so it records the state that was just applied.
                detailExpanded = !detailExpanded;
                break;
            case R.id.tvLabelCustomer: {
                // When the user is not logged in, checkLogin has already shown a login prompt, so
                // nothing else happens.
                if (!checkLogin()) {
                    return;
                }
                if (!TextUtils.isEmpty(serverId) && !serverId.equals("0")) {
                    // When the stored flag reads NO, RongIM is initialised and contact_service is
                    // saved as YES before the chat opens.
                    if ("NO".equals(UserPrefs.getContactService())) {
                        RongIM.init(activity);
                        SPUtils.setValue("contact_service", (Object) "YES");
                    }
                    //启动会话界面
                    KefuActivity.startGroupChat(activity, serverId);

                } else {
                    // Reached when serverId is empty, null or "0".
                    CustomerServiceUtils.openCustomerService(activity);
                }

            }

            break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }

    /**
     * 展开商家详细
     */
    private void expandDetail() {
        tvShowDetail.setText("收起");
        // Clearing the ellipsis and raising the limit to 30 lines shows the brand text in full, up
        // to that many lines.
        tvBrandText.setEllipsize(null);
        tvBrandText.setMaxLines(30);
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.show_top);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShowDetail.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 合上商家详细详情
     */
    private void collapseDetail() {
        tvShowDetail.setText("查看品牌故事");
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.show_below);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShowDetail.setCompoundDrawables(null, null, drawable, null);
        // Returns the text to two lines ending in an ellipsis, reversing expandDetail.
        tvBrandText.setMaxLines(2);
        tvBrandText.setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean checkLogin() {
        // A user id of "0" counts as not logged in. The OrderDialog's submit button opens
        // LoginActivity, and the false result tells the caller to stop.
        if (UserPrefs.getUserId().equals("0")) {
            new OrderDialog(activity, "是否确定登录").setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }).show();
            return false;
        } else {
            return true;
        }

    }
}
