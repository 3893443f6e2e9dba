/*
 * Each row ties one customer to one item subclass and owns both links. The Customer's cascade-all
 * list saves and removes it along with its customer.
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
 * Discount that a customer gets on an item subclass, stored in table "customerdiscount".
 */
@Entity
@Table(name = "customerdiscount")
public class Customerdiscount implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert, so it is null until the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CustomerDiscountID", nullable = false)
    private Integer customerDiscountID;
    /**
     * The owning side of the customer link, so the CustomerCode column is written from this field.
     */
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;
    @JoinColumn(name = "ItemSubCode", referencedColumnName = "ItemSubCode")
    @ManyToOne
    private Itemsub itemSubCode;
}
