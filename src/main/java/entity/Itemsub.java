package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Item subclass, the level that customer discounts are given on, stored in table "itemsub". It shows as its name.
 */
@Entity
@Table(name = "itemsub")
public class Itemsub implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ItemSubCode", nullable = false)
    private String itemSubCode;
    @Column(name = "ItemSubName", nullable = false)
    private String itemSubName;

    @Override
    public String toString() {
        return itemSubName;
    }
}
