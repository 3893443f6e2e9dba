/*
 * Maps one row of the transfersummary table: a transfer header keyed by transferNo. The header
 * names a source site and a destination site, the preparing user and an optional approving user,
 * and owns its Transfer lines. The no-arg constructor calls create() and then fills defaults:
 * status 'A', the current date, a print count of zero and, when someone is logged in, that user as
 * preparer. Every setter except those for the transfer list and the sent flag reports its old and
 * new values through changeSupport. getSaveError reports the first missing or conflicting site,
 * and equality, hashing and getPrimarykey use transferNo only.
 */
package entity;

import common.LoginInfo;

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

@Entity
@Table(name = "transfersummary")
@NamedQueries({
    @NamedQuery(name = "Transfersummary.findAll", query = "SELECT t FROM Transfersummary t")})
public class Transfersummary extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primary key of up to 20 characters with no generated value, so it must be assigned before
    // persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "TransferNo", nullable = false, length = 20)
    private String transferNo;
    // Mapped as a DATE, so only the calendar day is stored and the time of day from new Date() is
    // dropped.
    @Basic(optional = false)
    @Column(name = "TransferDate", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date transferDate;
    @Column(name = "Remarks", length = 255)
    private String remarks;
    @Column(name = "ShippingInfo", length = 255)
    private String shippingInfo;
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
    // Source site. getSaveError reports it as "Branch" when it is missing.
    @JoinColumn(name = "SiteCode1", referencedColumnName = "SiteCode", nullable = false)
    @ManyToOne(optional = false)
    private Site siteCode1;
    // Destination site, which must be present and must differ from the source site.
    @JoinColumn(name = "SiteCode2", referencedColumnName = "SiteCode", nullable = false)
    @ManyToOne(optional = false)
    private Site siteCode2;
    // Required preparer. The constructor fills it only when a user is logged in; otherwise it
    // stays null and must be set before saving.
    @JoinColumn(name = "PreparedBy", referencedColumnName = "UserCode", nullable = false)
    @ManyToOne(optional = false)
    private User preparedBy;
    // Cascade ALL means persisting, merging, removing or refreshing the header does the same to
    // each Transfer line, which points back through its transferNo field.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "transferNo")
    private List<Transfer> transferList;
    // Optional approver, kept alongside approvedDate. Both are null until set.
    @JoinColumn(name = "ApprovedBy", referencedColumnName = "UserCode")
    @ManyToOne
    private User approvedBy;
    @Column(name = "ApprovedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date approvedDate;
    // Print counter, reset to zero by the constructor and changed only through setPrintCount.
    @Column(name = "PrintCount")
    private int printCount;
    @Column(name = "Sent")
    private boolean sent;

    public Transfersummary() {
        create();
        status = 'A';
        transferDate = new Date();
        // The check leaves preparedBy null rather than failing when nobody is logged in.
        if (LoginInfo.getUser() != null) {
            preparedBy = LoginInfo.getUser();
        }
        printCount = 0;
    }

    public String getTransferNo() {
        return transferNo;
    }

    // Changing the key changes hashCode and equals for this header, so re-insert it into any
    // hash-based collection.
    public void setTransferNo(String transferNo) {
        String oldTransferNo = this.transferNo;
        this.transferNo = transferNo;
        changeSupport.firePropertyChange("transferNo", oldTransferNo, transferNo);
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        Date oldTransferDate = this.transferDate;
        this.transferDate = transferDate;
        changeSupport.firePropertyChange("transferDate", oldTransferDate, transferDate);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    public String getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(String shippingInfo) {
        String oldShippingInfo = this.shippingInfo;
        this.shippingInfo = shippingInfo;
        changeSupport.firePropertyChange("shippingInfo", oldShippingInfo, shippingInfo);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        int oldPrintCount = this.printCount;
        this.printCount = printCount;
        changeSupport.firePropertyChange("printCount", oldPrintCount, printCount);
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

    // Unlike some other entities, changing the creation date here fires a change event.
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

    public Site getSiteCode1() {
        return siteCode1;
    }

    public void setSiteCode1(Site siteCode1) {
        Site oldSiteCode1 = this.siteCode1;
        this.siteCode1 = siteCode1;
        changeSupport.firePropertyChange("siteCode1", oldSiteCode1, siteCode1);
    }

    public Site getSiteCode2() {
        return siteCode2;
    }

    public void setSiteCode2(Site siteCode2) {
        Site oldSiteCode2 = this.siteCode2;
        this.siteCode2 = siteCode2;
        changeSupport.firePropertyChange("siteCode2", oldSiteCode2, siteCode2);
    }

    public User getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(User preparedBy) {
        User oldPreparedBy = this.preparedBy;
        this.preparedBy = preparedBy;
        changeSupport.firePropertyChange("preparedBy", oldPreparedBy, preparedBy);
    }

    public List<Transfer> getTransferList() {
        return transferList;
    }

    // Replaces the line list reference without firing an event. Because of the ALL cascade, the
    // lines in it are what get saved with the header.
    public void setTransferList(List<Transfer> transferList) {
        this.transferList = transferList;
    }

    public User getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(User approvedBy) {
        User oldApprovedBy = this.approvedBy;
        this.approvedBy = approvedBy;
        changeSupport.firePropertyChange("approvedBy", oldApprovedBy, approvedBy);
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        Date oldApprovedDate = this.approvedDate;
        this.approvedDate = approvedDate;
        changeSupport.firePropertyChange("approvedDate", oldApprovedDate, approvedDate);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash of transferNo, or 0 when it is null, consistent with equals.
        hash += (transferNo != null ? transferNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Transfersummary)) {
            return false;
        }
        Transfersummary other = (Transfersummary) object;
        // Headers with null numbers on both sides are equal; otherwise the numbers must match
        // exactly.
        if ((this.transferNo == null && other.transferNo != null) || (this.transferNo != null && !this.transferNo.equals(other.transferNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Transfersummary[ transferNo=" + transferNo + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return transferNo;
    }

    @Override
    public String getSaveError() {
        // Checks run in order and only the first failure is returned. With both sites null the
        // result is the "Branch" message alone. With the same site on both sides the result is the
        // literal equality message, compared through Site.equals.
        if (siteCode1 == null) {
            return msgValueRequired("Branch");
        } else if (siteCode2 == null) {
            return msgValueRequired("Destination");
        } else if (siteCode1.equals(siteCode2)) {
            return "Source and Destination cannot be equal!";
        } else {
            return msgNoError();
        }
    }

    public boolean isSent() {
        return sent;
    }

    // Stores the flag without firing a change event.
    public void setSent(boolean sent) {
        this.sent = sent;
    }
}
