package storage;

import android.os.Environment;

import java.io.File;

/**
 * 本地存储目录
 */
public class StorageConfig {

    /**
     * Pictures the app saves for sharing.
     */
    public static final File imageDir = new File(Environment.getExternalStorageDirectory(), "dispensers/images");
}
