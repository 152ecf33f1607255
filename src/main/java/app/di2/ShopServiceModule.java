/*
 * Holds the Context given at construction and builds the shop-side REST services, each by passing
 * its class literal to RestClient.create on a RestClient supplied by the caller. Unlike
 * CoreServiceModule, it creates no RestClient itself, so the matching factories need a RestClient
 * provider from elsewhere.
 */
package app.di2;

import android.content.Context;

import com.garvoza.dispensers.rest.service.H5Service;
import com.garvoza.dispensers.rest.service.LoginService;
import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.dispensers.rest.service.MessageService;
import com.garvoza.dispensers.rest.service.NewPayService;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.rest.RestClient;

public class ShopServiceModule {

    /**
     * Read by ContextFactory.get, which throws a NullPointerException if this is null; the
     * constructor does not check it.
     */
    private Context context;

    public ShopServiceModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Package-private like the other create methods here, so only code in app.di2, such as
     * LoginServiceFactory, can call it.
     */
    LoginService createLoginService(RestClient restClient) {
        return restClient.create(LoginService.class);
    }

    NewPayService createNewPayService(RestClient restClient) {
        return restClient.create(NewPayService.class);
    }

    MessageService createMessageService(RestClient restClient) {
        return restClient.create(MessageService.class);
    }

    H5Service createH5Service(RestClient restClient) {
        return restClient.create(H5Service.class);
    }

    ShopActivitiesService createShopActivitiesService(RestClient restClient) {
        return restClient.create(ShopActivitiesService.class);
    }

    MarketingToolsService createMarketingToolsService(RestClient restClient) {
        return restClient.create(MarketingToolsService.class);
    }
}
