// Stand-in for the GalleryFinal picker library: the options of the picker and crop screens. The
// stand-in has no such screens, so the options are taken and dropped.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setCropWidth(int width) {
            return this;
        }

        public Builder setCropHeight(int height) {
            return this;
        }

        public Builder setCropReplaceSource(boolean replace) {
            return this;
        }

        public Builder setForceCrop(boolean force) {
            return this;
        }

        public Builder setForceCropEdit(boolean edit) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
