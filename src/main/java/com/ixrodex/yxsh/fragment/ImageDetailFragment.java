/*
 * Shows one image, loaded from a URL, in a zoomable PhotoView: a tap on the photo finishes the
 * host activity, and a long press asks whether to save the image to the gallery. newInstance
 * stores the URL in the arguments, and initView reads it back, so the fragment needs those
 * arguments to show anything. Saving works from the view's current contents, not from the URL.
 */
package com.ixrodex.yxsh.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.yxsh.base.BaseFragment;
import com.ixrodex.yxsh.utils.AppUtils;
import com.ixrodex.yxsh.utils.BitmapUtil;
import com.ixrodex.cloudcity.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {


    @BindView(R.id.image)
    PhotoView image;
    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Read from the arguments in initView; it is null when no arguments were set.
     */
    private String mImageUrl;
    private PhotoViewAttacher mAttacher;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();

        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments the URL is null, and that null is passed on to Glide.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;

        image.setOnPhotoTapListener((photoView, x, y) -> getActivity().finish());
        image.setOnPhotoTapListener((photoView, x, y) -> getActivity().finish());
        // Memory caching stays on, and the disk cache keeps the decoded resource, so reopening the
        // same URL can skip the download.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getActivity()).load(mImageUrl).apply(requestOptions).into(image);
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImage();
                return false;
            }
        });

    }

    private void saveImage() {
        // Only the positive button saves: it builds a bitmap from the PhotoView as it now stands
        // and writes it to the gallery; the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.hint_prompt));
        builder.setMessage(R.string.label_save_native);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //保存图片
                Bitmap bitmap = AppUtils.captureView(image);
                BitmapUtil.saveBitmapToGallery(getActivity(), bitmap);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initData() {

    }


}
