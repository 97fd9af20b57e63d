// Stand-in for the ezy update library (ezy.boost.update, JitPack only, not served): check() GETs the
// URL with OkHttp on a background thread, hands the body to the parser on the main thread and, when
// hasUpdate is set, asks in an AlertDialog; "立即更新" downloads url with the DownloadManager (its
// notification opens the package when done). No answer, a parse error or no update shows nothing.
package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private static final String TAG = "UpdateManager";

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean wifiOnly;
        private String url;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Unused: the DownloadManager shows its own notification. */
        public Builder setNotifyId(int notifyId) {
            return this;
        }

        public void check() {
            if (wifiOnly && !onWifi()) {
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w(TAG, "check failed: " + url, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    response.close();
                    if (!response.isSuccessful()) {
                        Log.w(TAG, "check failed: " + url + " " + response.code());
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                UpdateInfo info = parser.parse(body);
                                if (info != null && info.hasUpdate) {
                                    showDialog(info);
                                }
                            } catch (Exception e) {
                                Log.w(TAG, "parse failed", e);
                            }
                        }
                    });
                }
            });
        }

        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        private void showDialog(final UpdateInfo info) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + info.versionName)
                    .setMessage(info.updateContent)
                    .setCancelable(info.isIgnorable)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download(info);
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }

        /**
         * The md5 and size fields are ignored here, while the library verifies the downloaded
         * package against md5.
         */
        private void download(UpdateInfo info) {
            String name = "update-" + info.versionCode + ".apk";
            File dir = UpdateUtil.downloadDir(context);
            if (dir != null) {
                new File(dir, name).delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url))
                    .setTitle("发现新版本 " + info.versionName)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }
    }
}
