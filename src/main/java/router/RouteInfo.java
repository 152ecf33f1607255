/*
 * Holds one route's registration data: the key it is looked up by, the activity class it opens,
 * the query-to-extra mappings and the flags that RouteUtils.buildIntent reads while building the
 * Intent.
 */
package router;

/**
 * path must equal the host-plus-path form from RouteUtils.parsePath, because it is the lookup key.
 * queryKeys, extraKeys and paramTypes are parallel: query key i fills extra extraKeys[i], typed by
 * paramTypes[i].
 */
public class RouteInfo {
    // 路由路径
    private String path;
    // 目标类对象
    private Class target;
    // 查询参数
    private String[] queryKeys;
    // 启动参数名
    private String[] extraKeys;
    // 启动参数类型
    private String[] paramTypes;
    // 是否需要登录
    private boolean needLogin;
    // 是否需要SingleTop栈
    private boolean singleTop;
    // 是否需要清理栈
    private boolean clearTop;
    // 参数是否需要再解码一次
    private boolean decodeParams;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Class getTargetClass() {
        return target;
    }

    public void setTargetClass(Class target) {
        this.target = target;
    }

    public String[] getQueryKeys() {
        return queryKeys;
    }

    public void setQueryKeys(String[] queryKeys) {
        this.queryKeys = queryKeys;
    }

    public String[] getExtraKeys() {
        return extraKeys;
    }

    public void setExtraKeys(String[] extraKeys) {
        this.extraKeys = extraKeys;
    }

    /**
     * buildIntent compares these ignoring case against d, b, l, f and double; any other type
     * string puts the value in as a String.
     */
    public String[] getParamTypes() {
        return paramTypes;
    }

    public void setParamTypes(String[] paramTypes) {
        this.paramTypes = paramTypes;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isSingleTop() {
        return singleTop;
    }

    public void setSingleTop(boolean singleTop) {
        this.singleTop = singleTop;
    }

    /**
     * When true, buildIntent adds both FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
     */
    public boolean isClearTop() {
        return clearTop;
    }

    public void setClearTop(boolean clearTop) {
        this.clearTop = clearTop;
    }

    /**
     * When true, buildIntent decodes each query value once more, after Uri.getQueryParameter has
     * already decoded it once.
     */
    public boolean isDecodeParams() {
        return decodeParams;
    }

    public void setDecodeParams(boolean decodeParams) {
        this.decodeParams = decodeParams;
    }
}
