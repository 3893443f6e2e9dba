package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Area that a supplier is in, stored in table "area".
 */
@Entity
@Table(name = "area")
public class Area implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "AreaCode", nullable = false)
    private String areaCode;

    @Override
    public String toString() {
        return areaCode;
    }
}
