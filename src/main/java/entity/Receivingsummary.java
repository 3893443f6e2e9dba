/*
 * Receiving record keyed by a ReceivingNo string with no generator, so the number must be set
 * before persisting.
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
 * Goods received from a supplier, stored in table "receivingsummary".
 */
@Entity
@Table(name = "receivingsummary")
public class Receivingsummary implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ReceivingNo", nullable = false)
    private String receivingNo;
    /**
     * Holds the Supplier entity itself, and its key goes into the SupplierCode column.
     */
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
}
