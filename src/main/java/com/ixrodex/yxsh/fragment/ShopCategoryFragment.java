/*
 * Shows one shop's profile page with name, industry, address, a collapsible description, an
 * optional video cover and a list of shop images. initView reads the shop id from the arguments
 * and sets up the image options and the image list. initData requests the shop info. For request
 * id 201, onSuccess parses the reply and passes it to initSetData, which fills the views and
 * stores the video path and chat id that onViewClicked uses later. The flag field keeps the
 * description's expanded or collapsed state between clicks.
 */
package com.ixrodex.yxsh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.KefuActivity;
import com.ixrodex.yxsh.activity.ShopImagePreviewActivity;
import com.ixrodex.yxsh.adapter.ShopCategoryAdapter;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.bean.ShopOtherInfoResponse;
import com.ixrodex.yxsh.utils.CustomerServiceUtils;
import com.ixrodex.yxsh.utils.PreferencesUtil;
import com.ixrodex.yxsh.utils.UserPrefs;
import com.peldevia.retrofit.util.JsonUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryFragment extends BaseFragment {
    @BindView(R.id.mRecyclerViewCategory)
    RecyclerView mRecyclerViewCategory;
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
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.ivVideoImage)
    ImageView ivVideoImage;
    /**
     * Set in onCreateView and used in onDestroyView, so it must be non-null by the time the view
     * is destroyed.
     */
    Unbinder unbinder;
    private ShopCategoryAdapter adapter;
    private String shopId;
    private RequestOptions options;
    /**
     * Filled only when the response has a non-empty video path, and otherwise keeps its previous
     * value (null on first load). The cover image click plays this path.
     */
    private String videoPath;
    /**
     * Chat id copied from the response. An empty value or "0" sends the customer label to the
     * generic customer service instead of a group chat.
     */
    private String serverId;
    /**
     * false means the description is collapsed, so the next click on the detail label expands it.
     * Each click flips it.
     */
    boolean flag=false;

    /**
     * Stores the shop id under the "id" argument key, which initView reads back. Arguments are
     * restored by the framework when the fragment is recreated, so the id is kept.
     */
    public static ShopCategoryFragment getInstance(String id) {
        ShopCategoryFragment shopCategoryFragment = new ShopCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        shopCategoryFragment.setArguments(bundle);
        return shopCategoryFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are absent when the fragment is built without the factory. shopId then stays
        // null and is passed to the request as is.
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getString("id");
        }
        // Shared by every cover image load: the memory cache stays on, the decoded resource is
        // cached on disk, and one loading picture serves as both placeholder and error image.
        options = new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();

        // Turns off the list's own vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewCategory.setLayoutManager(linearLayoutManager);
        // Starts empty. Rows arrive through setNewData in initSetData, and the empty layout shows
        // while there is no data.
        adapter = new ShopCategoryAdapter(getActivity(), new ArrayList<>());
        adapter.bindToRecyclerView(mRecyclerViewCategory);
        adapter.setEmptyView(R.layout.y_layout_list_empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's whole image list and the tapped index go to the preview activity,
                // so it opens with all images and the tapped position.
                List<String> dataList = adapter.getData();
                ArrayList<String> imageList = (ArrayList<String>) dataList;
                ActivityUtils.startActivity(new Intent(getActivity(), ShopImagePreviewActivity.class)
                        .putExtra("imageurl", imageList)
                        .putExtra("position", position));
            }

        });
    }

    @Override
    public void initData() {
        // Requests the shop info for shopId, with this fragment as the callback target.
        ApiRequests.getShopOtherInfo(this, shopId);

    }

    @Override
    public void onSuccess(int requestId, String result) {
        // Base handling runs first, and any other request id is ignored here.
        super.onSuccess(requestId, result);
        if (requestId == 201) {
            // Any exception during parsing or binding ends the update and is logged. Views set before
            // the failing step keep their new values.
            try {
                ShopOtherInfoResponse response = JsonUtils.fromJson(result, ShopOtherInfoResponse.class);
                initSetData(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initSetData(ShopOtherInfoResponse response) {
        // Every value below comes from the response's single list object.
        ShopOtherInfoResponse.ListBean data = response.getList();
        // An empty or null video path hides the whole video block and skips the cover load.
        if (TextUtils.isEmpty(data.getVideo_path())) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            videoPath=data.getVideo_path();
            // The cover shown for the video is the shop background image from the response.
            Glide.with(getActivity())
                    .load(data.getShop_back())
                    .apply(options)
                    .into(ivVideoImage);
        }
        // The title is a fixed prefix, a separator bar and the shop name. For example, a shop name
        // "Alpha" gives the prefix followed by " |Alpha".
        tvShopTitle.setText("品牌故事" + " |" + data.getShop_name());
        tvLabelName.setText(data.getShop_name());
        tvBrandText.setText(data.getShop_desc_text());
        tvLabelAddress.setText(data.getShop_address());
        tvLabelSort.setText(data.getIndustry());

        // No images hides both the images heading and the list. Otherwise both are shown and the
        // adapter's data is replaced.
        if (data.getShop_images().size() == 0) {
            tvShopImage.setVisibility(View.GONE);
            mRecyclerViewCategory.setVisibility(View.GONE);
        } else {
            tvShopImage.setVisibility(View.VISIBLE);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
            adapter.setNewData(data.getShop_images());
        }
        // Assigned last, so if an earlier step throws, the customer click keeps using the previous
        // id.
        serverId=data.getMima_id();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopcategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the base class builds the view, and the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown. A second unbind of the same
        // binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_show_detail, R.id.tvLabelCustomer, R.id.ivVideoImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggle example: flag starts false, so the first click expands the description and
            // sets flag true, and the second click collapses it and sets flag false again.
            case R.id.tv_show_detail:
                if(flag){
                    ShowDetailTop();
                }else{
                    ShowDetailBelow();
                }
                flag=!flag;
                break;
            case R.id.tvLabelCustomer:
                // Returns without doing anything when isJion() is false.
                if(!isJion()) return;
                // An empty or "0" chat id means there is no chat target, so the generic customer
                // service opens instead.
                if (TextUtils.isEmpty(serverId)||serverId.equals("0")){
                    CustomerServiceUtils.openCustomerService(getActivity());
                }else{
                    // The chat SDK is initialized only when the stored preference reads "NO".
                    // Writing "YES" afterwards stops later clicks from initializing it again. A
                    // null preference matches neither value and skips the init.
                    if ("NO".equals(UserPrefs.getContactService())) {
                        RongIM.init(getActivity());
                        PreferencesUtil.putValue("contact_service", (Object) "YES");
                    }
                    KefuActivity.startGroupChat(getActivity(),serverId);
                }

                break;
            case R.id.ivVideoImage:
                // Plays videoPath through the picture selector's external video player. videoPath
                // is set only when the video block was made visible.
                PictureSelector.create(ShopCategoryFragment.this).externalPictureVideo(videoPath);
                break;
        }
    }

    /**
     * Expanded state: no ellipsis and up to 30 lines of description, with the collapse label and
     * the show_top icon.
     */
    private void ShowDetailBelow() {
        tvShowDetail.setText("收起");
        tvBrandText.setEllipsize(null);
        tvBrandText.setMaxLines(30);
        Drawable drawable=getResources().getDrawable(R.mipmap.show_top);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first or the icon would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvShowDetail.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * Collapsed state: the description is cut to two lines ending in an ellipsis, with the
     * original label and the show_below icon.
     */
    private void ShowDetailTop() {
        tvShowDetail.setText("查看品牌故事");
        Drawable drawable=getResources().getDrawable(R.mipmap.show_below);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvShowDetail.setCompoundDrawables(null,null,drawable,null);
        tvBrandText.setMaxLines(2);
        tvBrandText.setEllipsize(TextUtils.TruncateAt.END);
    }
}
