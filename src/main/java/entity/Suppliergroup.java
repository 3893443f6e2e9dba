/*
 * Reference entity keyed by group code, whose description is the text shown for it.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Group of suppliers, stored in table "suppliergroup". It shows as its name.
 */
@Entity
@Table(name = "suppliergroup")
public class Suppliergroup implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "SupplierGroupCode", nullable = false)
    private String supplierGroupCode;
    /**
     * Mapped as not null. Both the getter and toString() return it.
     */
    @Column(name = "SupplierGroupDesc", nullable = false)
    private String supplierGroupDesc;

    public String getSupplierGroupDesc() {
        return supplierGroupDesc;
    }

    /**
     * Combo boxes and lists show the group by this description.
     */
    @Override
    public String toString() {
        return supplierGroupDesc;
    }
}
