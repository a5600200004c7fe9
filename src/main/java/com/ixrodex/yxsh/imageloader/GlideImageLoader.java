package com.ixrodex.yxsh.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.a.f;
import com.bumptech.glide.e.a.h;
import com.bumptech.glide.e.b.d;
import com.bumptech.glide.e.g;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.i;
import com.ixrodex.cloudcity.AppContainer;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

/**
 * Lets UnicornImageLoader callers load bitmaps through Glide, either blocking or through a
 * listener callback.
 */
public class GlideImageLoader implements UnicornImageLoader {

     @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Blocks until the bitmap is ready. It returns null if loading fails or the wait is
        // interrupted, so callers must handle null.
        try {
            g options = new g()
                    .b(false)
                    .b(i.b)
                    .a(width,height);
            return c_2.b(AppContainer.appContext)
                    .c()
                    .a(uri)
                    .a(options)
                    .a(width, height)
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
        g options = new g()
                .b(false)
                .b(i.b)
                .a(width,height);
        c_2.b(AppContainer.appContext)
                .c()
                .a(uri)
                .a(options)
                .b(new com.bumptech.glide.e.f<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, h<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, h<Bitmap> target, boolean isFirstResource) {
                        // The listener may be null, in which case failures are only swallowed
                        // here.
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return true;
                    }
                })
                .a(new f<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable d<? super Bitmap> transition) {
                        // The same null guard applies. A successful load is reported only through
                        // this callback.
                        if (listener != null)listener.onLoadComplete(bitmap);
                    }
                });
    }
}
