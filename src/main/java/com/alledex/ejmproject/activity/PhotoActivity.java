package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows one picture full screen. A tap closes it.
 */
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_photo);
        ButterKnife.bind(this);
        setToolbar(getResources().getColor(R.color.black));
        hideTitle();
        ImageLoadProxy.displayImage(getIntent().getStringExtra("url"), photoView);
    }

    @OnClick(R.id.photo_view)
    public void close() {
        finish();
    }
}
