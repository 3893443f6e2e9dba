/*
 * Shows and edits one customer record in a Swing form. Text fields, lookups, a status combo and a
 * check box are each bound READ_WRITE to a property of the customer held in entityContainer, and
 * one bindingGroup activates all the bindings together. Each constructor runs initComponents once:
 * it picks the entity manager, runs the discount, item-sub and item-group queries, creates and
 * binds every component, and lays them out. setEntity swaps the container's customer and refills
 * the observable discount list with that customer's discounts; getEntity and
 * getCustomerdiscountlist then hand those to callers. The two-argument constructor must hand over
 * its entity manager before initComponents runs, because the queries use it.
 */
package panel;

import entity.Customer;
import entity.Customerdiscount;
import entity.Itemgroup;
import entity.Itemsub;

import java.awt.Component;
import java.beans.Beans;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import lookup.BaseLookup;
import lookup.BaseLookup.LookupType;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Customer form built on BasePanel, which supplies baseEntityManager, addBaseEditableAlways and
 * the statusConverter used for the status combo.
 */
public class CustomerPanel extends BasePanel{ 
    private static  String  tempDiscount;
    private  JTextField accountNameField;
    private  JTextField accountNoField;
    private  JTextField addressField; 
    private  JTextField addressField2;
    private  BaseLookup bankCodeField;
    private  JTextField businessCodeField;
    private  JTextField contactPersonField;
    private  JTextField customerCodeField;
    private  JTextField customerNameField;
    /**
     * Observable list of discounts. Construction fills it with every Customerdiscount row ordered
     * by itemSubCode. setEntity then refills this same list object with only the current
     * customer's rows, so listeners attached to it see each change.
     */
    private  List<Customerdiscount> customerdiscountlist;
    private  Query customerdiscountquery;
    private  JTextField emailField;
    /**
     * Created before any binding, because every customer binding takes it as its source object;
     * getEntity and setEntity read and write its customer.
     */
    private  EntityContainer entityContainer;
    /**
     * Used only inside initComponents, to create the three queries.
     */
    private  EntityManager entityManager;
    private  JTextField faxField; 
    private JComboBox itemClassCombo;
    private JComboBox itemGroupCombo;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel9;
    /**
     * Item-sub and item-group rows feeding the two combo boxes, each a LinkedList copy of its
     * query's result.
     */
    private List<Itemsub> itemsubList;
    private List<Itemgroup> itemgroupList;
    private JTextField phoneNo1Field;
    private JTextField positionField;
    private Query itemsubQuery;
    private Query itemgroupQuery;
    private  BaseLookup salesmanCodeField;
    private JComboBox statusField; 
    private  BaseLookup termsField;
    private JTextField tinField;
    private JCheckBox vatableField; 
    /**
     * Collects every binding made in initComponents, so that a single bind() call activates them
     * all.
     */
    private BindingGroup bindingGroup;

    /**
     * Builds the form without setting a base entity manager first, so initComponents works with
     * whatever baseEntityManager already holds.
     */
    public CustomerPanel() {
        initComponents();
    }
    
    public CustomerPanel(EntityManager entityManager) {
        // Must come before initComponents, which reads baseEntityManager to choose the manager
        // that runs the queries. If it were called afterwards, a null baseEntityManager would make
        // the panel open its own manager instead.
        super.setBaseEntityManager(entityManager);
        initComponents();
        // Registers seventeen components with the base class. Eighteen inputs are bound to
        // customer properties in initComponents, and customerCodeField is the one not registered
        // here.
        addBaseEditableAlways(customerNameField);
        addBaseEditableAlways(contactPersonField);
        addBaseEditableAlways(addressField);
        addBaseEditableAlways(addressField2);
        addBaseEditableAlways(businessCodeField);
        addBaseEditableAlways(phoneNo1Field);
        addBaseEditableAlways(positionField);
        addBaseEditableAlways(emailField);
        addBaseEditableAlways(faxField);
        addBaseEditableAlways(tinField);
        addBaseEditableAlways(salesmanCodeField);
        addBaseEditableAlways(statusField);
        addBaseEditableAlways(termsField);
        addBaseEditableAlways(bankCodeField);
        addBaseEditableAlways(accountNoField);
        addBaseEditableAlways(accountNameField);
        addBaseEditableAlways(vatableField);
    }
    
       
    /**
     * Returns the container's customer. Because the field bindings are READ_WRITE, edits made in
     * the fields are written back onto this object rather than into a separate copy.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getCustomer();
    }

    /**
     * Accepts a Customer or null; any other object fails the cast with ClassCastException. With a
     * null customer, the null and unreadable values set in initComponents apply: empty text, null
     * lookups, no status selected and an unchecked Vatable box.
     */
    @Override
    public void setEntity(Object entity) {
        Customer customer = (Customer) entity;
        entityContainer.setCustomer(customer);
        // Clears the list in place rather than replacing it, so the observable list created in
        // initComponents stays the one the panel holds. From here on it no longer holds the full
        // discount table. With a null customer it stays empty.
        customerdiscountlist.clear();
        if(entityContainer.getCustomer() !=  null) {
            customer.setCustomerDiscountList(entityContainer.getCustomer().getCustomerDiscountList());
            // The customer's discount list must not be null, because addAll of null throws
            // NullPointerException. For example, a customer with two discounts leaves the panel's
            // list at size two, whatever it held before.
            customerdiscountlist.addAll(customer.getCustomerDiscountList());
        }
    }
    
