// Stand-in for the app's cloud-storage (OSS) upload, which can't be had: nothing is uploaded, the
// "signed" URL handed back is the local file's file:// URI.
package oss.upload;

import java.io.File;

public class OssSigner {

    public static String signPath(String path, OssPathType type) {
        return new File(path).toURI().toString();
    }
}
