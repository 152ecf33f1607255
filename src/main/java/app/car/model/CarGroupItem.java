/*
 * Wraps one car group bean in a public field as its own item type.
 */
package app.car.model;

import com.garvoza.dispensers.rest.bean.CarGroupBean;

public class CarGroupItem {
    public CarGroupBean group;

    public CarGroupItem(CarGroupBean group) {
        this.group = group;
    }
}
