package form.master;

import entity.BaseEntity;
import entity.Series;

import form.BaseForm;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The add, edit, save, cancel, delete and filter engine that every master form shares. A master form
 * hands over its components, list and entity class, and overrides the hooks it needs.
 */
public abstract class BaseMaster extends BaseForm {
    private JTable baseTable;
    private List baseList;
    private Class baseClass;
    private EntityManager baseEntityManager;
    private JTextField baseFilterField;
    private JButton baseFilterButton;
    private JButton baseAddButton;
    private JButton baseSaveButton;
    private JButton baseCancelButton;
    private JButton baseDeleteButton;
    private JButton baseEditButton;
    private final List<Component> baseEditableOnAdd = new ArrayList<Component>();
    private final List<Component> baseEditableAlways = new ArrayList<Component>();

    public void setBaseFilterField(JTextField baseFilterField) {
        this.baseFilterField = baseFilterField;
        baseFilterField.addActionListener(this::performFilter);
    }

    public void setBaseFilterButton(JButton baseFilterButton) {
        this.baseFilterButton = baseFilterButton;
        baseFilterButton.addActionListener(this::performFilter);
    }

    public void setBaseTable(JTable baseTable) {
        this.baseTable = baseTable;
        baseTable.getSelectionModel().addListSelectionListener(evt -> {
            if (!evt.getValueIsAdjusting()) {
                rowSelectionChanged();
            }
        });
    }

    public void setBaseList(List baseList) {
        this.baseList = baseList;
    }

    public void setBaseClass(Class baseClass) {
        this.baseClass = baseClass;
    }

    public void setBaseEntityManager(EntityManager baseEntityManager) {
        this.baseEntityManager = baseEntityManager;
    }

    public void setBaseAddButton(JButton baseAddButton) {
        this.baseAddButton = baseAddButton;
        baseAddButton.addActionListener(this::performAdd);
        updateComponents();
    }

    public void setBaseSaveButton(JButton baseSaveButton) {
        this.baseSaveButton = baseSaveButton;
        baseSaveButton.addActionListener(evt -> performSave());
        updateComponents();
    }

    public void setBaseCancelButton(JButton baseCancelButton) {
        this.baseCancelButton = baseCancelButton;
        baseCancelButton.addActionListener(evt -> performCancel());
        updateComponents();
    }

    public void setBaseDeleteButton(JButton baseDeleteButton) {
        this.baseDeleteButton = baseDeleteButton;
        baseDeleteButton.addActionListener(evt -> performDelete());
        updateComponents();
    }

    public void setBaseEditButton(JButton baseEditButton) {
        this.baseEditButton = baseEditButton;
        baseEditButton.addActionListener(evt -> performEdit());
        updateComponents();
    }

    // Enabled in ADD state only, such as a code that is typed once.
    public void addBaseEditableOnAdd(List<Component> components) {
        baseEditableOnAdd.addAll(components);
        updateComponents();
    }

    // Enabled in ADD and EDIT states.
    public void addBaseEditableAlways(Component component) {
        baseEditableAlways.add(component);
        updateComponents();
    }

    public void addBaseEditableAlways(List<Component> components) {
        baseEditableAlways.addAll(components);
        updateComponents();
    }

    // The entity of the selected row, or null when no row is selected.
    public Object fetchEntityFromList() {
        if (baseTable.getSelectedRow() == -1) {
            return null;
        }
        return baseList.get(baseTable.convertRowIndexToModel(baseTable.getSelectedRow()));
    }

    // Selects and shows a row of the table; a row below 0 clears the selection.
    public void selectRow(JTable table, int row) {
        if (row < 0) {
            table.clearSelection();
            return;
        }
        table.setRowSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }

    // The next code for the prefix, counted in table series: prefix + four digits. It runs inside
    // the save's transaction, so a save that fails gives its number back.
    protected String generateSeries(String prefix) {
        Series series = baseEntityManager.find(Series.class, prefix);
        if (series == null) {
            series = new Series(prefix);
            baseEntityManager.persist(series);
        }
        series.setLastNumber(series.getLastNumber() + 1);
        return prefix + String.format("%04d", series.getLastNumber());
    }

