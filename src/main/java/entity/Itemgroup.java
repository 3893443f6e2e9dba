/*
 * Reference entity keyed by its group code, which lists and combo boxes show by its name.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Item group, stored in table "itemgroup". It shows as its name.
 */
@Entity
@Table(name = "itemgroup")
public class Itemgroup implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ItemGroupCode", nullable = false)
    private String itemGroupCode;
    @Column(name = "ItemGroupName", nullable = false)
    private String itemGroupName;

    /**
     * Returns the name, which is null until it is loaded or set.
     */
    @Override
    public String toString() {
        return itemGroupName;
    }
}
