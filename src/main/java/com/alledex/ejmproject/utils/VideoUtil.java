/*
 * Caches one downloaded video in a "video" folder under the app's internal files directory, and
 * stores a video type setting in shared preferences. The static block creates the folder when the
 * class loads, so the other methods can assume it is there. save writes a stream under a file name
 * unless that name already exists, and clears the folder before writing. Because of that clearing,
 * getLocalVideo can simply return the first file it lists.
 */
package com.alledex.ejmproject.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alledex.ejmproject.MyApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoUtil {
    private static final String root = "/video";

    static {
        // Runs once when the class is first used; mkdir creates only this one level, under the
        // files directory.
        File file = new File(MyApplication.context().getFilesDir() + root);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public static void setVideoType(int videoType) {
        SharedPreConfig.getInstance().setValueByKey(MyApplication.getInstance(), "videoType", String.valueOf(videoType));
    }

    /**
     * Reads the value that setVideoType stored as a string. A missing or empty value falls back to
     * type 1, and a non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    public static int getVideoType() {
        String videoType = SharedPreConfig.getInstance().getValueByKey(MyApplication.getInstance(), "videoType");
        if (!TextUtils.isEmpty(videoType)) {
            return Integer.valueOf(videoType);
        }
        return 1;
    }


    /**
     * Returns the text after the last slash, so "/a/b/clip.mp4" gives "clip.mp4". A path with no
     * slash is returned whole, because lastIndexOf gives -1 and the substring then starts at 0.
     */
    public static String getVideoName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static boolean exists(String filename) {
        File file = new File(MyApplication.context().getFilesDir() + root + "/" + filename);
        return file.exists();
    }

    public static void save(String filename, InputStream inputStream) {
        // A file with the same name counts as already cached, and the stream is not read.
        // Otherwise the older videos are removed first, so the new file is the only one in the
        // folder.
        if (exists(filename)) {
            return;
        } else {
            deleteAll();
        }

        File file = new File(MyApplication.context().getFilesDir() + root + "/" + filename);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            inputStream.close();
            fos.close();
        } catch (IOException e) {
            // On an I/O error, both streams are closed with further errors ignored. The partial
            // file is then deleted, so exists will not report a truncated video as cached.
            closeQuietly(fos);
            closeQuietly(inputStream);
            file.delete();
            Log.e("VideoUtil", e.getMessage());
        }
    }

    /**
     * Does nothing for null. It swallows IOException so that cleanup in save cannot throw a second
     * error.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns null when the folder is empty or cannot be listed. Which file comes first follows
     * the order that listFiles returns.
     */
    public static File getLocalVideo() {
        File[] files =  new File(MyApplication.context().getFilesDir() + root).listFiles();
        if (files != null && files.length > 0) {
            return files[0];
        }
        return null;
    }

    /**
     * Deletes the direct entries of the folder and keeps the folder itself.
     */
    public static void deleteAll() {
        File[] files =  new File(MyApplication.context().getFilesDir() + root).listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                f.delete();
            }
        }
    }

}
