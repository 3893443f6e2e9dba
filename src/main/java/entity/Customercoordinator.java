/*
 * Maps one contact person attached to a customer, stored in the customercoordinator table under a
 * database-generated integer key. The coordinator holds the Customer entity itself through a
 * required many-to-one join on the CustomerCode column, plus optional contact name, number and
 * position and the shared status and audit fields. Each setter captures the old value, assigns the
 * new one and fires a named property change through the inherited changeSupport. Equality and
 * hashing use only the generated ID, so the answers of equals and hashCode change once the row is
 * inserted and the ID is set. getSaveError checks customer, contact name and contact number in
 * that order before a save.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "customercoordinator")
@NamedQueries({
    // Customercoordinator.findAll returns every coordinator row with no filter, across all
    // customers.
    @NamedQuery(name = "Customercoordinator.findAll", query = "SELECT c FROM Customercoordinator c")})
public class Customercoordinator extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY generation the database assigns the value on insert, so the field is null on a
    // new instance until it has been persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "CustomerCoordinatorID", nullable = false)
    private Integer customerCoordinatorID;
    // Holds the related Customer object, not its code string; the CustomerCode column stores the
    // key, and optional=false with nullable=false means a coordinator cannot be stored without a
    // customer.
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode", nullable = false)
    @ManyToOne(optional = false)
    private Customer customerCode;
    // Nullable in the mapping, yet getSaveError demands a contact person and number; only the
    // position is truly optional.
    @Column(name = "ContactPerson")
    private String contactPerson;
    @Column(name = "ContactPersonNumber")
    private String contactPersonNumber;
    @Column(name = "ContactPersonPosition")
    private String contactPersonPosition;
    // Non-null column, set to 'A' by the constructor.
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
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

    // Status is assigned after the inherited create() runs, so every coordinator built here starts
    // at 'A' with a null ID.
    public Customercoordinator() {
        this.create();
        this.status = 'A';
    }

    public Integer getCustomerCoordinatorID() {
        return customerCoordinatorID;
    }

    // The ID is normally left to the database; setting it by hand also changes what equals and
    // hashCode return.
    public void setCustomerCoordinatorID(Integer customerCoordinatorID) {
        Integer oldCustomerCoordinatorID = this.customerCoordinatorID;
        this.customerCoordinatorID = customerCoordinatorID;
        changeSupport.firePropertyChange("customerCoordinatorID", oldCustomerCoordinatorID, customerCoordinatorID);
    }

    public Customer getCustomerCode() {
        return customerCode;
    }

    // Listeners receive the old and new Customer objects, not their codes.
    public void setCustomerCode(Customer customerCode) {
        Customer oldCustomerCode = this.customerCode;
        this.customerCode = customerCode;
        changeSupport.firePropertyChange("customerCode", oldCustomerCode, customerCode);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        String oldContactPerson = this.contactPerson;
        this.contactPerson = contactPerson;
        changeSupport.firePropertyChange("contactPerson", oldContactPerson, contactPerson);
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public void setContactPersonNumber(String contactPersonNumber) {
        String oldContactPersonNumber = this.contactPersonNumber;
        this.contactPersonNumber = contactPersonNumber;
        changeSupport.firePropertyChange("contactPersonNumber", oldContactPersonNumber, contactPersonNumber);
    }

    public String getContactPersonPosition() {
        return contactPersonPosition;
    }

    public void setContactPersonPosition(String contactPersonPosition) {
        // The previous position is kept so the event carries both values.
        String oldCustomerPersonPosition = this.contactPersonPosition;
        this.contactPersonPosition = contactPersonPosition;
        changeSupport.firePropertyChange("contactPersonPosition", oldCustomerPersonPosition, contactPersonPosition);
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

    @Override
    public int hashCode() {
        // A null ID hashes to 0, so all unsaved coordinators share one hash value.
        int hash = 0;
        hash += (customerCoordinatorID != null ? customerCoordinatorID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Customercoordinator)) {
            return false;
        }
        Customercoordinator other = (Customercoordinator) object;
        // Both IDs null makes neither clause true, so two unsaved coordinators compare equal; IDs
        // 5 and 5 are equal, 5 and 6 are not.
        if ((this.customerCoordinatorID == null && other.customerCoordinatorID != null) || (this.customerCoordinatorID != null && !this.customerCoordinatorID.equals(other.customerCoordinatorID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Customeritem[ customerItemID=" + customerCoordinatorID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // Returns the generated ID, which is null until the row has been inserted.
        return customerCoordinatorID;
    }

    @Override
    public String getSaveError() {
        // The checks stop at the first failure: with a customer set but no contact person, the
        // Contact Name message is returned and the number is not examined.
        if (customerCode == null) {
            return this.msgValueRequired("Customer");
        }
        // Only null is rejected here and on the next check, so empty strings for the name or
        // number pass.
        if (contactPerson == null) {
            return this.msgValueRequired("Contact Name");
        }
        if (contactPersonNumber == null) {
            return this.msgValueRequired("Contact Number");
        }
        return this.msgNoError();
    }

}
