/*
 * Lets a form pick one salesman, terms or bank record: the lookup type gives both the SQL that
 * lists the choices and the entity class to load. The button opens a modal LookupDialog, and the
 * key from its first column is loaded with find and set as the entity, which updates the read-only
 * text and fires a change to bound listeners. setLookupType must be called before the button is
 * pressed.
 */
package lookup;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A field that shows the chosen entity of its lookup type, with a button that lets the user pick
 * another from a LookupDialog. The choice is the bound property "entity".
 */
public class BaseLookup extends JPanel {

    /**
     * In each SQL the first column is the entity's key, because LookupDialog hands back column 0
     * as the primary key that find then loads.
     */
    public enum LookupType {
        Salesman(entity.Salesman.class, "SELECT SalesManCode 'Code', SalesManName 'Name' FROM salesman ORDER BY SalesManName"),
        Terms(entity.Terms.class, "SELECT TermCode 'Code', TermName 'Name' FROM terms ORDER BY TermName"),
        Bank(entity.Bank.class, "SELECT BankCode 'Code', BankName 'Name' FROM bank ORDER BY BankName");

        private final Class<?> entityClass;
        private final String sql;

        LookupType(Class<?> entityClass, String sql) {
            this.entityClass = entityClass;
            this.sql = sql;
        }
    }

    private final JTextField textField = new JTextField();
    private final JButton lookupButton = new JButton("...");
    private LookupType lookupType;
    private Object entity;

    public BaseLookup() {
        super(new BorderLayout());
        textField.setEditable(false);
        textField.setName("lookupText");
        lookupButton.setName("lookupButton");
        lookupButton.addActionListener(evt -> lookup());
        add(textField, BorderLayout.CENTER);
        add(lookupButton, BorderLayout.EAST);
    }

    public void setLookupType(LookupType lookupType) {
        this.lookupType = lookupType;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        Object oldEntity = this.entity;
        this.entity = entity;
        textField.setText(entity == null ? "" : entity.toString());
        // As with any component property, PropertyChangeSupport sends no event when old and new
        // are equal and non-null.
        firePropertyChange("entity", oldEntity, entity);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
        lookupButton.setEnabled(enabled);
    }

    // The lookup opens a factory for the one choice and closes it once the choice is read.
    private void lookup() {
        EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();
        LookupDialog dialog = new LookupDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), entityManager);
        dialog.setTitle(lookupType.name());
        dialog.query.append(lookupType.sql);
        dialog.loadData();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        // A dialog closed without a choice gives a null key, which leaves the current entity as it
        // was.
        if (dialog.getPrimaryKey() != null) {
            setEntity(entityManager.find(lookupType.entityClass, dialog.getPrimaryKey()));
        }
        // Closing the factory also closes the entity manager made from it, so the entity just
        // found stays behind as a detached object.
        entityManager.getEntityManagerFactory().close();
    }
}
