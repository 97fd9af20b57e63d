package com.alledex.ejmproject.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.utils.VideoUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Downloads the splash picture or video (extra "url") on a worker thread and keeps it through
 * VideoUtil, which SplashActivity plays on the next start.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        try {
            Response<ResponseBody> response = Api.getIndexService().downloadFile(url).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                VideoUtil.save(VideoUtil.getVideoName(url), body.byteStream());
            }
        } catch (IOException e) {
            Log.e("DownloadService", "download failed: " + url, e);
        }
    }
}
