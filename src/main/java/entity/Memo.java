/*
 * Memo keyed by a MemoNo string, with separate links to a supplier and to a customer. The join
 * columns default to nullable, so either link may be empty.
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
 * Debit or credit memo of a supplier or customer, stored in table "memo".
 */
@Entity
@Table(name = "memo")
public class Memo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "MemoNo", nullable = false)
    private String memoNo;
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;

    /**
     * Setting this is what stores the CustomerCode link, since the Customer's memo list is only
     * the mapped side.
     */
    public void setCustomerCode(Customer customerCode) {
        this.customerCode = customerCode;
    }
}
