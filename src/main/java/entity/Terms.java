package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Payment terms of a customer or supplier, stored in table "terms". It shows as its name.
 */
@Entity
@Table(name = "terms")
public class Terms implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "TermCode", nullable = false)
    private String termCode;
    @Column(name = "TermName", nullable = false)
    private String termName;

    @Override
    public String toString() {
        return termName;
    }
}
