package panel;

import converter.MasterStatusConverter;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JPanel;

/**
 * A panel that shows one entity (its "entity" property) and tells the master form which of its
 * fields are editable on add only and which on add and edit.
 */
public abstract class BasePanel extends JPanel {
    protected MasterStatusConverter statusConverter = new MasterStatusConverter();
    protected EntityManager baseEntityManager;
    private final List<Component> baseEditableOnAdd = new ArrayList<Component>();
    private final List<Component> baseEditableAlways = new ArrayList<Component>();

    public void setBaseEntityManager(EntityManager baseEntityManager) {
        this.baseEntityManager = baseEntityManager;
    }

    public void addBaseEditableOnAdd(Component component) {
        baseEditableOnAdd.add(component);
    }

    public void addBaseEditableAlways(Component component) {
        baseEditableAlways.add(component);
    }

    public List<Component> getBaseEditableOnAdd() {
        return baseEditableOnAdd;
    }

    public List<Component> getBaseEditableAlways() {
        return baseEditableAlways;
    }

    public abstract Object getEntity();

    public abstract void setEntity(Object entity);
}
