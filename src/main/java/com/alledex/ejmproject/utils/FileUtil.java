/*
 * Turns local image files or paths into a multipart form body for upload, one part per file under
 * the field "files". OkHttp's builder throws IllegalStateException when no part was added, so an
 * empty list, or paths that are all empty, fails at build().
 */
package com.alledex.ejmproject.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传工具。Every file is one form part named "files".
 */
public class FileUtil {

    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("files", file.getName(), body);
        }
        return builder.build();
    }

    /**
     * Empty paths (the "add" placeholders of the picture grids) are skipped.
     */
    public static MultipartBody pathsToMultipartBody(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            if (StringUtils.isNotEmpty(path)) {
                files.add(new File(path));
            }
        }
        return filesToMultipartBody(files);
    }
}
