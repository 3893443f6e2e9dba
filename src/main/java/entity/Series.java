package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The last number given out for one code prefix (such as "C-"), stored in table "series".
 */
@Entity
@Table(name = "series")
public class Series implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "SeriesCode", nullable = false)
    private String seriesCode;
    @Column(name = "LastNumber", nullable = false)
    private int lastNumber;

    public Series() {
    }

    public Series(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public int getLastNumber() {
        return lastNumber;
    }

    public void setLastNumber(int lastNumber) {
        this.lastNumber = lastNumber;
    }
}
