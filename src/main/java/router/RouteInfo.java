package router;

/**
 * path must equal the host-plus-path form from RouteUtils.parsePath, because it is the lookup key.
 * queryKeys, paramKeys and paramTypes are parallel: query key i fills extra paramKeys[i], typed by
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
    private String[] paramKeys;
    // 启动参数类型
    private String[] paramTypes;
    // 是否需要登录
    private boolean requiresLogin;
    // 是否需要SingleTop栈
    private boolean singleTop;
    // 是否需要清理栈
    private boolean clearStack;

    public String getPath() {
        return path;
    }

    /**
     * Changing path after register leaves the map entry under its old key.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public Class getTarget() {
        return target;
    }

    public void setTarget(Class target) {
        this.target = target;
    }

    public String[] getQueryKeys() {
        return queryKeys;
    }

    public void setQueryKeys(String[] queryKeys) {
        this.queryKeys = queryKeys;
    }

    public String[] getParamKeys() {
        return paramKeys;
    }

    public void setParamKeys(String[] paramKeys) {
        this.paramKeys = paramKeys;
    }

    public String[] getParamTypes() {
        return paramTypes;
    }

    public void setParamTypes(String[] paramTypes) {
        this.paramTypes = paramTypes;
    }

    public boolean isRequiresLogin() {
        return requiresLogin;
    }

    public void setRequiresLogin(boolean requiresLogin) {
        this.requiresLogin = requiresLogin;
    }

    public boolean isSingleTop() {
        return singleTop;
    }

    public void setSingleTop(boolean singleTop) {
        this.singleTop = singleTop;
    }

    public boolean isClearStack() {
        return clearStack;
    }

    public void setClearStack(boolean clearStack) {
        this.clearStack = clearStack;
    }
}
