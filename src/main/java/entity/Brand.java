/*
 * Maps one row of the brand table as a persistable entity keyed by a text brand code, with name,
 * status and creation/update audit fields. Every setter records the old value, assigns the new one
 * and reports the property name with both values through the inherited changeSupport, so bound
 * listeners see each edit. Identity in equals and hashCode rests on brandCode alone. Before
 * saving, callers can ask getSaveError, which checks the required fields in a fixed order and
 * returns the message for the first one that fails, or the no-error message.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "brand")
@NamedQueries({
    // Brand.findAll returns every brand row, with no filter or ordering.
    @NamedQuery(name = "Brand.findAll", query = "SELECT b FROM Brand b") })
public class Brand extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // The primary key, and the only field that equals and hashCode read, so changing it on an
    // instance held in a hash-based collection moves it to a different bucket.
    @Id
    @Basic(optional = false)
    @Column(name = "BrandCode", nullable = false, length = 30)
    private String brandCode;
    @Basic(optional = false)
    @Column(name = "BrandName", nullable = false, length = 45)
    private String brandName;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    // Non-null column; only the no-arg constructor gives it a value ('A'), the others take it as
    // given or leave it unset.
    @Column(name = "Status", nullable = false)
    private char status;

    // Status is assigned after the inherited create() runs, so a new brand built this way always
    // starts with status 'A'.
    public Brand() {
        this.create();
        this.status = 'A';
    }

    // Sets only the key: create() is not called, status stays at the char default of zero and the
    // audit fields stay null, which is enough for equality checks against stored brands.
    public Brand(String brandCode) {
        this.brandCode = brandCode;
    }

    // Assigns fields directly, so no property-change events fire and create() is not called.
    public Brand(String brandCode, String brandName, char status, String createdID, Date createdDate) {
        this.brandCode = brandCode;
        this.brandName = brandName;
        this.createdID = createdID;
        this.createdDate = createdDate;
        this.status = status;
    }

    public String getBrandCode() {
        return brandCode;
    }

    // The old value is read before the assignment so listeners get both the previous and the new
    // code.
    public void setBrandCode(String brandCode) {
        String oldBrandCode = this.brandCode;
        this.brandCode = brandCode;
        changeSupport.firePropertyChange("brandCode", oldBrandCode, brandCode);
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        String oldBrandName = this.brandName;
        this.brandName = brandName;
        changeSupport.firePropertyChange("brandName", oldBrandName, brandName);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldCreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    @Override
    public int hashCode() {
        // Null code hashes to 0, matching equals, where two brands with null codes compare equal.
        int hash = 0;
        hash += (brandCode != null ? brandCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Brand)) {
            return false;
        }
        Brand other = (Brand) object;
        // Returns false only on a mismatch: with this code "B1", other "B1" passes; this null and
        // other "B1" fails; both null passes and the method returns true.
        if ((this.brandCode == null && other.brandCode != null) || (this.brandCode != null && !this.brandCode.equals(other.brandCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the brand name rather than the key, and gives null for a brand whose name is not
        // yet set.
        return this.brandName;
    }

    @Override
    public Object getPrimarykey() {
        return brandCode;
    }

    @Override
    public String getSaveError() {
        // The code is rejected only when null, while the name is also rejected when empty; for
        // code "B1" and name "" the result is the Brand Name message.
        if (brandCode == null) {
            return msgValueRequired("Brand Code");
        }
        if (brandName == null || brandName.isEmpty()) {
            return msgValueRequired("Brand Name");
        }
        return msgNoError();
    }
    
}
