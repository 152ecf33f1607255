/*
 * Builds the app's core REST service objects. createRestClient makes a RestClient with
 * RestClient.Timeout.LONG. Each of the fourteen service methods turns a supplied RestClient into a
 * service by passing its class literal to RestClient.create. The module holds no state; the
 * factories in this package call these package-private methods and decide how clients are shared.
 */
package app.di2;

import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.dispensers.rest.service.ActivitiesService;
import com.garvoza.dispensers.rest.service.AppService;
import com.garvoza.dispensers.rest.service.CarSelectListService;
import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.dispensers.rest.service.MainService;
import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.dispensers.rest.service.PayService;
import com.garvoza.dispensers.rest.service.PurchaseOrderService;
import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.rest.RestClient;

public class CoreServiceModule {

    /**
     * Returns a new RestClient on each call. RestClientFactory.get calls this directly, so any
     * reuse of one client has to come from whatever wraps that factory.
     */
    RestClient createRestClient() {
        return new RestClient(RestClient.Timeout.LONG);
    }

    /**
     * The RestClient arrives as a parameter rather than being built here. The service and the
     * client that issues its calls therefore come from whichever provider the calling factory
     * holds.
     */
    MainService createMainService(RestClient restClient) {
        return restClient.create(MainService.class);
    }

    UserService createUserService(RestClient restClient) {
        return restClient.create(UserService.class);
    }

    ReportService createReportService(RestClient restClient) {
        return restClient.create(ReportService.class);
    }

    PurchaseOrderService createPurchaseOrderService(RestClient restClient) {
        return restClient.create(PurchaseOrderService.class);
    }

    MallService createMallService(RestClient restClient) {
        return restClient.create(MallService.class);
    }

    PayService createPayService(RestClient restClient) {
        return restClient.create(PayService.class);
    }

    /**
     * AppService, like every other service here, is whatever RestClient.create returns for the
     * class. The matching factory throws if that is null.
     */
    AppService createAppService(RestClient restClient) {
        return restClient.create(AppService.class);
    }

    ServiceManagerService createServiceManagerService(RestClient restClient) {
        return restClient.create(ServiceManagerService.class);
    }

    AccountManagerService createAccountManagerService(RestClient restClient) {
        return restClient.create(AccountManagerService.class);
    }

    CarSelectListService createCarSelectListService(RestClient restClient) {
        return restClient.create(CarSelectListService.class);
    }

    GoodsListService createGoodsListService(RestClient restClient) {
        return restClient.create(GoodsListService.class);
    }

    RechargeDiscountsService createRechargeDiscountsService(RestClient restClient) {
        return restClient.create(RechargeDiscountsService.class);
    }

    ActivitiesService createActivitiesService(RestClient restClient) {
        return restClient.create(ActivitiesService.class);
    }

    /**
     * Adding a service means adding a method of this shape plus a factory in app.di2 that calls
     * it, because the method is not public.
     */
    MemberService createMemberService(RestClient restClient) {
        return restClient.create(MemberService.class);
    }

}
