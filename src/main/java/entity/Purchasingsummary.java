/*
 * Purchase order header keyed by a PurchasingNo string with no generator, so the caller assigns
 * the number before persisting.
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
 * Purchase order placed with a supplier, stored in table "purchasingsummary".
 */
@Entity
@Table(name = "purchasingsummary")
public class Purchasingsummary implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "PurchasingNo", nullable = false)
    private String purchasingNo;
    /**
     * The owning side of the supplier link, written to the SupplierCode column.
     */
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
}
