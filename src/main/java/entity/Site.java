package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Branch or warehouse that stock is kept at, stored in table "site". It shows as its name.
 */
@Entity
@Table(name = "site")
public class Site implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "SiteCode", nullable = false)
    private String siteCode;
    @Column(name = "SiteName", nullable = false)
    private String siteName;

    @Override
    public int hashCode() {
        return siteCode != null ? siteCode.hashCode() : 0;
    }

    // Two sites are the same site when their codes match.
    @Override
    public boolean equals(Object object) {
        return object instanceof Site && siteCode != null && siteCode.equals(((Site) object).siteCode);
    }

    @Override
    public String toString() {
        return siteName;
    }
}
