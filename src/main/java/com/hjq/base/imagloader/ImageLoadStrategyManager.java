/*
 * Eagerly created singleton that wraps Glide for three kinds of ImageView load. The first is a
 * plain load of any model Glide accepts. The second is a URL load that shows one drawable both
 * while loading and on failure. The third is a load shaped by ImageLoaderOptions. Each call ties
 * the request to the ImageView through Glide.with(imageView).
 */
package com.hjq.base.imagloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 *    desc   : 图片加载（Glide）
 */
public final class ImageLoadStrategyManager {

    private static final ImageLoadStrategyManager sInstance = new ImageLoadStrategyManager();

    public static ImageLoadStrategyManager getInstance() {
        return sInstance;
    }

    /**
     * @param data 网络地址、文件路径或资源 id
     */
    public void showImage(ImageView imageView, Object data) {
        Glide.with(imageView).load(data).into(imageView);
    }

    public void showImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public void showImage(ImageView imageView, Object data, ImageLoaderOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // A corner of 0 or less keeps the default options, while a positive corner rounds the
        // bitmap's corners by that many pixels.
        if (options.getCorner() > 0) {
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(options.getCorner()));
        }
        Glide.with(imageView).load(data).apply(requestOptions).into(imageView);
    }
}
