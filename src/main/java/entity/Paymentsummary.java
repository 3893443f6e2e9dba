/*
 * Payment record keyed by a PaymentNo string, with separate supplier and customer links in their
 * own columns, both nullable by default.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Payment to a supplier or from a customer, stored in table "paymentsummary".
 */
@Entity
@Table(name = "paymentsummary")
public class Paymentsummary implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "PaymentNo", nullable = false)
    private String paymentNo;
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    /**
     * Stores the CustomerCode link. Customer.paymentsummaryList only mirrors it, so this field
     * must be set for the link to be saved.
     */
    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