    /**
     * Builds the whole form in a fixed order: persistence objects, then components, then each
     * binding, then the layout. bind() comes last, so every binding is registered before any of
     * them is activated.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        bindingGroup = new BindingGroup();
        entityContainer = new EntityContainer();
        // Under a GUI builder, Beans.isDesignTime() is true and every persistence step below
        // yields null or an empty list, so the panel can be built without a database. At run time
        // the queries below run on the EntityManager passed to the constructor; only a panel built
        // without one opens its own from persistence unit "PU".
        entityManager = Beans.isDesignTime()? null : baseEntityManager != null ? baseEntityManager : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // Loads every discount row up front, ordered by itemSubCode. This full list is what
        // getCustomerdiscountlist returns until the first setEntity call.
        customerdiscountquery = Beans.isDesignTime()? null : entityManager.createQuery("SELECT c From Customerdiscount c ORDER BY c.itemSubCode");
        // The observable wrapper lets listeners hear the clear and addAll done by setEntity. At
        // design time the list is Collections.emptyList(), whose addAll of a non-empty collection
        // throws UnsupportedOperationException, so loading a customer with discounts works only at
        // run time.
        customerdiscountlist = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(customerdiscountquery.getResultList());
        // Neither item query has an ORDER BY, so each combo lists rows in whatever order the
        // database returns them.
        itemsubQuery = Beans.isDesignTime()? null : entityManager.createQuery("SELECT  i FROM Itemsub i");
        // Copying the result into a LinkedList gives the combo binding its own modifiable list,
        // separate from the list the query returned.
        itemsubList = Beans.isDesignTime()? Collections.emptyList() : new LinkedList<Itemsub>(itemsubQuery.getResultList());
        itemClassCombo = new JComboBox();
        itemgroupQuery = Beans.isDesignTime()? null : entityManager.createQuery("SELECT  i FROM Itemgroup i");
        itemgroupList = Beans.isDesignTime()? Collections.emptyList() : new LinkedList<Itemgroup>(itemgroupQuery.getResultList());
        itemGroupCombo = new JComboBox();
        addressField = new JTextField();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        statusField = new JComboBox();
        customerNameField = new JTextField();
        phoneNo1Field = new JTextField();
        jLabel5 = new JLabel();
        salesmanCodeField = new BaseLookup();
        jLabel9 = new JLabel();
        emailField = new JTextField();
        jLabel12 = new JLabel();
        contactPersonField = new JTextField();
        jLabel13 = new JLabel();
        faxField = new JTextField();
        jLabel1 = new JLabel();
        tinField = new JTextField();
        jLabel10 = new JLabel();
        customerCodeField = new JTextField();
        jLabel14 = new JLabel();
        businessCodeField = new JTextField();
        jLabel17 = new JLabel();
        positionField = new JTextField();
        jLabel18 = new JLabel();
        termsField = new BaseLookup();
        jLabel21 = new JLabel();
        bankCodeField = new BaseLookup();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        accountNoField = new JTextField();
        accountNameField = new JTextField();
        vatableField = new JCheckBox();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        addressField2 = new JTextField();
        jLabel4 = new JLabel();
        

        itemClassCombo.setName("itemClassCombo");
        // READ_WRITE ties the combo's items to itemsubList, so changes made through the binding show
        // up in the combo's choices.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, itemsubList, itemClassCombo);
        bindingGroup.addBinding(jComboBoxBinding);
        
        itemGroupCombo.setName("itemGroupCombo");
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, itemgroupList, itemGroupCombo);
        bindingGroup.addBinding(jComboBoxBinding);
        
        // Starts disabled, like every customer-bound component in this method.
        addressField.setEnabled(false);
        addressField.setName("addressField");
        // Every field binds through entityContainer's customer property rather than to a fixed
        // Customer, so setEntity only has to swap the container's customer.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.address}"), addressField, BeanProperty.create("text"), "addressFieldText");
        // A null address, or an address that cannot be read because there is no customer, shows as
        // empty text. Every text field below uses the same pair of values.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setText("Address 1:");
        jLabel3.setName("jLabel3"); // NOI18N
        
        jLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel6.setText("Status:");
        jLabel6.setName("jLabel6");
        
        // The combo's model and the binding's converter both come from statusConverter. The
        // choices offered are the converter's own values, and a selection is converted back before
        // it is stored in customer.status.
        statusField.setModel(statusConverter.getModel());
        statusField.setEnabled(false);
        statusField.setName("statusField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.status}"), statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        // A null or unreadable status selects nothing rather than an empty string, because the
        // combo holds converter values, not text.
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(statusConverter);
        bindingGroup.addBinding(binding);
        
        customerNameField.setEnabled(false);
        customerNameField.setName("customerNameField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.customerName}"), customerNameField, BeanProperty.create("text"), "customerNameFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        phoneNo1Field.setEnabled(false);
        phoneNo1Field.setName("phoneNo1Field");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.phoneNo1}"), phoneNo1Field, BeanProperty.create("text"), "phoneNo1FieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel5.setText("Phone No.:");
        jLabel5.setName("jLabel5");
        
        salesmanCodeField.setEnabled(false);
        // The lookup type decides which kind of record the lookup offers. The binding below works
        // through the lookup's entity property, not its text, and a null or unreadable value
        // clears the lookup to null.
        salesmanCodeField.setLookupType(LookupType.Salesman);
        salesmanCodeField.setName("salesmanCodeField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.salesManCode}"), salesmanCodeField, BeanProperty.create("entity"), "salesmanCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);
        
        jLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel9.setText("Salesman:");
        jLabel9.setName("jLabel9");
        
        emailField.setEnabled(false);
        emailField.setName("emailField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.email}"), emailField, BeanProperty.create("text"), "emailFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel12.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel12.setText("Fax:");
        jLabel12.setName("jLabel12");
        
        contactPersonField.setEnabled(false);
        contactPersonField.setName("contactPersonField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.contactPerson}"), contactPersonField, BeanProperty.create("text"), "contactPersonFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel13.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel13.setText("Contact Person:");
        jLabel13.setName("jLabel13");
        
        faxField.setEnabled(false);
        faxField.setName("faxField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.faxNo}"), faxField, BeanProperty.create("text"), "faxFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setText("Email:");
        jLabel1.setName("jLabel1");
        
        tinField.setEnabled(false);
        tinField.setName("tinField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.tin}"), tinField, BeanProperty.create("text"), "tinFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel10.setText("TIN:");
        jLabel10.setName("jLabel10");
        
        customerCodeField.setEnabled(false);
        customerCodeField.setName("customerCodeField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.customerCode}"), customerCodeField, BeanProperty.create("text"), "customerCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel14.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel14.setText("Code:");
        jLabel14.setName("jLabel14");
        
        businessCodeField.setEnabled(false);
        businessCodeField.setName("businessCodeField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.businessCode}"), businessCodeField, BeanProperty.create("text"), "businessCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel17.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel17.setText("Business Style:");
        jLabel17.setName("jLabel17");
        
        positionField.setEnabled(false);
        positionField.setName("positionField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.position}"), positionField, BeanProperty.create("text"), "positionFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        jLabel18.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel18.setText("Position:");
        jLabel18.setName("jLabel18");
        
        termsField.setEnabled(false);
        // Same pattern as the salesman lookup, with the Terms type and bound to customer.termCode.
        termsField.setLookupType(LookupType.Terms);
        termsField.setName("termsField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.termCode}"), termsField, BeanProperty.create("entity"), "termsFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);
        
        jLabel21.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel21.setText("Bank:");
        jLabel21.setName("jLabel21");
        
        bankCodeField.setEnabled(false);
        // Same pattern again, with the Bank type and bound to customer.bankCode.
        bankCodeField.setLookupType(LookupType.Bank);
        bankCodeField.setName("bankCodeField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.bankCode}"), bankCodeField, BeanProperty.create("entity"), "bankCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);
        
        jLabel22.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel22.setText("Account No:");
        jLabel22.setName("jLabel22");
        
        jLabel23.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel23.setText("Account Name:");
        jLabel23.setName("jLabel23");
        
        accountNoField.setEnabled(false);
        accountNoField.setName("accountNoField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.accountNo}"), accountNoField, BeanProperty.create("text"), "accountNoFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        
        accountNameField.setEnabled(false);
        accountNameField.setName("accountNameField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.accountName}"), accountNameField, BeanProperty.create("text"), "accountNameFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
         
        vatableField.setText("Vatable");
        vatableField.setEnabled(false);
        vatableField.setName("vatableField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.vatable}"), vatableField, BeanProperty.create("selected"), "vatableFieldSelected");
        // A null or unreadable vatable value shows as an unchecked box, so the check box receives
        // false rather than null.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);
        
         
        
        
        jLabel27.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel27.setText("Name:");
        jLabel27.setName("jLabel27");
        
        jLabel28.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel28.setText("Terms:");
        jLabel28.setName("jLabel28");
        
        addressField2.setEnabled(false);
        addressField2.setName("addressField2");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${customer.address2}"), addressField2, BeanProperty.create("text"));
        // Address 2 maps null and unreadable values to empty text, like Address 1.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
         
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setText("Address 2:");
        jLabel4.setName("jLabel4");

        // GroupLayout places every component by the two groups below. Each component must appear
        // in both the horizontal and the vertical group, or layout raises an error.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontal plan: a right-aligned label column (Contact Person, Code, Phone No., Address
        // 1, Account No, Salesman, Address 2), then the first field column, a second label column
        // (Name, Position, TIN, Account Name, Terms), a second field column, a third label column
        // (Business Style, Status, Fax, Bank, Email) and a third field column. Both address fields
        // span all three field columns, and customerNameField spans the second and third.
        // vatableField starts at the first field column. Preferred widths of 341, 273 and 295 set
        // the starting width of each field column, and Short.MAX_VALUE lets them grow with the
        // panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel22, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(addressField, Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(contactPersonField, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                                    .addComponent(customerCodeField)
                                    .addComponent(phoneNo1Field)
                                    .addComponent(accountNoField, Alignment.TRAILING)
                                    .addComponent(salesmanCodeField, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(jLabel27, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(Alignment.TRAILING, layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jLabel18, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel10, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(jLabel23, Alignment.TRAILING)
                                    .addComponent(jLabel28, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(vatableField))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(accountNameField, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                                    .addComponent(tinField)
                                    .addComponent(positionField)
                                    .addComponent(termsField, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(businessCodeField)
                                    .addComponent(faxField)
                                    .addComponent(bankCodeField, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                                    .addComponent(emailField)))
                            .addComponent(customerNameField, Alignment.TRAILING)))
                    .addComponent(addressField2, Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertical plan, top to bottom: Code and Name; Address 1; Address 2; Terms and Salesman,
        // with Business Style trailing-aligned beside that block so it lines up with its last row;
        // Contact Person, Position and Fax; Phone No., TIN and Email; Bank, Account Name and
        // Account No; and Status with the Vatable box. Labels and fields are given a preferred
        // height of 28, so each label sits level with its field.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(customerCodeField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(customerNameField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(addressField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(addressField2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jLabel28, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(termsField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(salesmanCodeField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel9, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(businessCodeField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(contactPersonField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(positionField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(phoneNo1Field, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(tinField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(emailField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(accountNameField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(accountNoField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addComponent(bankCodeField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(statusField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vatableField))
                .addContainerGap())
        );

        // Gives the five listed components one shared height, the largest preferred height among
        // them, so their rows stay level even if one component prefers a different height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {emailField, faxField, jLabel6, positionField, statusField});

        // A second height link for seven more components; it works like the first but separately,
        // so the two sets may end up with different heights.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {businessCodeField, contactPersonField, customerCodeField, jLabel9, phoneNo1Field, salesmanCodeField, tinField});

        // Activates every binding in the group. Each binding then copies its source value, read
        // through the container's customer, into its component. With no customer set yet, the
        // fields show the null or unreadable values given above.
        bindingGroup.bind();
    }

  
       
    /**
     * Returns the live list, not a copy. Callers see later setEntity changes, and changes they
     * make go through the observable list to its listeners.
     */
    public List<Customerdiscount> getCustomerdiscountlist() {
        return customerdiscountlist;
    }

    /**
     * Replaces the list the panel holds. setEntity later clears and refills whichever list is held
     * at that time, so a list passed here must support clear and addAll.
     */
    public void setCustomerdiscountlist(List<Customerdiscount> customerdiscountlist) {
        this.customerdiscountlist = customerdiscountlist;
    }

}
