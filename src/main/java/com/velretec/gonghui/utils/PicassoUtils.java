/*
 * Loads images into ImageView widgets through Picasso, from a path or URL string, a resource id or
 * a File. Each loader gets Picasso's shared instance for the context, builds one request and hands
 * it to into(), so loading runs asynchronously and fills the view when done. Variants add a
 * placeholder and an error image, either passed per call or taken from the class-wide ids set
 * through the singleton. Some also scale with centerCrop or centerInside, sized to the view by
 * fit(). The class-wide ids are read at call time, so set them before using the Defult loaders.
 */
package com.velretec.gonghui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 功 能：加载图片工具类
 */
public class PicassoUtils {
    /**
     * Holder idiom: the nested class is initialized, and the instance built, only when getInstance
     * first reads its field, and JVM class initialization runs that creation once without explicit
     * locking.
     */
    private static class singleHolder {
        private static PicassoUtils picassoUtilsMy = new PicassoUtils();
    }


    public static PicassoUtils getInstance() {
        return singleHolder.picassoUtilsMy;
    }

    /**
     * Instance field on the singleton; setEmpty_url replaces its value.
     */
    private String empty_url = "empty_url";

    private boolean isUrlsEmpty(String... urls) {
        return urls == null || urls.length == 0 || urls[0] == null || urls[0].length() == 0;
    }

    /**
     * Gives the first url, or the literal "empty_url" when the array is null or has no elements,
     * or when its first element is null or an empty string; elements after the first are ignored.
     */
    private String checkAndHandleUrl(String... urls) {
        return isUrlsEmpty(urls) ? "empty_url" : urls[0];
    }

    public void setEmpty_url(String empty_url) {
        this.empty_url = empty_url;
    }

    /*********** 设置默认加载与加载失败显示的资源id **********/
    private static int placeHolderImage;//加载中显示的资源id
    /**
     * Both ids are static, so one value is shared by every caller even though the setters are
     * reached through the instance; each stays 0 until its setter runs.
     */
    private static int errorImage;//加载失败显示的资源id

    /**
     * Writes the static field, so the new id applies to every later Defult call anywhere in the
     * app.
     */
    public void setPlaceHolderImage(int placeHolderImage) {
        PicassoUtils.placeHolderImage = placeHolderImage;
    }

    public void setErrorImage(int errorImage) {
        PicassoUtils.errorImage = errorImage;

    }

    /*********** 单独图片加载 **********/
    public static void loadImage(Context context, String path, ImageView imageView) {
        // Picasso.with returns the library's shared instance for the context, so repeated calls
        // reuse its cache and worker threads; into() also cancels any earlier request still
        // pending on the same ImageView.
        Picasso.with(context).load(path).into(imageView);
    }

    /**
     * The int overloads treat the value as a drawable resource id, not as a path.
     */
    public static void loadImage(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).into(imageView);
    }

    public static void loadImage(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).into(imageView);
    }

    /*********** 自定义加载失败图片&占位图片 **********/
    public static void loadImage(Context context, String path, int placeHolderImage, int errorImage, ImageView imageView) {
        // The placeholder is shown while loading and is replaced by the error image if the load
        // fails.
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }

    public static void loadImage(Context context, int path, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }

    public static void loadImage(Context context, File file, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(file).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }

    /*********** 默认占位图片&加载失败的图片的 **********/
    public static void loadImageDefult(Context context, String path, ImageView imageView) {
        // Matches the five-argument String version but takes the static ids from
        // setPlaceHolderImage and setErrorImage, so those must hold real resource ids first.
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }

    public static void loadImageDefult(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }

    public static void loadImageDefult(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).into(imageView);
    }


    /*********** 单独的centerCrop **********/
    public static void loadCenterCrop(Context context, String path, ImageView imageView) {
        // fit() defers the load until the ImageView has been measured and then resizes to its
        // bounds, which gives centerCrop the target size it needs; centerCrop fills both
        // dimensions and crops the overflow.
        Picasso.with(context).load(path).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCrop(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCrop(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).centerCrop().fit().into(imageView);
    }

    /**
     * Same crop as above, plus per-call placeholder and error images.
     */
    public static void loadCenterCrop(Context context, String path, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCrop(Context context, int path, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCrop(Context context, File file, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(file).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }

    /*********** 默认占位图片&加载失败的图片&centerCrop **********/
    public static void loadCenterCropDefult(Context context, String path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCropDefult(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }

    public static void loadCenterCropDefult(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerCrop().fit().into(imageView);
    }


    /*********** 单独的centerInside **********/
    public static void loadCenterInside(Context context, String path, ImageView imageView) {
        // centerInside scales the image so all of it lies within the measured view bounds, keeping
        // its aspect ratio, so one axis may be left short when the ratios differ.
        Picasso.with(context).load(path).centerInside().fit().into(imageView);
    }

    public static void loadCenterInside(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).centerInside().fit().into(imageView);
    }

    public static void loadCenterInside(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).centerInside().fit().into(imageView);
    }

    public static void loadCenterInside(Context context, String path, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }

    public static void loadCenterInside(Context context, int path, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }

    public static void loadCenterInside(Context context, File file, int placeHolderImage, int errorImage, ImageView imageView) {
        Picasso.with(context).load(file).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }

    /*********** 默认占位图片&加载失败的图片&centerInside **********/
    public static void loadCenterInsideDefult(Context context, String path, ImageView imageView) {
        // Uses the static placeholder and error ids, like the other Defult loaders.
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }

    public static void loadCenterInsideDefult(Context context, int path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }

    public static void loadCenterInsideDefult(Context context, File path, ImageView imageView) {
        Picasso.with(context).load(path).placeholder(placeHolderImage).error(errorImage).centerInside().fit().into(imageView);
    }


}
