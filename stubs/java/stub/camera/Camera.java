/* Stand-in for the device camera, which a Robolectric run does not have: the scan screen takes its frame from
 * here, and a run hands it the image it wants scanned (hand), or none (the screen then shows its hint). */
package stub.camera;

import android.graphics.Bitmap;

public class Camera {

    private static Bitmap frame;

    public static void hand(Bitmap image) {
        frame = image;
    }

    /** The frame handed last, taken once; null when none was handed. */
    public static Bitmap takeFrame() {
        Bitmap image = frame;
        frame = null;
        return image;
    }
}
