package ui.banner;

/**
 * Implemented by each banner entry; supplies the image shown and its jump target.
 */
public interface BannerItem {

    /**
     * 获取banner图片地址
     *
     * @return banner图片地址
     */
    String getBannerImgUrl();

    /**
     * 获取点击banner跳转的页面地址
     *
     * @return banner跳转页面地址
     */
    String getBannerJumpUrl();
}
