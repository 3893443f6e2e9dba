package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the program, stored in table "user". The start signs one in (LoginInfo).
 */
@Entity
@Table(name = "user")
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "UserCode", nullable = false, length = 15)
    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    @Override
    public String toString() {
        return userCode;
    }
}
