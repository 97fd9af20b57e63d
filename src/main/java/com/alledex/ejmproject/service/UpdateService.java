package com.alledex.ejmproject.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an APK (extras "Key_App_Name": file name, "Key_Down_Url": address) into the app's
 * external files dir and opens the installer for it.
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String appName = intent.getStringExtra("Key_App_Name");
        String url = intent.getStringExtra("Key_Down_Url");
        File dir = getExternalFilesDir(null);
        File apk = new File(dir != null ? dir : getFilesDir(), appName);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("UpdateService", "download failed: " + response.code());
                    return;
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(apk);
                boolean done = false;
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    done = true;
                } finally {
                    out.close();
                    if (!done) {
                        apk.delete();
                    }
                }
            } finally {
                response.close();
            }
        } catch (IOException e) {
            Log.e("UpdateService", "download failed: " + url, e);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
