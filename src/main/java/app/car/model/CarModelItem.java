/*
 * Wraps one car model bean in a public field as its own item type.
 */
package app.car.model;

import com.garvoza.dispensers.rest.bean.CarModelBean;

public class CarModelItem {
    public CarModelBean model;

    public CarModelItem(CarModelBean model) {
        this.model = model;
    }
}
