/*
 * Bottom-anchored product spec sheet. The constructor inflates and binds the layout and shows the
 * product's price, name and main picture. It builds a "selected" label from the SKU ids that have
 * an entry in SkuCache.skuBeans, and lists the SKU options in a RecyclerView through
 * AdapterDialogGoodsSpec. The two-argument updateData repeats that fill with new data on the
 * existing dialog, while the one-argument form only rewrites the price line. The submit button
 * acts only after setOnSubmitClickListener installs a handler, which closes the dialog after the
 * caller's listener runs.
 */
package com.ixrodex.yxsh.dialog;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.adapter.AdapterDialogGoodsSpec;
import com.ixrodex.yxsh.bean.GoodsBySkuInfo;
import com.ixrodex.yxsh.bean.GoodsDetailsiInfo;
import com.ixrodex.yxsh.bean.SkuInfo;
import com.ixrodex.yxsh.cache.SkuCache;

public class GoodsDialog extends AlertDialog {
    /**
     * Kept for the Glide load and the new adapter created in the two-argument updateData.
     */
    Context context;
    /**
     * Replaced, never updated in place, whenever updateData receives a new spec list.
     */
    private AdapterDialogGoodsSpec adapter;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.submit)
    Button submit;

    public GoodsDialog(Context context, GoodsDetailsiInfo.GoodsBean authBean, SkuInfo skuInfo) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_goods, null);
        ButterKnife.bind(this, view);
        view.setMinimumWidth(ScreenUtils.getScreenWidth());
        goods_price.setText("￥" + authBean.getPrepaid_money());
        // Glide then loads the same address into the same view, with a placeholder, which replaces
        // what setImageURI set here.
        avatar.setImageURI(Uri.parse(authBean.getZhu_pic()));
        // Memory caching stays on, only the decoded resource is cached on disk, the loading
        // picture is both the placeholder and the error image, and dontAnimate turns off the
        // fade-in.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic).dontAnimate();
        Glide.with(context).load(authBean.getZhu_pic()).apply(options).into(avatar);
        goods_name.setText(authBean.getPrepaid_name());
        String name="已选择：";
        // Each SKU id found in the cache appends its name plus a space, and ids with no cache
        // entry are skipped. Example: ids 3 and 7 with only 7 cached under the name red give the
        // prefix followed by "red ".
        for (SkuInfo.ListBean listBean : skuInfo.getList()) {
            if (SkuCache.skuBeans.get(listBean.getId()) != null) {
                name+=SkuCache.skuBeans.get(listBean.getId()).getName() + " ";
            }
        }
        guige.setText(name);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The list does not take part in nested scrolling, so an enclosing scrolling parent does
        // not receive its scroll gestures.
        recyclerview.setNestedScrollingEnabled(false);
        adapter = new AdapterDialogGoodsSpec(context, skuInfo.getList());
        recyclerview.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setView(view);
        Window dialogWindow = getWindow();
        //设置Dialog位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this for chaining; the caller's listener runs before dismiss, so an exception it
     * throws keeps the sheet open.
     */
    public GoodsDialog setOnSubmitClickListener(final View.OnClickListener listener) {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Only the price text changes, and it uses a different prefix from the constructor's; the
     * name, picture and spec label stay as they were.
     */
    public void updateData(GoodsBySkuInfo info) {
        goods_price.setText("更改￥" + info.getPrepaid_money());
    }

    /**
     * Refreshes the price, name, image and spec label, and sets a new adapter for the new spec
     * list.
     */
    public void updateData(GoodsDetailsiInfo.GoodsBean authBean, SkuInfo skuInfo) {
        goods_price.setText("￥" + authBean.getPrepaid_money());
        // Unlike the constructor, this load applies no RequestOptions, so no placeholder, error
        // image or disk strategy is set.
        Glide.with(context).load(authBean.getZhu_pic()).into(avatar);
        goods_name.setText(authBean.getPrepaid_name());
        String name="已选择：";
        for (SkuInfo.ListBean listBean : skuInfo.getList()) {
            if (SkuCache.skuBeans.get(listBean.getId()) != null) {
                name+=SkuCache.skuBeans.get(listBean.getId()).getName() + " ";
            }
        }
        guige.setText(name);
        adapter = new AdapterDialogGoodsSpec(context, skuInfo.getList());
        recyclerview.setAdapter(adapter);

    }

    /**
     * Changes only the submit button's label and returns this for chaining.
     */
    public GoodsDialog setbtnText(String str) {
        submit.setText(str);
        return this;
    }
}
