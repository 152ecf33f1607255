/*
 * Configuration response holding the H5 domain and the registration page path, exposed read-only
 * through getters.
 */
package com.garvoza.dispensers.rest.response;

public class Config {
    //h5的域名
    private String h5Domain;
    //注册页的路径
    private String registerUrl;

    public String getH5Domain() {
        return h5Domain;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }
}
