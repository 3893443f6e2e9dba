/*
 * Edits one Brand through a form of three fields, code, name and status, kept in sync with the
 * brand by Beans Binding. getEntity and setEntity read and replace the brand held in
 * entityContainer, and each binding follows a brand.* path from that container, so once bound the
 * fields show whatever brand it holds. The fields start disabled; the constructor registers them
 * with the base class helpers, the code field through addBaseEditableOnAdd and the other two
 * through addBaseEditableAlways.
 */
package panel;

import entity.Brand;

public class BrandPanel extends BasePanel {

    /**
     * Creates new form BrandPanel
     */
    public BrandPanel() {
        // initComponents must run first, because the register calls below take the field objects
        // it creates.
        initComponents();
        addBaseEditableOnAdd(brandCodeField);
        addBaseEditableAlways(brandNameField);
        addBaseEditableAlways(statusField);
    }

    @Override
    public Object getEntity() {
        // Returns the brand held by the container, which after user edits carries the values the
        // READ_WRITE bindings wrote back.
        return entityContainer.getBrand();
    }

    @Override
    public void setEntity(Object entity) {
        // The cast throws ClassCastException for any object that is not a Brand; null passes the
        // cast.
        entityContainer.setBrand((Brand) entity);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The group is created before any binding so each one can be added to it, and none take
        // effect until bind() at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        entityContainer = new EntityContainer();
        brandNameField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        brandCodeField = new javax.swing.JTextField();
        statusField = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();

        brandNameField.setEnabled(false);
        brandNameField.setName("brandNameField"); // NOI18N

        // READ_WRITE copies brand.brandName into the field and writes the field's text back into
        // the brand when it changes.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${brand.brandName}"), brandNameField, org.jdesktop.beansbinding.BeanProperty.create("text"), "brandNameFieldText");
        // A null name, or a path that cannot be read, shows as an empty field instead of the text
        // null.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel2.setText("Name:");
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel1.setText("Code:");
        jLabel1.setName("jLabel1"); // NOI18N

        brandCodeField.setEnabled(false);
        brandCodeField.setName("brandCodeField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${brand.brandCode}"), brandCodeField, org.jdesktop.beansbinding.BeanProperty.create("text"), "brandCodeFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // The same statusConverter supplies the combo's items and, below, converts between
        // brand.status and the selected item, so both sides use one set of values.
        statusField.setModel(statusConverter.getModel());
        statusField.setEnabled(false);
        statusField.setName("statusField"); // NOI18N

        // This binding gets no name and no null or unreadable values, unlike the two text
        // bindings.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${brand.status}"), statusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        binding.setConverter(statusConverter);
        bindingGroup.addBinding(binding);

        jLabel3.setText("Status:");
        jLabel3.setName("jLabel3"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Labels sit right-aligned in one column and the fields in a second column at a preferred
        // width of 355 that stretches with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(brandCodeField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                    .addComponent(brandNameField, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                    .addComponent(statusField, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(6, 6, 6))
        );
        // Each label shares a baseline-aligned row with its field, stacked code, name, status.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(brandCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(brandNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addContainerGap())
        );

        // Binding last means every binding above goes live together, filling the fields from the
        // container's current brand.
        bindingGroup.bind();
    }


    private javax.swing.JTextField brandCodeField;
    private javax.swing.JTextField brandNameField;
    /**
     * Holds the brand that getEntity and setEntity expose and every binding reads.
     */
    private EntityContainer entityContainer;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JComboBox statusField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
