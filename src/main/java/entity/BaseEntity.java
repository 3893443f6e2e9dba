package entity;

import common.LoginInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * Superclass of the audited entities: property change support for Beans Binding, the audit stamps
 * and the save rules. Its own fields are not columns.
 */
public abstract class BaseEntity {
    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    // Stamps a new record with the signed-in user and the current time.
    public void create() {
        setCreatedID(LoginInfo.getUser() != null ? LoginInfo.getUser().getUserCode() : null);
        setCreatedDate(new Date());
    }

    // Stamps a changed record with the signed-in user and the current time.
    public void update() {
        setUpdatedID(LoginInfo.getUser() != null ? LoginInfo.getUser().getUserCode() : null);
        setUpdatedDate(new Date());
    }

    public String msgValueRequired(String field) {
        return field + " is required!";
    }

    public String msgNoError() {
        return "";
    }

    public abstract Object getPrimarykey();

    // The message of the first save rule that fails, or msgNoError() when the record may be saved.
    public abstract String getSaveError();

    public abstract String getCreatedID();

    public abstract void setCreatedID(String createdID);

    public abstract Date getCreatedDate();

    public abstract void setCreatedDate(Date createdDate);

    public abstract String getUpdatedID();

    public abstract void setUpdatedID(String updatedID);

    public abstract Date getUpdatedDate();

    public abstract void setUpdatedDate(Date updatedDate);
}
