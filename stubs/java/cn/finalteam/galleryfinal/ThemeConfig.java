// Stand-in for the GalleryFinal picker library: the picker screens' theme. Nothing to set here.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
