/*
 * Immutable settings made through ImageOptionsBuilder, read by ImageLoader straight from its
 * package-private fields. Every alias setter calls one of three base setters, so a later call
 * under any name overwrites an earlier one.
 */
package image;

/**
 * Placeholder and error drawables (0 = none) and a load priority (kept; ImageLoader runs every
 * load on the io scheduler alike). The builder takes each under
 * several names: placeholder/setPlaceholder/loading/loadingImage/loadingRes,
 * error/errorImage/errorRes/setErrorImage, priority/setPriority.
 */
public class ImageOptions {

    public enum Priority {
        NORMAL, LOW
    }

    /**
     * Package-private so ImageLoader, in the same package, reads the fields without getters.
     */
    final int placeholder;
    final int error;
    final Priority priority;

    private ImageOptions(ImageOptionsBuilder builder) {
        placeholder = builder.placeholder;
        error = builder.error;
        priority = builder.priority;
    }

    public static class ImageOptionsBuilder {
        private int placeholder;
        private int error;
        /**
         * Defaults: int fields start at 0, meaning no placeholder and no error drawable, and
         * priority starts at NORMAL.
         */
        private Priority priority = Priority.NORMAL;

        public ImageOptionsBuilder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public ImageOptionsBuilder setPlaceholder(int resId) {
            // Delegates, so setPlaceholder(a) followed by loading(b) leaves b.
            return placeholder(resId);
        }

        public ImageOptionsBuilder loading(int resId) {
            return placeholder(resId);
        }

        public ImageOptionsBuilder loadingImage(int resId) {
            return placeholder(resId);
        }

        public ImageOptionsBuilder loadingRes(int resId) {
            return placeholder(resId);
        }

        public ImageOptionsBuilder error(int resId) {
            error = resId;
            return this;
        }

        public ImageOptionsBuilder errorImage(int resId) {
            return error(resId);
        }

        public ImageOptionsBuilder errorRes(int resId) {
            return error(resId);
        }

        public ImageOptionsBuilder setErrorImage(int resId) {
            return error(resId);
        }

        public ImageOptionsBuilder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ImageOptionsBuilder setPriority(Priority priority) {
            return priority(priority);
        }

        public ImageOptions build() {
            // Copies the builder's current values, so one builder can produce several option sets
            // and later calls do not change those already built.
            return new ImageOptions(this);
        }
    }
}