    protected boolean canDelete() {
        return true;
    }

    protected boolean canSave() {
        return true;
    }

    protected void customSave() {
    }

    protected void customDelete() {
    }

    protected void performFilter(ActionEvent evt) {
    }

    protected void rowSelectionChanged() {
        updateComponents();
    }

    // Adds a new instance of the base class to the list, selects it and opens it for input.
    protected Object performAdd(ActionEvent evt) {
        Object entity;
        try {
            entity = baseClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        baseList.add(entity);
        selectRow(baseTable, baseTable.convertRowIndexToView(baseList.size() - 1));
        setFormState(FormState.ADD);
        return entity;
    }

    private void performEdit() {
        if (fetchEntityFromList() != null) {
            setFormState(FormState.EDIT);
        }
    }

    private void performSave() {
        BaseEntity entity = (BaseEntity) fetchEntityFromList();
        if (entity == null || !canSave()) {
            return;
        }
        String error = entity.getSaveError();
        if (!error.equals(entity.msgNoError())) {
            JOptionPane.showMessageDialog(this, error, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (runInTransaction(() -> {
            customSave();
            // A managed entity's edits are written by the commit itself; one that a rolled back
            // transaction detached is merged.
            if (formState == FormState.ADD) {
                baseEntityManager.persist(entity);
            } else if (!baseEntityManager.contains(entity)) {
                baseEntityManager.merge(entity);
            }
        })) {
            setFormState(FormState.VIEW);
        }
    }

    // A new row is dropped; an edited one gets its stored values back, and the table and the panel
    // read them anew (a refresh fires no property changes).
    private void performCancel() {
        Object entity = fetchEntityFromList();
        FormState state = formState;
        setFormState(FormState.VIEW);
        if (state == FormState.ADD) {
            baseList.remove(entity);
        } else if (entity != null && baseEntityManager.contains(entity)) {
            baseEntityManager.refresh(entity);
            baseList.set(baseList.indexOf(entity), entity);
            reselect();
        }
    }

    private void performDelete() {
        Object entity = fetchEntityFromList();
        if (entity == null || !canDelete()
                || JOptionPane.showConfirmDialog(this, "Delete the selected record?", getTitle(),
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        if (runInTransaction(() -> {
            customDelete();
            baseEntityManager.remove(baseEntityManager.merge(entity));
        })) {
            baseList.remove(entity);
        }
    }

    // Runs the work in a transaction of the form's entity manager; on failure rolls back and shows
    // why.
    private boolean runInTransaction(Runnable work) {
        EntityTransaction transaction = baseEntityManager.getTransaction();
        try {
            transaction.begin();
            work.run();
            transaction.commit();
            return true;
        } catch (RuntimeException ex) {
            if (transaction.isActive()) {
                transaction.rollback();
            }
            Throwable cause = ex;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            JOptionPane.showMessageDialog(this, cause.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    // Selects the same row again, so that everything bound to the selection reads it anew.
    private void reselect() {
        int row = baseTable.getSelectedRow();
        baseTable.clearSelection();
        selectRow(baseTable, row);
    }

    private void setFormState(FormState formState) {
        this.formState = formState;
        updateComponents();
    }

    // Buttons and editable fields follow the form state; the table and filter only in VIEW.
    private void updateComponents() {
        boolean viewing = formState == FormState.VIEW;
        boolean selected = baseTable != null && baseTable.getSelectedRow() != -1;
        setEnabled(baseAddButton, viewing);
        setEnabled(baseEditButton, viewing && selected);
        setEnabled(baseDeleteButton, viewing && selected);
        setEnabled(baseSaveButton, !viewing);
        setEnabled(baseCancelButton, !viewing);
        setEnabled(baseTable, viewing);
        setEnabled(baseFilterField, viewing);
        setEnabled(baseFilterButton, viewing);
        for (Component component : baseEditableOnAdd) {
            component.setEnabled(formState == FormState.ADD);
        }
        for (Component component : baseEditableAlways) {
            component.setEnabled(!viewing);
        }
    }

    private static void setEnabled(Component component, boolean enabled) {
        if (component != null) {
            component.setEnabled(enabled);
        }
    }
}
