/*
 * Wraps one car brand bean in a public field as its own item type.
 */
package app.car.model;

import com.garvoza.dispensers.rest.bean.CarBrandBean;

public class CarBrandItem {
    public CarBrandBean brand;

    public CarBrandItem(CarBrandBean brand) {
        this.brand = brand;
    }
}
