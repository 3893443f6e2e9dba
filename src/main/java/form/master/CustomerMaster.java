/*
 * A Swing internal frame for keeping customer records, built on BaseMaster. It shows a filterable
 * table of customers, a Details tab bound to the selected row, and a Contact Person tab for that
 * customer's coordinators. The constructor hands the widgets, the backing list and the entity
 * manager to the base form's hooks, and the base form then calls back into the overridden methods
 * here. Filtering refills the observable customer list that the table is bound to. Selecting a row
 * copies that customer's coordinators into a second observable list, and the plus and minus
 * buttons keep the customer's own collection and that list in step. Before a delete, a customer
 * that still has related records can have them moved to another customer picked in a lookup
 * dialog.
 */
package form.master;

import converter.MasterStatusConverter;

import entity.Counter;
import entity.Customer;
import entity.Customercoordinator;
import entity.Memo;
import entity.Paymentsummary;
import entity.Salesordersummary;
import entity.Series;
import entity.Withdrawalreturn;
import entity.Withdrawalsummary;

import form.BaseForm;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import lookup.CustomerDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.CustomerPanel;

import renderer.SupplierTypeRenderer;

/**
 * Supplies the base master form with its components through the setBase calls, and overrides its
 * save, delete, add, selection and filter hooks with customer-specific steps.
 */
public class CustomerMaster extends BaseMaster {
    SupplierTypeRenderer supplierRenderer = new SupplierTypeRenderer();

    private String localCode = "";
    private String importedCode = "";
    /**
     * Holds the entity returned by the last performAdd. Several methods below declare a local of
     * the same name, which shadows this field inside them.
     */
    Customer customer = new Customer();
    Series localSeries;
    Series importedSeries;

    private JButton addButton;
    private JButton cancelButton;
    private JTable customerCoordinatorTable;
    /**
     * Backs customerTable through a read-write binding and is also passed to setBaseList.
     * performFilter therefore clears and refills this same instance rather than assigning a new
     * list, because both of those holders keep the original reference.
     */
    private List<Customer> customerList;
    private CustomerPanel customerPanel;
    private Query customerQuery;
    private JTable customerTable;
    /**
     * The working list shown in the Contact Person tab. rowSelectionChanged rebuilds it from the
     * selected customer's collection, so it only mirrors that collection.
     */
    private List<Customercoordinator> customercoordinatorList;
    private Query customercoordinatorquery;
    private JButton deleteButton;
    private JButton editButton;
    /**
     * One entity manager per form, opened in initComponents and shared with CustomerPanel,
     * CustomerDialog and the base form.
     */
    private EntityManager entityManager;
    private JButton filterButton;
    private JTextField filterField;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JButton minusButton;
    private JButton plusButton;
    private JButton saveButton;
    private JComboBox statusFilter;
    private BindingGroup bindingGroup;

