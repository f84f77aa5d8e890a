/*
 * Starts Glide image loads into an ImageView from URL strings, local files, byte arrays or
 * drawable resource ids, tying each request to the lifecycle of the Activity, Fragment or Context
 * passed in. Most loaders first request a thumbnail at 10% of full size, then apply RequestOptions
 * built by the factory methods below. Those options set the placeholder and error drawables and
 * cache the decoded resource on disk. No state is kept between calls; each call builds and starts
 * its own request.
 */
package com.ixrerix.familydoctor.person.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    /**
     * 加载网络图片  Activity环境下
     *
     * @param placeholder
     */
    public static void loadImageActivity(Activity activity, ImageView targetView, String url, int placeholder) {
        // Glide.with(activity) binds the load to the activity's lifecycle, so Glide pauses or
        // clears it when the activity stops or is destroyed. thumbnail(0.1f) decodes the same
        // source at a tenth of its size and shows it until the full image is ready. The one
        // placeholder drawable also serves as the error image.
        Glide.with(activity)
                .load(url)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder))
                .into(targetView);
    }

    /**
     * 加载网络图片  Fragment环境下
     *
     * @param placeholder
     */
    public static void loadImageFragment(Fragment fragment, ImageView targetView, String url, int placeholder) {
        // Same request as the Activity loader, but bound to the support Fragment's lifecycle
        // instead of its host activity.
        Glide.with(fragment)
                .load(url)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder))
                .into(targetView);
    }

    /**
     * 加载Uri网络图片  Context环境下
     *
     * @param placeholder
     */
    public static void loadImageContext(Context context, ImageView targetView, String url, int placeholder, int error) {
        // The two-drawable options add centerCrop and let a failed load show a drawable that
        // differs from the placeholder.
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder, error))
                .into(targetView);
    }

    /**
     * 加载Bitmap byte图片  Context环境下
     *
     * @param placeholder
     */
    public static void loadImageContext(Context context, ImageView targetView, byte[] bitmapByte, int placeholder, int error) {
        // The no-cache options give this request a signature built from the current millisecond
        // time. Each call therefore gets a new cache key and is not matched to entries stored by
        // earlier loads of different bytes.
        Glide.with(context)
                .load(bitmapByte)
                .thumbnail(0.1f)
                .apply(getNoCacheOptions(placeholder, error))
                .into(targetView);
    }


    /**
     * 加载Int资源值图片  Context环境下
     *
     * @param placeholder
     */
    public static void loadImageContext(Context context, ImageView targetView, int intImgID, int placeholder, int error) {
        // Loads a drawable resource id. It is told apart from the placeholder and error ints only
        // by its position in the argument list.
        Glide.with(context)
                .load(intImgID)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder, error))
                .into(targetView);
    }


    /**
     * 加载Uri网络图片  Context环境下
     */
    public static void loadImageContext(Context context, ImageView targetView, String url, int placeholder, int error, final RequestListener listener) {
        // The listener is told when the load fails or its resource is ready. Glide calls it
        // alongside the usual placeholder and error handling.
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder, error))
                .listener(listener)
                .into(targetView);
    }

    /**
     * @param targetView
     * @param url
     * @param defaultImg
     */
    public static void loadImageGif(Context context, ImageView targetView, String url, int defaultImg, final RequestListener listener) {
        // asGif() must come before load() so the result is decoded as an animated GIF; a source
        // that is not a GIF fails and shows the error drawable. defaultImg fills both the
        // placeholder and error slots.
        Glide.with(context)
                .asGif()
                .load(url)
                .thumbnail(0.1f)
                .apply(getGifOptions(defaultImg, defaultImg))
                .listener(listener)
                .into(targetView);
    }


    /**
     * 加载本地文件图片  Context环境下
     *
     * @param defaultImg
     */
    public static void loadImageActivity(Context context, ImageView targetView, File file, int defaultImg) {
        // The single-drawable options set no crop, so Glide scales the file's image according to
        // the ImageView's scaleType.
        Glide.with(context)
                .load(file)
                .thumbnail(0.1f)
                .apply(getOptions(defaultImg))
                .into(targetView);
    }


    /**
     * dontAnimate drops the crossfade, so the image replaces the placeholder at once. RESOURCE
     * stores the decoded, transformed image on disk rather than the original source data.
     */
    public static RequestOptions getOptions(int defaultImg) {
        return new RequestOptions()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    /**
     * centerCrop fills the view's bounds and trims whatever overflows.
     */
    public static RequestOptions getOptions(int defaultImg, int error) {
        return new RequestOptions()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)// 缓存策略
                .centerCrop();
    }

    public static RequestOptions getNoCacheOptions(int defaultImg, int error) {
        return new RequestOptions()
                .dontAnimate()
                .placeholder(defaultImg)
                .error(error)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)// 缓存策略
                .centerCrop();
    }

    /**
     * Same settings as getOptions(int, int) but without dontAnimate, which would keep a GIF still.
     */
    public static RequestOptions getGifOptions(int defaultImg, int error) {
        return new RequestOptions()
                .placeholder(defaultImg)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)// 缓存策略
                .centerCrop();
    }

    public static void loadCircleImage(Context context, final ImageView targetView, String headUrl, int defaultHead) {
        // circleCrop clips the image to a centred circle. The default head drawable serves as both
        // placeholder and error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(defaultHead)
                .error(defaultHead)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);// 缓存策略
        Glide.with(context).load(headUrl).thumbnail(0.1f).apply(options).into(targetView);
    }


    /**
     * 圆角图片
     */
    public static void loadRoundCircleImage(Context context, String headUrl, final ImageView targetView, int defaultHead) {
        RequestOptions headerOptions = new RequestOptions().centerCrop()
                .circleCrop()
                .placeholder(defaultHead)
                .error(defaultHead);
        // The corners are rounded with a 45-pixel radius and a zero margin, applied to all four
        // corners.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(45, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Unlike the other loaders, this request has no thumbnail pass.
        Glide.with(context).load(headUrl).apply(options).into(targetView);
    }


}
