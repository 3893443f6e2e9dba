/*
 * Checks the customer panel's two-way binding. Its discount list follows the customer it is given,
 * each text field both shows and writes back one customer property, and the status combo, the
 * vatable check box and the salesman lookup follow their properties too. Both tests reset the
 * database and give the panel its own entity manager.
 */
package panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.*;

import entity.Customer;
import entity.Salesman;

import java.beans.PropertyDescriptor;
import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import lookup.BaseLookup;

import org.junit.Test;

/** The customer panel shows a customer's discounts and edits every bound property. */
public class CustomerPanelTest {

    @Test
    public void showingACustomerListsItsDiscounts() {
        reset();
        sql("INSERT INTO itemsub VALUES ('IS1', 'Tiles'), ('IS2', 'Paint')");
        sql("INSERT INTO customer (CustomerCode, CustomerName, Status, CreatedID, CreatedDate) VALUES ('C-0001', 'Acme', 'A', 'ADMIN', NOW()), ('C-0002', 'Bolt', 'A', 'ADMIN', NOW())");
        sql("INSERT INTO customerdiscount (CustomerCode, ItemSubCode) VALUES ('C-0001', 'IS2'), ('C-0002', 'IS1'), ('C-0001', 'IS1')");
        EntityManager entityManager = entityManager();
        CustomerPanel panel = new CustomerPanel(entityManager);
        // Before any customer is set, the panel already holds discount entities that its entity
        // manager manages, loaded when the panel is built.
        assertTrue(entityManager.contains(panel.getCustomerdiscountlist().get(0)));
        Customer customer = entityManager.find(Customer.class, "C-0001");
        onEdt(() -> panel.setEntity(customer));
        // C-0001 has two of the three discount rows, so the list narrows to those two. It is
        // compared with the customer's own list as a set, because the order may differ.
        assertEquals(2, panel.getCustomerdiscountlist().size());
        assertEquals(new HashSet<>(customer.getCustomerDiscountList()), new HashSet<>(panel.getCustomerdiscountlist()));
        // Clearing the entity empties the list.
        onEdt(() -> panel.setEntity(null));
        assertTrue(panel.getCustomerdiscountlist().isEmpty());
    }

    @Test
    public void fieldsShowAndEditEveryBoundProperty() throws Exception {
        reset();
        sql("INSERT INTO salesman VALUES ('S1', 'Juan Cruz')");
        EntityManager entityManager = entityManager();
        CustomerPanel panel = new CustomerPanel(entityManager);
        Customer customer = new Customer();
        onEdt(() -> panel.setEntity(customer));
        String[][] fields = {{"customerCodeField", "customerCode"}, {"customerNameField", "customerName"},
            {"addressField", "address"}, {"addressField2", "address2"}, {"phoneNo1Field", "phoneNo1"}, {"emailField", "email"},
            {"contactPersonField", "contactPerson"}, {"positionField", "position"}, {"faxField", "faxNo"}, {"tinField", "tin"},
            {"businessCodeField", "businessCode"}, {"accountNoField", "accountNo"}, {"accountNameField", "accountName"}};
        // Each pair is a field name and the Customer property bound to it. A value set through the
        // property's setter must show in the field, and text typed in the field must come back
        // through the getter. The field name is the assertion message, so a failure points at the
        // field.
        for (String[] pair : fields) {
            JTextField field = find(panel, pair[0]);
            PropertyDescriptor property = new PropertyDescriptor(pair[1], Customer.class);
            property.getWriteMethod().invoke(customer, "shown " + pair[1]);
            assertEquals(pair[0], "shown " + pair[1], field.getText());
            onEdt(() -> field.setText("typed " + pair[1]));
            assertEquals(pair[0], "typed " + pair[1], property.getReadMethod().invoke(customer));
        }
        JComboBox status = find(panel, "statusField");
        assertEquals("Active", status.getSelectedItem());
        onEdt(() -> status.setSelectedItem("Inactive"));
        assertEquals('I', customer.getStatus());
        onEdt(() -> ((JCheckBox) find(panel, "vatableField")).setSelected(true));
        assertTrue(customer.isVatable());
        // Setting the salesman entity directly on the customer shows the salesman's name, not its
        // code, in the lookup's text field.
        customer.setSalesManCode(entityManager.find(Salesman.class, "S1"));
        assertEquals("Juan Cruz", ((JTextField) find((BaseLookup) find(panel, "salesmanCodeField"), "lookupText")).getText());
    }
}
