package com.garvoza.dispensers.app;

/**
 * App-wide settings learnt at run time.
 */
public class AppConfig {

    /**
     * The shopping cart's route or URL, from the mall's jump URLs (MallListPresenter); null until
     * the mall has loaded them.
     */
    public static String shoppingCart;
}
