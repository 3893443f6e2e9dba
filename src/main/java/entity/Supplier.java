/*
 * Maps one row of the supplier table to a JPA entity keyed by the supplier code. It links the
 * supplier to its group, area, bank and payment terms, and exposes the item, purchasing,
 * receiving, payment and memo rows that point back at it. Most setters store the new value and
 * then report the old and new values through changeSupport under the property's name, so bound
 * listeners can follow edits. The cell number, created date, updated date and child-list setters
 * store without reporting. Equality, hashing and getPrimarykey all rest on supplierCode alone, and
 * getSaveError only checks that a supplier name is present.
 */
package entity;

import converter.SupplierTypeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "supplier")
@NamedQueries({
    // The only named query declared here loads every supplier row with no filter or ordering.
    @NamedQuery(name = "Supplier.findAll", query = "SELECT s FROM Supplier s")})
public class Supplier extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primary key of up to 45 characters. It has no generated value, so the caller must assign it
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "SupplierCode", nullable = false, length = 45)
    private String supplierCode;
    // Optional link to a supplier group through the SupplierGroupCode column. It may be null,
    // which getSupplierGroupDesc checks for.
    @JoinColumn(name = "SupplierGroupCode", referencedColumnName = "SupplierGroupCode", nullable = true)
    @ManyToOne
    private Suppliergroup supplierGroupCode;
    // Single-character type code that getTypeWord turns into text through the converter. The
    // no-arg constructor defaults it to 'L'.
    @Basic(optional = false)
    @Column(name = "Type", nullable = false)
    private char type;
    @Basic(optional = false)
    @Column(name = "SupplierName", nullable = false, length = 100)
    private String supplierName;
    @Column(name = "Address", length = 255)
    private String address;
    @Column(name = "CellNo", length = 45)
    private String cellNo;
    @Column(name = "Email", length = 45)
    private String email;
    @Column(name = "FaxNo", length = 45)
    private String faxNo;
    @Column(name = "VATNo", length = 45)
    private String vatNo;
    @Column(name = "Tin", length = 45)
    private String tin;
    @Column(name = "BusinessCode", length = 45)
    private String businessCode;
    @JoinColumn(name = "AreaCode", referencedColumnName = "AreaCode")
    @ManyToOne
    private Area areaCode;
    @JoinColumn(name = "BankCode", referencedColumnName = "BankCode")
    @ManyToOne
    private Bank bankCode;
    // Mapped as a required column, so a value has to be present before the row is written.
    @Basic(optional = false)
    @Column(name = "SupplierRemarks", nullable = false)
    private String supplierRemarks;
    @Column(name = "AccountNo", length = 45)
    private String accountNo;
    @Column(name = "AccountName", length = 45)
    private String accountName;
    @Column(name = "Branch", length = 45)
    private String branch;
    // Single-character status that the no-arg constructor defaults to 'A'.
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
    // Each child list is the inverse side of a supplierCode field on the child entity. With a
    // REFRESH-only cascade, refreshing the supplier re-reads these rows, but persisting or
    // removing the supplier does not touch them.
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "supplierCode")
    private List<Itemsupplier> itemsupplierList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "supplierCode")
    private List<Purchasingsummary> purchasingsummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "supplierCode")
    private List<Receivingsummary> receivingsummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "supplierCode")
    private List<Paymentsummary> paymentsummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "supplierCode")
    private List<Memo> memoList;
    // Payment terms are mandatory both in the mapping and in the column, so a supplier cannot be
    // saved without them.
    @JoinColumn(name = "TermCode", referencedColumnName = "TermCode", nullable = false)
    @ManyToOne(optional = false)
    private Terms termCode;
    // Not persisted. getSupplierGroupDesc ignores this field and reads the description from the
    // linked group instead.
    @Transient
    private String supplierGroupDesc;
    // Each instance gets its own converter, kept out of persistence, and only getTypeWord uses it.
    @Transient
    private SupplierTypeConverter converter = new SupplierTypeConverter();
    @Column(name = "ContactPerson")
    private String contactPerson;
    @Column(name = "ContactPersonPosition")
    private String contactPersonPosition;
    @Column(name = "ContactPersonNumber")
    private String contactPersonNumber;
    @Column(name = "ContactPerson2")
    private String contactPerson2;
    @Column(name = "ContactPersonPosition2")
    private String contactPersonPosition2;
    @Column(name = "ContactPersonNumber2")
    private String contactPersonNumber2;

    // Only this constructor calls create() and applies the defaults of status 'A' and type 'L'.
    // The other two constructors leave status and type at the char zero value.
    public Supplier() {
        create();
        status = 'A';
        type = 'L';
    }

    // Sets only the key, without create() or any defaults.
    public Supplier(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    // Fills the key, name, status and creator fields directly. It also skips create(), and it
    // stores the name as given without upper-casing it.
    public Supplier(String supplierCode, String supplierName, char status, String createdID, Date createdDate) {
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    // Changing the code changes both hashCode and equals, so remove the supplier from any
    // hash-based collection first and re-add it afterwards.
    public void setSupplierCode(String supplierCode) {
        String oldSupplierCode = this.supplierCode;
        this.supplierCode = supplierCode;
        changeSupport.firePropertyChange("supplierCode", oldSupplierCode, supplierCode);
    }

    public char getType() {
        return type;
    }

    // Two events fire for one change, the raw char and its text form. That is why the old type
    // word must be captured before the field is overwritten.
    public void setType(char type) {
        // Read before assignment; calling getTypeWord after the change would report the new word
        // as the old one.
        String oldTypeWord = getTypeWord();
        char oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
        changeSupport.firePropertyChange("typeWord", oldTypeWord, getTypeWord());
    }

    public String getTypeWord() {
        // A blank space means "no type" and yields null. Any other char, including the default
        // zero value, is passed to the converter.
        if (type != ' ') {
            return converter.convertForward(type).toString();
        } else {
            return null;
        }
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        // Upper-cases before storing, so "acme corp" is kept and reported as "ACME CORP". The
        // argument must be non-null, since toUpperCase is called on it directly.
        supplierName = supplierName.toUpperCase();
        String oldSupplierName = this.supplierName;
        this.supplierName = supplierName;
        changeSupport.firePropertyChange("supplierName", oldSupplierName, supplierName);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        // Stored upper-cased, and the argument must be non-null, as for the supplier name.
        contactPerson = contactPerson.toUpperCase();
        String oldContactPerson = this.contactPerson;
        this.contactPerson = contactPerson;
        changeSupport.firePropertyChange("contactPerson", oldContactPerson, contactPerson);
    }

    public String getContactPersonPosition() {
        return contactPersonPosition;
    }

    public void setContactPersonPosition(String contactPersonPosition) {
        String oldContactPersonPosition = this.contactPersonPosition;
        this.contactPersonPosition = contactPersonPosition;
        changeSupport.firePropertyChange("contactPersonPosition", oldContactPersonPosition, contactPersonPosition);
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public void setContactPersonNumber(String contactPersonNumber) {
        String oldContactPersonNumber = this.contactPersonNumber;
        this.contactPersonNumber = contactPersonNumber;
        changeSupport.firePropertyChange("contactPersonNumber", oldContactPersonNumber, contactPersonNumber);
    }

    public String getContactPerson2() {
        return contactPerson2;
    }

    public void setContactPerson2(String contactPerson2) {
        // Same upper-casing and non-null requirement as the first contact person.
        contactPerson2 = contactPerson2.toUpperCase();
        String oldContactPerson2 = this.contactPerson2;
        this.contactPerson2 = contactPerson2;
        changeSupport.firePropertyChange("contactPerson2", oldContactPerson2, contactPerson2);
    }

    public String getContactPersonPosition2() {
        return contactPersonPosition2;
    }

    public void setContactPersonPosition2(String contactPersonPosition2) {
        String oldContactPersonPosition2 = this.contactPersonPosition2;
        this.contactPersonPosition2 = contactPersonPosition2;
        changeSupport.firePropertyChange("contactPersonPosition2", oldContactPersonPosition2, contactPersonPosition2);
    }

    public String getContactPersonNumber2() {
        return contactPersonNumber2;
    }

    public void setContactPersonNumber2(String contactPersonNumber2) {
        String oldContactPersonNumber2 = this.contactPersonNumber2;
        this.contactPersonNumber2 = contactPersonNumber2;
        changeSupport.firePropertyChange("contactPersonNumber2", oldContactPersonNumber2, contactPersonNumber2);
    }

    public String getCellNo() {
        return cellNo;
    }

    // Stores the value without firing a change event, so bound listeners are not told about cell
    // number edits.
    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        String oldEmail = this.email;
        this.email = email;
        changeSupport.firePropertyChange("email", oldEmail, email);
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        String oldFaxNo = this.faxNo;
        this.faxNo = faxNo;
        changeSupport.firePropertyChange("faxNo", oldFaxNo, faxNo);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        // The address is stored upper-cased and must be non-null when passed in.
        address = address.toUpperCase();
        String oldAddress = this.address;
        this.address = address;
        changeSupport.firePropertyChange("address", oldAddress, address);
    }

    public String getVatNo() {
        return vatNo;
    }

    public void setVatNo(String vatNo) {
        String oldVatNo = this.vatNo;
        this.vatNo = vatNo;
        changeSupport.firePropertyChange("vatNo", oldVatNo, vatNo);
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        String oldTin = this.tin;
        this.tin = tin;
        changeSupport.firePropertyChange("tin", oldTin, tin);
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        String oldBusinessCode = this.businessCode;
        this.businessCode = businessCode;
        changeSupport.firePropertyChange("businessCode", oldBusinessCode, businessCode);
    }

    public Area getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Area areaCode) {
        Area oldAreaCode = this.areaCode;
        this.areaCode = areaCode;
        changeSupport.firePropertyChange("areaCode", oldAreaCode, areaCode);
    }

    public Bank getBankCode() {
        return bankCode;
    }

    public void setBankCode(Bank bankCode) {
        Bank oldBankCode = this.bankCode;
        this.bankCode = bankCode;
        changeSupport.firePropertyChange("bankCode", oldBankCode, bankCode);
    }

    public String getSupplierRemarks() {
        return supplierRemarks;
    }

    public void setSupplierRemarks(String supplierRemarks) {
        String oldSupplierRemarks = this.supplierRemarks;
        this.supplierRemarks = supplierRemarks;
        changeSupport.firePropertyChange("supplierRemarks", oldSupplierRemarks, supplierRemarks);
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        String oldAccountNo = this.accountNo;
        this.accountNo = accountNo;
        changeSupport.firePropertyChange("accountNo", oldAccountNo, accountNo);
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        String oldAccountName = this.accountName;
        this.accountName = accountName;
        changeSupport.firePropertyChange("accountName", oldAccountName, accountName);
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        String oldBranch = this.branch;
        this.branch = branch;
        changeSupport.firePropertyChange("branch", oldBranch, branch);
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
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    public Suppliergroup getSupplierGroupCode() {
        return supplierGroupCode;
    }

    public void setSupplierGroupCode(Suppliergroup supplierGroupCode) {
        Suppliergroup oldSupplierGroupCode = this.supplierGroupCode;
        this.supplierGroupCode = supplierGroupCode;
        changeSupport.firePropertyChange("supplierGroupCode", oldSupplierGroupCode, supplierGroupCode);
    }

    // Derived on each call from the linked group rather than from the transient field. It returns
    // null when no group is linked.
    public String getSupplierGroupDesc() {
        if (supplierGroupCode != null) {
            return supplierGroupCode.getSupplierGroupDesc();
        } else {
            return null;
        }
    }

    // Only updates the transient field and fires its event. This does not affect what
    // getSupplierGroupDesc returns.
    public void setSupplierGroupDesc(String supplierGroupDesc) {
        String oldSupplierGroupDesc = this.supplierGroupDesc;
        this.supplierGroupDesc = supplierGroupDesc;
        changeSupport.firePropertyChange("supplierGroupDesc", oldSupplierGroupDesc, supplierGroupDesc);
    }

    @Override
    public int hashCode() {
        // The hash equals the code's String hash, or 0 when the code is null, which matches the
        // key-only test in equals.
        int hash = 0;
        hash += (supplierCode != null ? supplierCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Supplier)) {
            return false;
        }
        Supplier other = (Supplier) object;
        // Two suppliers whose codes are both null compare equal. Otherwise the codes must be equal
        // strings, so "S001" and "s001" differ.
        if ((this.supplierCode == null && other.supplierCode != null) || (this.supplierCode != null && !this.supplierCode.equals(other.supplierCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Renders as the supplier name, which is null for a supplier built with only a code.
        return supplierName;
    }

    @Override
    public Object getPrimarykey() {
        return supplierCode;
    }

    @Override
    public String getSaveError() {
        // The name is the only field checked. Null or empty returns msgValueRequired("Supplier
        // Name"); anything else returns msgNoError().
        if (supplierName == null || supplierName.isEmpty()) {
            return msgValueRequired("Supplier Name");
        }
        return msgNoError();
    }

    public List<Itemsupplier> getItemsupplierList() {
        return itemsupplierList;
    }

    // The child-list setters replace the list reference outright and fire no change event.
    public void setItemsupplierList(List<Itemsupplier> itemsupplierList) {
        this.itemsupplierList = itemsupplierList;
    }

    public List<Purchasingsummary> getPurchasingsummaryList() {
        return purchasingsummaryList;
    }

    public void setPurchasingsummaryList(List<Purchasingsummary> purchasingsummaryList) {
        this.purchasingsummaryList = purchasingsummaryList;
    }

    public List<Receivingsummary> getReceivingsummaryList() {
        return receivingsummaryList;
    }

    public void setReceivingsummaryList(List<Receivingsummary> receivingsummaryList) {
        this.receivingsummaryList = receivingsummaryList;
    }

    public List<Paymentsummary> getPaymentsummaryList() {
        return paymentsummaryList;
    }

    public void setPaymentsummaryList(List<Paymentsummary> paymentsummaryList) {
        this.paymentsummaryList = paymentsummaryList;
    }

    public List<Memo> getMemoList() {
        return memoList;
    }

    public void setMemoList(List<Memo> memoList) {
        this.memoList = memoList;
    }

    public Terms getTermCode() {
        return termCode;
    }

    public void setTermCode(Terms termCode) {
        Terms oldTermCode = this.termCode;
        this.termCode = termCode;
        changeSupport.firePropertyChange("termCode", oldTermCode, termCode);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        // Stores the timestamp without firing a change event, as does setUpdatedDate below.
        this.createdDate = createdDate;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
