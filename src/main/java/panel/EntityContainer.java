/*
 * Holds one customer and one brand as bean properties and fires a named change when either is
 * replaced, so listeners such as bindings on customer or brand paths switch to the new object.
 */
package panel;

import entity.Brand;
import entity.Customer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Holds the entity that a panel shows, so that its bindings (${customer.…}, ${brand.…}) follow when
 * the panel is given another one.
 */
public class EntityContainer {
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private Customer customer;
    private Brand brand;

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        Customer oldCustomer = this.customer;
        this.customer = customer;
        // Setting the same customer again sends no event, as PropertyChangeSupport skips equal
        // non-null old and new values.
        changeSupport.firePropertyChange("customer", oldCustomer, customer);
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        Brand oldBrand = this.brand;
        this.brand = brand;
        changeSupport.firePropertyChange("brand", oldBrand, brand);
    }
}
