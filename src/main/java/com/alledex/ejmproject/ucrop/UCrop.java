package com.alledex.ejmproject.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts UCropActivity, which crops the source picture centrally to the aspect ratio and writes
 * it to the destination. The answer comes to onActivityResult under REQUEST_CROP: RESULT_OK with
 * getOutput(data), or RESULT_ERROR with getError(data).
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.alledex.ejmproject.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.alledex.ejmproject.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.alledex.ejmproject.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.alledex.ejmproject.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.alledex.ejmproject.ucrop.AspectRatioY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.alledex.ejmproject.ucrop.CompressionFormat";
    static final String EXTRA_STATUS_BAR_COLOR = "com.alledex.ejmproject.ucrop.StatusBarColor";
    static final String EXTRA_TOOLBAR_COLOR = "com.alledex.ejmproject.ucrop.ToolbarColor";

    private Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * E.g. (1, 1) for a square. Without it the picture keeps its own ratio.
     */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        /**
         * Format of the written file; JPEG when not set.
         */
        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }
    }
}