    /** Creates new form CustomerMaster */
    public CustomerMaster() {
        // Must run first, because every setBase and addBase call below passes a field that is only
        // assigned inside initComponents.
        initComponents();
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(customerTable);
        setBaseList(customerList);
        setBaseClass(Customer.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        // The panel's own field groups are registered with the base form. The plus and minus
        // buttons join the always-editable group, so coordinators can be changed both when adding
        // and when editing.
        addBaseEditableOnAdd(customerPanel.getBaseEditableOnAdd());
        addBaseEditableAlways(customerPanel.getBaseEditableAlways());
        addBaseEditableAlways(plusButton);
        addBaseEditableAlways(minusButton);
        // The form opened its own factory in initComponents, and closing the form releases it
        // with the entity manager that the form and its panel share.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent evt) {
                entityManager.getEntityManagerFactory().close();
            }
        });
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        // In a GUI builder at design time no persistence unit is opened and the lists fall back to
        // empty. At run time each form creates its own factory for the unit named PU.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The condition 0 = 1 is never true, so this query returns no rows, and the customer table
        // stays empty until performFilter runs a real query.
        customerQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT c FROM Customer c WHERE c.customerCode <> 'C-0000' AND 0 = 1 ORDER BY c.customerName");
        // Wrapping the result as an observable list is what lets later clear, add and addAll calls
        // show up in the bound table without rebinding.
        customerList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(customerQuery.getResultList());
        customercoordinatorquery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT i FROM Customercoordinator i WHERE 0 = 1");
        customercoordinatorList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(customercoordinatorquery.getResultList());
        addButton = new JButton();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        customerTable = new JTable();
        filterField = new JTextField();
        editButton = new JButton();
        filterButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        statusFilter = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        // The panel receives the same entity manager, so its lookups and edits happen in this
        // form's persistence context.
        customerPanel = new CustomerPanel(entityManager);
        jPanel2 = new JPanel();
        jScrollPane3 = new JScrollPane();
        customerCoordinatorTable = new JTable();
        plusButton = new JButton();
        minusButton = new JButton();

        setResizable(true);
        setPreferredSize(new Dimension(1200, 640));

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton"); // NOI18N

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        customerTable.setAutoCreateRowSorter(true);
        customerTable.setName("customerTable"); // NOI18N

        // The binding is named customerTableElements and every column is set non-editable. Changes
        // to a customer are therefore made through the Details panel, not typed into the table.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, customerList, customerTable, "customerTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${customerName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${address}"));
        columnBinding.setColumnName("Address");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${salesManCode.salesManName}"));
        columnBinding.setColumnName("Salesman");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${vatable}"));
        columnBinding.setColumnName("Vatable");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(customerTable);
        // Column widths are only set when the binding produced columns. The values 200, 20, 50 and
        // 5 are preferred widths that the table scales to fit, so Name gets the largest share.
        if (customerTable.getColumnModel().getColumnCount() > 0) {
            customerTable.getColumnModel().getColumn(0).setPreferredWidth(200);
            customerTable.getColumnModel().getColumn(1).setPreferredWidth(20);
            customerTable.getColumnModel().getColumn(2).setPreferredWidth(50);
            customerTable.getColumnModel().getColumn(3).setPreferredWidth(5);
        }

        filterField.setName("filterField"); // NOI18N

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton"); // NOI18N

        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        filterButton.setName("filterButton"); // NOI18N

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); // NOI18N

        // The combo box lists the status texts from MasterStatusConverter. performFilter turns the
        // chosen text back into a stored value with convertReverse.
        statusFilter.setModel(new MasterStatusConverter().getModel());
        statusFilter.setName("statusFilter"); // NOI18N

        jTabbedPane1.setName("jTabbedPane1"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N

        customerPanel.setName("customerPanel"); // NOI18N

        // Feeds the selected customer into the Details panel. When nothing is selected, or the
        // element can't be read, the panel receives null.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, customerTable, ELProperty.create("${selectedElement}"), customerPanel, BeanProperty.create("entity"), "customerPanelEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(customerPanel, GroupLayout.DEFAULT_SIZE, 1170, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(customerPanel, GroupLayout.PREFERRED_SIZE, 236, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        jTabbedPane1.addTab("Details", jPanel1);

        jPanel2.setName("jPanel2"); // NOI18N

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        customerCoordinatorTable.setName("customerCoordinatorTable"); // NOI18N

        // No column here calls setEditable(false), so contact name, number and position can be
        // typed directly into the coordinator rows.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, customercoordinatorList, customerCoordinatorTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${contactPerson}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${contactPersonNumber}"));
        columnBinding.setColumnName("Number");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${contactPersonPosition}"));
        columnBinding.setColumnName("Position");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane3.setViewportView(customerCoordinatorTable);

        plusButton.setText("+");
        plusButton.setName("plusButton"); // NOI18N
        // The plus and minus buttons edit the coordinators of the selected customer; see the two
        // handlers below.
        plusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                plusButtonActionPerformed(evt);
            }
        });

        minusButton.setText("-");
        minusButton.setName("minusButton"); // NOI18N
        minusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minusButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 1115, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(minusButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(plusButton, GroupLayout.DEFAULT_SIZE, 55, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(plusButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(minusButton)
                .addContainerGap())
            .addComponent(jScrollPane3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("Contact Person", jPanel2);

        // Top row holds the status filter, text field and Filter button; below it sit the customer
        // table and a tabbed pane fixed at 300 pixels high, then a row of action buttons aligned
        // to the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(statusFilter, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterButton))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(3, 3, 3)))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addComponent(jTabbedPane1))
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filterButton)
                    .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(editButton)
                    .addComponent(deleteButton)
                    .addComponent(saveButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // Activates the group's bindings. This includes the selection-to-panel binding, which was
        // added to the group but, unlike the two table bindings, never bound on its own.
        bindingGroup.bind();

        // Sizes the frame from its layout, using the 1200 by 640 preferred size set above.
        pack();
    }

    /**
     * Links a new coordinator to the selected customer on both sides: the coordinator points at
     * the customer and is added to the customer's collection. It is also added to the visible
     * list. The new last row is then selected with column 1 (Number) active; for example, with two
     * existing rows the new one is at index 2.
     */
    private void plusButtonActionPerformed(ActionEvent evt) {
        Customer customer = (Customer) fetchEntityFromList();
        Customercoordinator customercoordinator = new Customercoordinator();
        customercoordinator.setCustomerCode(customer);
        customer.getCustomerCoordinatorList().add(customercoordinator);
        customercoordinatorList.add(customercoordinator);
        selectRow(customerCoordinatorTable, customercoordinatorList.size() - 1);
        customerCoordinatorTable.requestFocusInWindow();
        customerCoordinatorTable.setColumnSelectionInterval(1, 1);
    }

    /**
     * Removes the selected coordinator from its customer's collection, from the visible list and
     * from the persistence context. Afterwards it selects whatever row is now last; for example,
     * removing the middle of three rows leaves two and selects index 1.
     */
    private void minusButtonActionPerformed(ActionEvent evt) {
        Customer customer = (Customer) fetchEntityFromList();
        // With no coordinator row selected there is nothing to remove. The view index is converted
        // to a model index so the right entity is taken even when the table is sorted.
        if (customerCoordinatorTable.getSelectedRow() == -1) {
            return;
        }
        Customercoordinator customercoordinator = customercoordinatorList.get(customerCoordinatorTable.convertRowIndexToModel(customerCoordinatorTable.getSelectedRow()));
        // The removal is done on the collection of the customer that the coordinator points at,
        // and then again on the selected customer's collection.
        customercoordinator.getCustomerCode().getCustomerCoordinatorList().remove(customercoordinator);
        customer.getCustomerCoordinatorList().remove(customercoordinator);
        customercoordinatorList.remove(customercoordinator);
        // Schedules the entity for deletion in the persistence context. The database row goes when
        // the context's changes are committed.
        entityManager.remove(customercoordinator);
        selectRow(customerCoordinatorTable, customercoordinatorList.size() - 1);
        customerCoordinatorTable.requestFocusInWindow();
        customerCoordinatorTable.setColumnSelectionInterval(1, 1);

    }

    /**
     * Returns true unconditionally, so this form adds no condition of its own before a delete.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }

    /**
     * Returns true unconditionally, so this form adds no condition of its own before a save.
     */
    @Override
    protected boolean canSave() {
        return true;
    }

    /**
     * Only a newly added customer gets work here: update() is called and a code starting with C-
     * is taken from generateSeries. An edited customer keeps its existing code. The code is
     * assigned at save time, not when Add is pressed.
     */
    @Override
    protected void customSave() {
        if (formState == BaseForm.FormState.ADD) {
            Customer customer = (Customer) fetchEntityFromList();
            customer.update();

            customer.setCustomerCode(generateSeries("C-"));
        }
    }

    /**
     * If the customer is still referenced by any of six related lists (sales orders, withdrawals,
     * withdrawal returns, counters, payments, memos), a lookup dialog asks for a replacement
     * customer. Every related row is then pointed at that replacement. If the dialog returns no
     * primary key, nothing is reassigned.
     */
    @Override
    protected void customDelete() {
        Customer customer = (Customer) fetchEntityFromList();
        if (customer.getSalesordersummaryList().size() > 0
                || customer.getWithdrawalsummaryList().size() > 0
                || customer.getWithdrawalreturnList().size() > 0
                || customer.getCounterList().size() > 0
                || customer.getPaymentsummaryList().size() > 0
                || customer.getMemoList().size() > 0) {
            // The dialog receives an extra condition that quotes the current customer's code. This
            // keeps the customer being deleted out of the list of replacements.
            CustomerDialog dialog = new CustomerDialog(null, " AND customer.CustomerCode <> '" + customer.getCustomerCode() + "' ", entityManager);
            dialog.loadData();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // The primary key is read after setVisible returns; a null key means no replacement
            // was chosen.
            if (dialog.getPrimaryKey() != null) {
                Customer newCustomer = entityManager.find(Customer.class, dialog.getPrimaryKey());
                for (int i = 0; i < customer.getSalesordersummaryList().size(); i++) {
                    // merge returns the managed instance, and the customer change is applied to
                    // that returned instance. The same pattern repeats for each of the six lists
                    // below.
                    Salesordersummary salesordersummary = entityManager.merge(customer.getSalesordersummaryList().get(i));
                    salesordersummary.setCustomerCode(newCustomer);
                }

                for (int i = 0; i < customer.getWithdrawalsummaryList().size(); i++) {
                    Withdrawalsummary withdrawalsummary = entityManager.merge(customer.getWithdrawalsummaryList().get(i));
                    withdrawalsummary.setCustomerCode(newCustomer);
                }

                for (int i = 0; i < customer.getWithdrawalreturnList().size(); i++) {
                    Withdrawalreturn withdrawalreturn = entityManager.merge(customer.getWithdrawalreturnList().get(i));
                    withdrawalreturn.setCustomerCode(newCustomer);
                }

                for (int i = 0; i < customer.getCounterList().size(); i++) {
                    Counter counter = entityManager.merge(customer.getCounterList().get(i));
                    counter.setCustomerCode(newCustomer);
                }

                for (int i = 0; i < customer.getPaymentsummaryList().size(); i++) {
                    Paymentsummary paymentsummary = entityManager.merge(customer.getPaymentsummaryList().get(i));
                    paymentsummary.setCustomerCode(newCustomer);
                }

                for (int i = 0; i < customer.getMemoList().size(); i++) {
                    Memo memo = entityManager.merge(customer.getMemoList().get(i));
                    memo.setCustomerCode(newCustomer);
                }
            }

        }
    }

    /**
     * Keeps the entity that the base add creates in the customer field before returning it to the
     * caller.
     */
    @Override
    protected Object performAdd(ActionEvent evt) {
        this.customer = (Customer) super.performAdd(evt);
        return customer;
    }

    /**
     * When a row is selected, the coordinator list is rebuilt from that customer's collection; a
     * null or empty collection leaves it empty. With no row selected, the list keeps its previous
     * contents. The base handling runs only after this refresh.
     */
    @Override
    protected void rowSelectionChanged() {
        if (customerTable.getSelectedRow() != -1) {
            Customer customer = (Customer) fetchEntityFromList();
            customercoordinatorList.clear();

            if (customer.getCustomerCoordinatorList() != null && !customer.getCustomerCoordinatorList().isEmpty()) {
                customercoordinatorList.addAll(customer.getCustomerCoordinatorList());
            }
        }
        super.rowSelectionChanged();
    }

    /**
     * Builds a JPQL query from whichever filters are set and refills the bound customer list with
     * the results.
     */
    @Override
    protected void performFilter(ActionEvent evt) {
        customerList.clear();
        HashMap param = new HashMap();

        StringBuilder query = new StringBuilder();

        query.append(" SELECT customer ");
        query.append("   FROM Customer customer ");
        // 1 = 1 is always true, so each optional condition below can start with AND whatever else
        // was added before it.
        query.append("  WHERE 1 = 1 ");

        // An empty text field adds no text condition. Otherwise one parameter serves both LIKE
        // tests and is wrapped in percent signs; for example, typing abc matches any name or
        // address containing abc.
        if (!filterField.getText().isEmpty()) {
            query.append("AND (customer.customerName LIKE :filter OR customer.address LIKE :filter) ");
            param.put("filter", "%" + filterField.getText() + "%");
        }

        // Index -1 means no status is chosen, and then status is not filtered at all.
        if (statusFilter.getSelectedIndex() != -1) {
            query.append("AND (customer.status = :status) ");
            param.put("status", new MasterStatusConverter().convertReverse(statusFilter.getSelectedItem().toString()));
        }

        // Replaces the field's query with the new one, then binds every parameter collected in the
        // map by name.
        customerQuery = entityManager.createQuery(query.toString());
        Iterator<String> keys = param.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            customerQuery.setParameter(key, param.get(key));
        }

        customerList.addAll(customerQuery.getResultList());
    }

}
