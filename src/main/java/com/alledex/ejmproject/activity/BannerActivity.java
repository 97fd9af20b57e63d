/*
 * Shows an image carousel built from a fixed list of five image URLs, with page dots centred below
 * it and a toast naming the tapped page. The carousel turns pages automatically only between
 * onResume and onPause.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BannerImageHolder;
import com.alledex.ejmproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_banner);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleText("test");
        // Page order follows the order of this list.
        List<String> urls = new ArrayList<>();
        urls.add("https://t10.baidu.com/it/u=3788779911,1615615104&fm=175&app=25&f=JPEG?w=370&h=320&s=4AA03C621B4272DC495858DF0300E060");
        urls.add("https://t12.baidu.com/it/u=243139652,788876608&fm=175&app=25&f=JPEG?w=370&h=320&s=92B06C2326E271BDCA38B9DF030080A0");
        urls.add("https://t11.baidu.com/it/u=289436983,1081162127&fm=175&app=25&f=JPEG?w=370&h=320&s=92906E276EF259A55C3091D30300C0A1");
        urls.add("https://t10.baidu.com/it/u=2866778508,3737622478&fm=175&app=25&f=JPEG?w=370&h=320&s=82A07E22F06344AD0D104993030080A2");
        urls.add("https://t11.baidu.com/it/u=3721978255,778194542&fm=175&app=25&f=JPEG?w=370&h=320&s=98AC7C32F42054ACC61048C70300A0A2");
        // The creator builds one BannerImageHolder per page, and the holder loads each URL. The
        // indicator array gives the normal and focused dot drawables, in that order.
        convenientBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        },urls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    /**
     * Auto-turning starts here with 3000 ms between pages and stops in onPause, so it only runs
     * while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    /**
     * Shows the position reported by the carousel for the tapped page.
     */
    @Override
    public void onItemClick(int position) {
        Toast.makeText(this, position + " Clicked!", Toast.LENGTH_SHORT).show();
    }
}
