/*
 * Declares one injection entry point per fragment type. Instances come from
 * ActivityInjector.createFragmentInjector with a FragmentModule, so fragment injection hangs below
 * the activity injector, which in turn comes from AppInjector. A fragment hands itself to the
 * overload for its own class to get its dependencies filled.
 */
package app.di;

import com.garvoza.dispensers.ui.goodslist.carSelect.brand.CarBrandSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.group.CarGroupSelectFragment;
import com.garvoza.dispensers.ui.goodslist.carSelect.model.CarModelSelectFragment;
import com.garvoza.dispensers.ui.goodslist.screening.ScreeningFragment;
import com.garvoza.dispensers.ui.main.fragment.activities.ActivitiesFragment;
import com.garvoza.dispensers.ui.main.fragment.activities.fragments.ActivitiesListFragment;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragment;
import com.garvoza.dispensers.ui.main.fragment.mall.MallListFragment;
import com.garvoza.dispensers.ui.main.fragment.order.OrderListFragment;
import com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.ShowAllOrderFragment;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsFragment;
import com.garvoza.dispensers.ui.marketingtools.createcards.fragment.CardListFragment;
import com.garvoza.dispensers.ui.purchase.BuyOrderListFragment;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerFragment;

/**
 * fragment依赖注入器
 */
public interface FragmentInjector {

    /**
     * The overload is fixed at compile time by the argument's declared type. A fragment typed only
     * as a base class will not compile against these methods, and a subclass of a listed fragment
     * matches its parent's method. Adding a fragment therefore means adding a method here.
     */
    void inject(CarBrandSelectFragment fragment);

    void inject(CarGroupSelectFragment fragment);

    void inject(CarModelSelectFragment fragment);

    void inject(ScreeningFragment fragment);

    void inject(ActivitiesFragment fragment);

    void inject(ActivitiesListFragment fragment);

    void inject(MainFragment fragment);

    void inject(MallListFragment fragment);

    void inject(OrderListFragment fragment);

    void inject(ShowAllOrderFragment fragment);

    void inject(MarketingToolsFragment fragment);

    void inject(CardListFragment fragment);

    void inject(BuyOrderListFragment fragment);//采购列表

    void inject(ServiceManagerFragment fragment);
}
