/*
 * One transfer line keyed by a database-generated ID. Many lines point to one Transfersummary
 * through the TransferNo column.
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
 * One item line of a stock transfer, stored in table "transfer".
 */
@Entity
@Table(name = "transfer")
public class Transfer implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the database on insert, so it is null before persist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "TransferID", nullable = false)
    private Integer transferID;
    /**
     * The owning side, so the TransferNo column is written from the key of the entity held here.
     */
    @JoinColumn(name = "TransferNo", referencedColumnName = "TransferNo")
    @ManyToOne
    private Transfersummary transferNo;
}
