/*
 * Supplies each banner page's view: createView builds one ImageView per holder and UpdateUI hands
 * the page's string to ImageLoadProxy to load into it.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.alledex.ejmproject.utils.ImageLoadProxy;

/**
 * Banner page: one centre-cropped image. Callers pass complete image URLs.
 */
public class BannerImageHolder implements Holder<String> {
    /**
     * Set in createView; UpdateUI relies on it, so createView must be called first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoadProxy.displayImage(data, imageView);
    }
}
