package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Bank of a customer's or supplier's account, stored in table "bank". It shows as its name.
 */
@Entity
@Table(name = "bank")
public class Bank implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "BankCode", nullable = false)
    private String bankCode;
    @Column(name = "BankName", nullable = false)
    private String bankName;

    @Override
    public String toString() {
        return bankName;
    }
}
