package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A Uri other apps may write to: the app's FileProvider ("<package>.fileprovider", paths in
 * res/xml/file_paths.xml) from Android 7, a file Uri before.
 */
public class StorageUtil {

    public static Uri getFileUri(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
