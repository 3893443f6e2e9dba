/*
 * Maps a customer's return record to table withdrawalreturn, keyed by its return number and linked
 * many-to-one to a customer through column CustomerCode.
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
 * Stock that a customer returned, stored in table "withdrawalreturn".
 */
@Entity
@Table(name = "withdrawalreturn")
public class Withdrawalreturn implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ReturnNo", nullable = false)
    private String returnNo;
    /**
     * The link takes a Customer object, and on persist the key of that Customer is written to this
     * row's CustomerCode column.
     */
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
