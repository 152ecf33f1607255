/*
 * Keeps the Fragment it was constructed with for getFragment. It also builds OrderListService from
 * a supplied RestClient, the one service it offers.
 */
package app.di2;

import android.support.v4.app.Fragment;

import com.garvoza.dispensers.rest.service.OrderListService;
import com.garvoza.network.rest.RestClient;

public class FragmentModule {

    /**
     * This is not null-checked; getFragment returns whatever was passed in, including null.
     */
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    OrderListService createOrderListService(RestClient restClient) {
        return restClient.create(OrderListService.class);
    }
}
