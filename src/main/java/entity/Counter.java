/*
 * Counter receipt entity keyed by a CounterNo string with no generator. Its customerCode field
 * owns the link that Customer.counterList is mapped by.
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
 * Counter receipt of a customer, stored in table "counter".
 */
@Entity
@Table(name = "counter")
public class Counter implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "CounterNo", nullable = false)
    private String counterNo;
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    /**
     * Setting this writes the CustomerCode join column on save. Adding to the customer's list
     * alone does not.
     */
    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
