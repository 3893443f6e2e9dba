/*
 * Maps a withdrawal record to table withdrawalsummary, keyed by its withdrawal number and linked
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
 * Stock withdrawn for a customer, stored in table "withdrawalsummary".
 */
@Entity
@Table(name = "withdrawalsummary")
public class Withdrawalsummary implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "WithdrawalNo", nullable = false)
    private String withdrawalNo;
    /**
     * The setter takes a Customer entity, not a code, and on persist its key is what is written to
     * this row's CustomerCode column.
     */
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
