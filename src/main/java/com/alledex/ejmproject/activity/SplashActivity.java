/*
 * Shows a welcome screen and then opens MainActivity: a local file from VideoUtil is played as a
 * video when the stored type is 2 or shown as an image otherwise, and with no local file a bundled
 * default image is shown. Images leave after a 3-second delayed message, the video when playback
 * completes, and the skip button at once; each path ends in toMainActivity, which starts
 * MainActivity and finishes this screen. A playback error deletes the local files, calls
 * VideoUtil.setVideoType(1) and falls back to the default image. Pause and resume save and restore
 * the playback position and report page events to MobclickAgent.
 */
package com.alledex.ejmproject.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.VideoUtil;
import com.alledex.ejmproject.view.FullScreenVideoView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 欢迎页面
 */
public class SplashActivity extends Activity {

    @BindView(R.id.vv_welcome)
    FullScreenVideoView vvWelcome;
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    /**
     * Playback position in milliseconds saved in onPause; 0 means onResume simply starts playback.
     */
    private int mPlayingPos = 0;
    /**
     * Read once when the activity is constructed, so a later setVideoType call does not change it
     * for this instance.
     */
    private int type = VideoUtil.getVideoType();

    /**
     * Every message leads to skip(), whatever its what value; the image paths post message 0 with
     * a 3000 ms delay.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            skip();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        File videoFile = VideoUtil.getLocalVideo();
        if (videoFile == null) {
            displayDefaultImage();
        } else {
            // 类型2为视频,其余按图片显示
            if (type == 2) {
                playVideo(videoFile);
            } else {
                displayImage(videoFile);
            }
        }
    }

    /**
     * 显示默认欢迎图片
     */
    private void displayDefaultImage() {
        ivWelcome.setVisibility(View.VISIBLE);
        ivWelcome.setImageResource(R.mipmap.ic_welcome);
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * 显示本地欢迎图片
     */
    private void displayImage(File file) {
        ivWelcome.setVisibility(View.VISIBLE);
        ivWelcome.setImageURI(Uri.fromFile(file));
        handler.sendEmptyMessageDelayed(0, 3000);
    }


    /**
     * 播放欢迎视频
     */
    private void playVideo(File file) {
        vvWelcome.setVisibility(View.VISIBLE);
        vvWelcome.setVideoPath(file.getAbsolutePath());
        vvWelcome.start();
        vvWelcome.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                toMainActivity();
            }
        });
        vvWelcome.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener does not
                // fire and open MainActivity on top of the fallback image.
                vvWelcome.stopPlayback();
                vvWelcome.setVisibility(View.GONE);
                VideoUtil.deleteAll();
                VideoUtil.setVideoType(1);
                displayDefaultImage();
                return true;
            }
        });
    }

    /**
     * 跳到主界面
     */
    @OnClick(R.id.tv_skip)
    public void skip() {
        toMainActivity();
    }

    /**
     * 跳转到主页面
     */
    private void toMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        if (type == 2) {
            // The position must be read before stopPlayback, which releases the player.
            mPlayingPos = vvWelcome.getCurrentPosition();// 记录VideoView当前播放位置
            vvWelcome.stopPlayback();
        }
        super.onPause();
        // Page end is reported on each pause and page start on each resume, with the class name as
        // the page name.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        if (type == 2) {
            // Playback is restarted and then moved to the saved position, which is cleared so the
            // next resume without a saved value starts from the beginning.
            if (mPlayingPos > 0) {
                vvWelcome.start();
                vvWelcome.seekTo(mPlayingPos);
                mPlayingPos = 0;
            } else {
                vvWelcome.start();
            }
        }
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁后不再触发延时跳转
        handler.removeCallbacksAndMessages(null);
        // Only the video path has a player to stop; the null check covers a destroy before the
        // views were bound.
        if (type == 2) {
            if (vvWelcome != null) {
                vvWelcome.stopPlayback();
            }
        }
    }
}
