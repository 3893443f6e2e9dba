/*
 * Customer is a JPA entity for table "customer" whose setters fire bean property events through
 * the changeSupport it inherits, so Beans Binding forms refresh when a value changes. The
 * no-argument constructor stamps the creation audit fields and sets the defaults, and JPA, using
 * field access, then overwrites them with stored values when it loads a row. Child records hang
 * off eight lists, each mapped by the child's customerCode field. Before a save, getSaveError()
 * decides whether the record may be stored, while equals and hashCode rest only on customerCode.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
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

/**
 * Customer stored in table "customer", keyed by the code that CustomerMaster generates (C-0001, ...).
 */
@Entity
@Table(name = "customer")
@NamedQueries({
    // The query has no WHERE clause, so it returns every customer row, inactive ones included.
    @NamedQuery(name = "Customer.findAll", query = "SELECT c FROM Customer c")})
public class Customer extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // The key has no generator, so customerCode must be set before the entity is persisted.
    // hashCode and equals use it, so changing it while the customer sits in a hash-based set or
    // map leaves it under its old bucket.
    @Id
    @Basic(optional = false)
    @Column(name = "CustomerCode", nullable = false, length = 20)
    private String customerCode;
    // Required at the database level. getSaveError() checks it for null or empty before a save,
    // but nothing in this class checks the 100-character length.
    @Basic(optional = false)
    @Column(name = "CustomerName", nullable = false, length = 100)
    private String customerName;
    @Column(name = "Address", length = 255)
    private String address;
    @Column(name = "Address2", length = 255)
    private String address2;
    @Column(name = "PhoneNo1", length = 45)
    private String phoneNo1;
    // Holds the Salesman entity itself, not its code, and the SalesManCode column stores that
    // salesman's key. termCode and bankCode work the same way.
    @JoinColumn(name = "SalesManCode", referencedColumnName = "SalesManCode")
    @ManyToOne
    private Salesman salesManCode;
    @Column(name = "Email", length = 45)
    private String email;
    @Column(name = "ContactPerson", length = 100)
    private String contactPerson;
    @Column(name = "FaxNo", length = 45)
    private String faxNo;
    @Column(name = "Tin", length = 45)
    private String tin;
    @Column(name = "BusinessCode", length = 45)
    private String businessCode;
    @Column(name = "Position", length = 45)
    private String position;
    @JoinColumn(name = "TermCode", referencedColumnName = "TermCode")
    @ManyToOne
    private Terms termCode;
    @JoinColumn(name = "BankCode", referencedColumnName = "BankCode")
    @ManyToOne
    private Bank bankCode;
    @Column(name = "AccountNo", length = 45)
    private String accountNo;
    @Column(name = "AccountName", length = 45)
    private String accountName;
    // A primitive boolean, so a new customer is not vatable until this is set, and the value is
    // never null.
    @Basic(optional = false)
    @Column(name = "Vatable", nullable = false)
    private boolean vatable;
    // Holds the letter that MasterStatusConverter turns into a word: 'A' is Active and 'I' is
    // Inactive. The constructor sets 'A'.
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    // Filled by create() from the signed-in user's code. When LoginInfo holds no user, it stays
    // null.
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    // These stay null until update() runs, so a record never changed since its creation has no
    // update stamp.
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    // Contact persons and discounts are saved and removed with the customer. The other lists are
    // mapped by the child's customerCode field and only refresh cascades, as on Supplier.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "customerCode")
    private List<Customercoordinator> customerCoordinatorList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "customerCode")
    private List<Customerdiscount> customerDiscountList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Salesordersummary> salesordersummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Withdrawalsummary> withdrawalsummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Withdrawalreturn> withdrawalreturnList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Counter> counterList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Paymentsummary> paymentsummaryList;
    @OneToMany(cascade = CascadeType.REFRESH, mappedBy = "customerCode")
    private List<Memo> memoList;

    // New customers start active, with empty lists, after the base create() step.
    public Customer() {
        // Runs before the defaults below. It reaches this class's setCreatedID and setCreatedDate,
        // which can already fire events because changeSupport is initialised in BaseEntity before
        // this body runs.
        create();
        status = 'A';
        // Every list starts empty rather than null. getSaveError() walks customerCoordinatorList
        // with no null check, so that list must stay non-null, including after
        // setCustomerCoordinatorList.
        customerCoordinatorList = new ArrayList<Customercoordinator>();
        customerDiscountList = new ArrayList<Customerdiscount>();
        salesordersummaryList = new ArrayList<Salesordersummary>();
        withdrawalsummaryList = new ArrayList<Withdrawalsummary>();
        withdrawalreturnList = new ArrayList<Withdrawalreturn>();
        counterList = new ArrayList<Counter>();
        paymentsummaryList = new ArrayList<Paymentsummary>();
        memoList = new ArrayList<Memo>();
    }

    public String getCustomerCode() {
        return customerCode;
    }

    // Like every scalar setter here, it fires with the old and new values. PropertyChangeSupport
    // sends nothing when both are equal and non-null, so setting the same code twice notifies only
    // once.
    public void setCustomerCode(String customerCode) {
        String oldCustomerCode = this.customerCode;
        this.customerCode = customerCode;
        changeSupport.firePropertyChange("customerCode", oldCustomerCode, customerCode);
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        String oldCustomerName = this.customerName;
        this.customerName = customerName;
        changeSupport.firePropertyChange("customerName", oldCustomerName, customerName);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        String oldAddress = this.address;
        this.address = address;
        changeSupport.firePropertyChange("address", oldAddress, address);
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        String oldAddress2 = this.address2;
        this.address2 = address2;
        changeSupport.firePropertyChange("address2", oldAddress2, address2);
    }

    public String getPhoneNo1() {
        return phoneNo1;
    }

    public void setPhoneNo1(String phoneNo1) {
        String oldPhoneNo1 = this.phoneNo1;
        this.phoneNo1 = phoneNo1;
        changeSupport.firePropertyChange("phoneNo1", oldPhoneNo1, phoneNo1);
    }

    public Salesman getSalesManCode() {
        return salesManCode;
    }

    public void setSalesManCode(Salesman salesManCode) {
        Salesman oldSalesManCode = this.salesManCode;
        this.salesManCode = salesManCode;
        changeSupport.firePropertyChange("salesManCode", oldSalesManCode, salesManCode);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        String oldEmail = this.email;
        this.email = email;
        changeSupport.firePropertyChange("email", oldEmail, email);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        String oldContactPerson = this.contactPerson;
        this.contactPerson = contactPerson;
        changeSupport.firePropertyChange("contactPerson", oldContactPerson, contactPerson);
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        String oldFaxNo = this.faxNo;
        this.faxNo = faxNo;
        changeSupport.firePropertyChange("faxNo", oldFaxNo, faxNo);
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        String oldPosition = this.position;
        this.position = position;
        changeSupport.firePropertyChange("position", oldPosition, position);
    }

    public Terms getTermCode() {
        return termCode;
    }

    public void setTermCode(Terms termCode) {
        Terms oldTermCode = this.termCode;
        this.termCode = termCode;
        changeSupport.firePropertyChange("termCode", oldTermCode, termCode);
    }

    public Bank getBankCode() {
        return bankCode;
    }

    public void setBankCode(Bank bankCode) {
        Bank oldBankCode = this.bankCode;
        this.bankCode = bankCode;
        changeSupport.firePropertyChange("bankCode", oldBankCode, bankCode);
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

    public boolean isVatable() {
        return vatable;
    }

    // This call resolves to the boolean overload of firePropertyChange, which fires only when the
    // two values differ.
    public void setVatable(boolean vatable) {
        boolean oldVatable = this.vatable;
        this.vatable = vatable;
        changeSupport.firePropertyChange("vatable", oldVatable, vatable);
    }

    public char getStatus() {
        return status;
    }

    // There is no char overload, so status widens to int and listeners receive Integer values,
    // such as 65 for 'A', rather than Character values.
    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    // These four override the abstract audit accessors, so create() and update() in BaseEntity
    // write through them, and each stamp also fires a property event.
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

    // Returns the live list, not a copy. The relation is owned by the child's customerCode field,
    // so adding a child here without setting that field stores no link.
    public List<Customercoordinator> getCustomerCoordinatorList() {
        return customerCoordinatorList;
    }

    // Unlike the scalar setters, the list setters fire no property event, so a bound view is not
    // told when a whole list is replaced.
    public void setCustomerCoordinatorList(List<Customercoordinator> customerCoordinatorList) {
        this.customerCoordinatorList = customerCoordinatorList;
    }

    public List<Customerdiscount> getCustomerDiscountList() {
        return customerDiscountList;
    }

    public void setCustomerDiscountList(List<Customerdiscount> customerDiscountList) {
        this.customerDiscountList = customerDiscountList;
    }

    public List<Salesordersummary> getSalesordersummaryList() {
        return salesordersummaryList;
    }

    public void setSalesordersummaryList(List<Salesordersummary> salesordersummaryList) {
        this.salesordersummaryList = salesordersummaryList;
    }

    public List<Withdrawalsummary> getWithdrawalsummaryList() {
        return withdrawalsummaryList;
    }

    public void setWithdrawalsummaryList(List<Withdrawalsummary> withdrawalsummaryList) {
        this.withdrawalsummaryList = withdrawalsummaryList;
    }

    public List<Withdrawalreturn> getWithdrawalreturnList() {
        return withdrawalreturnList;
    }

    public void setWithdrawalreturnList(List<Withdrawalreturn> withdrawalreturnList) {
        this.withdrawalreturnList = withdrawalreturnList;
    }

    public List<Counter> getCounterList() {
        return counterList;
    }

    public void setCounterList(List<Counter> counterList) {
        this.counterList = counterList;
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

    @Override
    public int hashCode() {
        // Hashes the code only, giving 0 when it is null. This matches equals: two customers with
        // null codes are equal and both hash to 0.
        return customerCode != null ? customerCode.hashCode() : 0;
    }

    // Two customers are equal when their codes match or both codes are null.
    @Override
    public boolean equals(Object object) {
        // Also covers null, since null is never an instance.
        if (!(object instanceof Customer)) {
            return false;
        }
        Customer other = (Customer) object;
        // Example: two fresh new Customer() objects, both without a code, compare equal, so a
        // HashSet keeps only the first until codes are set.
        return customerCode == null ? other.customerCode == null : customerCode.equals(other.customerCode);
    }

    @Override
    public String toString() {
        // Combo boxes and lists show the customer by name, which is null until a name is set.
        return customerName;
    }

    @Override
    public Object getPrimarykey() {
        // The code string, null until one is assigned.
        return customerCode;
    }

    // The name is required, then every contact person must pass its own rules.
    @Override
    public String getSaveError() {
        // Catches only null and "". A name made of spaces, such as "   ", passes.
        if (customerName == null || customerName.isEmpty()) {
            return msgValueRequired("Customer Name");
        }
        // Contact persons are checked in list order, and the first one that fails decides the
        // message. The ones after it are not checked.
        for (Customercoordinator customercoordinator : customerCoordinatorList) {
            if (!customercoordinator.getSaveError().equals(msgNoError())) {
                return customercoordinator.getSaveError();
            }
        }
        // Reached only when the name is present and every contact person passes. msgNoError() is
        // the empty string that the loop above also compares against.
        return msgNoError();
    }
}
