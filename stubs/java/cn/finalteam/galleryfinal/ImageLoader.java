// Stand-in for the GalleryFinal picker library: the image loader the picker screens draw thumbnails
// with. The stand-in has no picker screens, so it asks nothing of a loader.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
