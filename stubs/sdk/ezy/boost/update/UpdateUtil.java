// Stand-in for the ezy update library (ezy.boost.update, JitPack only, not served): where update
// packages are downloaded, and their removal.
package ezy.boost.update;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class UpdateUtil {

    /** Deletes the update packages downloaded before. */
    public static void clean(Context context) {
        File dir = downloadDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".apk")) {
                file.delete();
            }
        }
    }

    static File downloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
