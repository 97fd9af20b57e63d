/*
 * Builds and fills one page of a ConvenientBanner carousel. createView builds the page in code: a
 * full-size, center-cropped image with a 120dp shade image laid over its bottom edge. UpdateUI
 * then loads the given string into that image. The views live in fields, so UpdateUI works only on
 * a holder whose createView has already run.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.SizeUtil;

public class BannerViewHolder implements Holder<String> {
    private ImageView imageView;
    private ImageView shade;
    private RelativeLayout relativeLayout;
    @Override
    public View createView(Context context) {
        relativeLayout = new RelativeLayout(context);
        imageView = new ImageView(context);
        imageView.setId(R.id.iv_banner);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);

        shade = new ImageView(context);
        // 120dp is converted to pixels by SizeUtil, so the shade height scales with screen
        // density.
        RelativeLayout.LayoutParams shadeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(120f));
        shadeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shade.setLayoutParams(shadeParams);
        shade.setImageResource(R.drawable.bg_alpha);
        // FIT_XY stretches the shade drawable to fill the full width and the 120dp height.
        shade.setScaleType(ImageView.ScaleType.FIT_XY);

        // Order matters: views added later draw on top, so the shade covers the lower part of the
        // image.
        relativeLayout.addView(imageView);
        relativeLayout.addView(shade);
        return relativeLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The string goes to the loader unchanged, with no host prefix added as the adapters do,
        // so callers must supply a complete address.
        ImageLoadProxy.displayImage(data,imageView);
    }
}
