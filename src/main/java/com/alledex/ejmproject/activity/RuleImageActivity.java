/*
 * Shows the activity rules as a single image fetched from a fixed web address into a zoomable
 * PhotoView. After the title bar is styled, the image loader fetches the bitmap asynchronously.
 * The listener then either places the bitmap in the view or shows a failure toast.
 */
package com.alledex.ejmproject.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class RuleImageActivity extends BaseActivity {


    @BindView(R.id.iv_content)
    PhotoView ivContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_rule_image);
        // Binding must follow setContent so ivContent can be found, and it must precede initView,
        // which writes the bitmap into it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText("活动规则");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));


        // The shared loader must already have been initialised with a configuration before
        // getInstance is used here.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // No target size is passed, so the loader falls back to its own default size. The result
        // comes back only through this listener.
        imageLoader.loadImage("http://images.example/EJMProject/20180713/1117251956.jpg", null, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                showToast("图片加载失败");
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                ivContent.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


    }
}
