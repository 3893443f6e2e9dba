/*
 * Sales order header keyed by a SalesOrderNo string with no generator, linked to one customer.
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
 * Sales order of a customer, stored in table "salesordersummary".
 */
@Entity
@Table(name = "salesordersummary")
public class Salesordersummary implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "SalesOrderNo", nullable = false)
    private String salesOrderNo;
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    /**
     * Sets the owning side of the link that Customer.salesordersummaryList is mapped by. Without
     * it, the CustomerCode column stays null.
     */
    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
