/*
 * Adapts Glide to the UnicornImageLoader interface so bitmaps can be fetched either by blocking or
 * by callback. Both paths build the same request options from the application context held in
 * AppContainer. They keep Glide's memory cache on, turn its disk cache off, and size the bitmap to
 * the caller's width and height.
 */
package com.ixrodex.yxsh.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrodex.cloudcity.AppContainer;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {

     @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Blocks the calling thread until Glide finishes. A load failure or an interruption is
        // printed and becomes a null return, while any other exception reaches the caller.
        try {
            // With the disk cache off, a bitmap that is no longer in memory is fetched and decoded
            // from uri again.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(width,height);
            return Glide.with(AppContainer.appContext)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width,height);
        Glide.with(AppContainer.appContext)
                .asBitmap()
                .load(uri)
                .apply(options)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return true;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Runs only when the load succeeds; a null listener is simply not
                        // notified.
                        if (listener != null)listener.onLoadComplete(bitmap);
                    }
                });
    }
}
