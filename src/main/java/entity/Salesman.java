package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Salesman that a customer is served by, stored in table "salesman". It shows as its name.
 */
@Entity
@Table(name = "salesman")
public class Salesman implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "SalesManCode", nullable = false)
    private String salesManCode;
    @Column(name = "SalesManName", nullable = false)
    private String salesManName;

    public String getSalesManName() {
        return salesManName;
    }

    @Override
    public String toString() {
        return salesManName;
    }
}
