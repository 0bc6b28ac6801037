/*
 * Immutable load settings built with Builder. build copies the builder's corner radius, which
 * stays 0 if corner is never called.
 */
package com.hjq.base.imagloader;

/**
 *    desc   : 图片加载配置
 */
public final class ImageLoaderOptions {

    /** 圆角，单位 px，0 为直角 */
    private final int mCorner;

    private ImageLoaderOptions(Builder builder) {
        mCorner = builder.mCorner;
    }

    public int getCorner() {
        return mCorner;
    }

    public static final class Builder {

        private int mCorner;

        public Builder corner(int corner) {
            mCorner = corner;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
