package app.util2;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * Image loader handed to GalleryFinal.init; the picker asks nothing of it.
 */
public class SimpleImageLoader implements ImageLoader {
}
