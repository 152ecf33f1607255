package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.BankCityBean;
import com.garvoza.dispensers.rest.bean.BankNameBean;
import com.garvoza.dispensers.rest.request.BankInfoSaveReq;
import com.garvoza.dispensers.rest.response.BankBean;
import com.garvoza.dispensers.rest.response.MsgCode;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:店主银行账户及退出登录
 */
public interface UserService {

    /**
     * 获取门店银行账户，未绑定时bankInfo为空
     */
    @GET("/shop-care/shopkeeper/bank/getBankInfo/1.0")
    Observable<BankBean> getBankInfo(@Query("shopId") String shopId);

    /**
     * 获取银行列表
     */
    @GET("/shop-care/shopkeeper/bank/getBankList/1.0")
    Observable<List<BankNameBean>> getBankList();

    /**
     * 获取开户城市列表
     */
    @GET("/shop-care/shopkeeper/bank/getBankCityList/1.0")
    Observable<List<BankCityBean>> getBankCityList();

    /**
     * 绑定银行账户时向预留手机号发送验证码
     */
    @GET("/shop-care/shopkeeper/bank/getVerifyCode/1.0")
    Observable<MsgCode> getVerifyCodeForOwner(@Query("shopId") String shopId, @Query("phone") String phone);

    /**
     * 保存银行账户
     */
    @POST("/shop-care/shopkeeper/bank/saveBankInfo/1.0")
    Observable<String> saveBankInfo(@Body BankInfoSaveReq request);

    /**
     * 退出登录
     */
    @GET("/shop-care/shopkeeper/login/logout/1.0")
    Observable<Void> requestLogout();
}
