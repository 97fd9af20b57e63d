/*
 * Provides one shared FileManager that works out storage paths and creates folders. getFilePath
 * fills filePath on its first call through createFile, which also sets the static path_base,
 * path_apk and path_log fields and makes those three folders; until createFile has run, those
 * static paths stay empty strings, so code reading them must run it first.
 */
package com.alledex.ejmproject.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {

    private static final String TAG = FileManager.class.getSimpleName();
    public static FileManager fileManager = null;
    private String filePath = "";
    public static String path_base="";
    public static String path_log=""; //log路径
    public static String path_apk="";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static FileManager getInstance() {
        if (fileManager == null) {
            fileManager = new FileManager();
        }
        return fileManager;
    }

    /**
     * 获取存储路径
     *
     * @return
     */
    public String getFilePath(Context context) {
        // An empty filePath means createFile has not run yet; after that, the cached path, which
        // ends in a separator, is returned.
        if (filePath.equals("")) {
            createFile(context);
        }
        return filePath;
    }

    /**
     * 创建文件（夹）
     */
    public void createFile(Context context) {
        String filePathRoot;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePathRoot = Environment.getExternalStorageDirectory().toString();
        } else {
            filePathRoot = context.getFilesDir().getPath();
        }
        filePath =  filePathRoot + File.separator;
        File file = new File(filePath);
        create(file);

        // The EJM folders always go under external storage, even when the branch above fell back
        // to the internal files directory.
        String basepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        path_base = basepath + "/EJM";
        path_apk = path_base + "/apk";
        path_log = path_base + "/Log";

        makeRootDirectory(path_base);
        makeRootDirectory(path_apk);
        makeRootDirectory(path_log);
    }

    public void create(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            System.out.println("创建文件夹失败：" + filePath);
        }
    }
}
