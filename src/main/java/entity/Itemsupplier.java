/*
 * A row in itemsupplier keyed by a database-generated ID, tied to one supplier through the
 * SupplierCode column.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An item that a supplier supplies, stored in table "itemsupplier".
 */
@Entity
@Table(name = "itemsupplier")
public class Itemsupplier implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY strategy: the database assigns the value on insert, so it is null before persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ItemSupplierID", nullable = false)
    private Integer itemSupplierID;
    /**
     * The owning side of the supplier link, so the SupplierCode column is written from this field.
     */
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
}
