package router;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Chain withParam/withIntParam and from or fromFragment, then call navigate. The context given to
 * from must be an Activity, because navigation casts it.
 */
public interface RouteBuilder {

    /**
     * 跳转参数配置
     * @param key 参数名
     * @param value 参数值
     * @return 连缀本实例对象
     */
    RouteBuilder withParam(String key, String value);

    /**
     * 跳转参数配置
     * @param key 参数名
     * @param value 参数值
     * @return 连缀本实例对象
     */
    RouteBuilder withIntParam(String key, int value);

    /**
     * 配置来源上下文
     * @param context 全局上下文
     * @param path 跳转路径
     * @return 连缀本实例对象
     */
    RouteBuilder from(Context context, String path);

    /**
     * 配置Fragment来源以及数据回传
     * @param fragment fragment
     * @param path 跳转路径
     * @param requestCode 请求码
     * @return 连缀本实例对象
     */
    RouteBuilder fromFragment(Fragment fragment, String path, int requestCode);

    /**
     * 进行路由跳转
     */
    void navigate();
}
