/*
 * Wraps the Universal-Image-Loader singleton. initImageLoader must run once before any display
 * call, since the library refuses to display through an uninitialised loader. Both display methods
 * go through checkUrl and one shared options object, which is also installed as the loader's
 * default. An empty url, or one ending in "null", is turned into null.
 */
package com.alledex.ejmproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 图片加载，基于Universal-Image-Loader。An empty url, or one ending in "null" (a base address
 * joined with a missing path), shows the grey placeholder without a request.
 */
public class ImageLoadProxy {

    /**
     * Built once, on first use, and then reused by every call.
     */
    private static DisplayImageOptions options;

    public static void initImageLoader(Context context) {
        // Threads run below normal priority. LIFO order loads the most recently requested image
        // first, and only one size of each image is kept in the memory cache. Disk cache files are
        // named by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getOptions())
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(checkUrl(url), imageView, getOptions());
    }

    /**
     * The same for avatars (RoundImageView draws them round).
     */
    public static void displayHeadIcon(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(checkUrl(url), imageView, getOptions());
    }

    private static String checkUrl(String url) {
        // A path that ends in "null" becomes null, so the library shows the empty-uri placeholder
        // and sends no request.
        if (StringUtils.isEmpty(url) || url.endsWith("null")) {
            return null;
        }
        return url;
    }

    private static DisplayImageOptions getOptions() {
        if (options == null) {
            ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#EEEEEE"));
            // One grey drawable serves for loading, empty and failed images. RGB_565 uses 2 bytes
            // per pixel instead of 4, at the cost of transparency.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(placeholder)
                    .showImageForEmptyUri(placeholder)
                    .showImageOnFail(placeholder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return options;
    }
}
