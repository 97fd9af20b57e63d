package com.alledex.ejmproject.ucrop;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts ImagePickerActivity. The picked absolute paths come back to onActivityResult under
 * PICK_REQUEST_CODE (10607) as the "data" string list. In single mode with isneedcrop, the
 * picture is cropped first and the path is the cropped file; a crop error comes back as
 * UCrop.RESULT_ERROR.
 */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int PICK_REQUEST_CODE = 10607;
    /**
     * Most pictures in multi mode, read when build() is called.
     */
    public static int DEFAULT_PICKSIZE = 9;

    static final String EXTRA_PICK_MODE = "pickMode";
    static final String EXTRA_PICK_SIZE = "pickSize";
    static final String EXTRA_NEED_CROP = "isneedcrop";
    static final String EXTRA_NEED_CAMERA = "isneedcamera";
    static final String EXTRA_SQUARE_CROP = "isSqureCrop";
    static final String EXTRA_ACTIONBAR_COLOR = "actionBarcolor";
    static final String EXTRA_STATUSBAR_COLOR = "statusBarcolor";
    static final String EXTRA_UCROP_OPTIONS = "ucropOptions";

    public static class Builder {
        private Activity activity;
        private Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, ImagePickerActivity.class);
        }

        public Builder pickMode(int mode) {
            intent.putExtra(EXTRA_PICK_MODE, mode);
            return this;
        }

        public Builder isneedcrop(boolean needCrop) {
            intent.putExtra(EXTRA_NEED_CROP, needCrop);
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            intent.putExtra(EXTRA_NEED_CAMERA, needCamera);
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            intent.putExtra(EXTRA_SQUARE_CROP, squareCrop);
            return this;
        }

        public Builder actionBarcolor(int color) {
            intent.putExtra(EXTRA_ACTIONBAR_COLOR, color);
            return this;
        }

        public Builder statusBarcolor(int color) {
            intent.putExtra(EXTRA_STATUSBAR_COLOR, color);
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            intent.putExtra(EXTRA_UCROP_OPTIONS, options.getOptionBundle());
            return this;
        }

        /**
         * Opens the picker.
         */
        public void build() {
            intent.putExtra(EXTRA_PICK_SIZE, DEFAULT_PICKSIZE);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
