// Stand-in for the GalleryFinal picker library. Picking and cropping are device screens, absent here:
// the picker reports nothing picked (no callback, as when the user backs out) unless a test has handed
// it a photo path with setPickedPhotoPath; then picking answers that path, and cropping answers the
// photo it is given, uncropped.
package cn.finalteam.galleryfinal;

import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static String pickedPhotoPath;

    /** For tests only: the path the picker answers from now on; null for nothing picked. */
    public static void setPickedPhotoPath(String path) {
        pickedPhotoPath = path;
    }

    public static void init(CoreConfig coreConfig) {
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        answer(requestCode, pickedPhotoPath, callback);
    }

    public static void openCrop(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        answer(requestCode, pickedPhotoPath != null ? photoPath : null, callback);
    }

    private static void answer(int requestCode, String path, OnHanlderResultCallback callback) {
        if (path != null && callback != null) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(path);
            List<PhotoInfo> result = Collections.singletonList(photo);
            callback.onHanlderSuccess(requestCode, result);
        }
    }

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
