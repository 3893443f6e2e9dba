package lookup;

import java.awt.Frame;

import javax.persistence.EntityManager;

/**
 * Lookup of customers. The caller's condition is added to the query's WHERE clause.
 */
public class CustomerDialog extends LookupDialog {

    public CustomerDialog(Frame parent, String extraCondition, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Customers");
        query.append(" SELECT customer.CustomerCode 'Code', customer.CustomerName 'Name', customer.Address 'Address' ");
        query.append("   FROM customer ");
        query.append("  WHERE 1 = 1 ").append(extraCondition);
        query.append("  ORDER BY customer.CustomerName ");
    }
}
