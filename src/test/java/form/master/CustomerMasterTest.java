/*
 * Exercises the customer master form through its named components against the seeded database:
 * filtering by text and status, adding with lookups that fill the salesman, terms and bank codes,
 * the required-field checks, edit and cancel, contact-person rows, and deletion with or without
 * records that reference the customer. Each test starts from a reset database holding two
 * salesmen, one term and one bank, with a fresh form built on the event thread. Dialogs that a
 * click opens are answered through answer, which starts the click later so the test can reply
 * while the modal dialog blocks.
 */
package form.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import lookup.BaseLookup;

import org.junit.Before;
import org.junit.Test;

/** The customer master form as the main window opens it, against MariaDB. */
public class CustomerMasterTest {
    private CustomerMaster master;

    @Before
    public void setUp() {
        reset();
        sql("INSERT INTO salesman VALUES ('S1', 'Juan Cruz'), ('S2', 'Ana Reyes')");
        sql("INSERT INTO terms VALUES ('T30', '30 days')");
        sql("INSERT INTO bank VALUES ('B1', 'Metro Bank')");
        onEdt(() -> master = new CustomerMaster());
    }

    private static void insertCustomer(String code, String name, String address, String status) {
        sql("INSERT INTO customer (CustomerCode, CustomerName, Address, Status, CreatedID, CreatedDate) VALUES (?, ?, ?, ?, 'ADMIN', NOW())",
                code, name, address, status);
    }

    private static void insertDiscount(String customerCode) {
        sql("INSERT INTO itemsub VALUES ('IS1', 'Tiles')");
        sql("INSERT INTO customerdiscount (CustomerCode, ItemSubCode) VALUES (?, 'IS1')", customerCode);
    }

    /**
     * Finds a component of the form by its name. The caller's target type picks the cast, so a
     * wrong type fails only where the result is used.
     */
    private <T extends Component> T c(String name) {
        return find(master, name);
    }

    private void click(String button) {
        onEdt(() -> ((AbstractButton) c(button)).doClick());
    }

    private void type(String field, String text) {
        onEdt(() -> ((JTextComponent) c(field)).setText(text));
    }

    /**
     * Reads column 0 of the customer table, which holds the customer names, in the table's current
     * row order.
     */
    private List<String> names() {
        JTable table = c("customerTable");
        List<String> names = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            names.add((String) table.getValueAt(row, 0));
        }
        return names;
    }

    /**
     * Runs the filter with whatever text the filter field holds. If the name is not listed,
     * indexOf gives -1 and the selection call fails.
     */
    private void filterAndSelect(String name) {
        click("filterButton");
        int row = names().indexOf(name);
        onEdt(() -> ((JTable) c("customerTable")).setRowSelectionInterval(row, row));
    }

    // Saves and returns the message that the save shows.
    private String saveWithMessage() {
        // A one-element array, because the lambda cannot assign a local. The dialog that the save
        // opens is closed with OK and its message is kept.
        String[] message = new String[1];
        answer(() -> ((AbstractButton) c("saveButton")).doClick(), dialog -> message[0] = close(dialog, JOptionPane.OK_OPTION));
        return message[0];
    }

    // Clicks the lookup's button and chooses the row whose name is given.
    private void pick(String lookup, String name) {
        // The lookup named by the caller is a BaseLookup, and its own button named lookupButton
        // opens the dialog that choose answers.
        answer(() -> ((AbstractButton) find((BaseLookup) c(lookup), "lookupButton")).doClick(), dialog -> choose(dialog, name));
    }

    /**
     * Selects the row whose first or second column equals the name, so either a code or a name
     * works. With several matches the last one wins. With none, the select button is still clicked
     * and the selection stays as it was.
     */
    private static void choose(JDialog dialog, String name) {
        JTable table = find(dialog, "table");
        for (int row = 0; row < table.getRowCount(); row++) {
            if (Arrays.asList(table.getValueAt(row, 0), table.getValueAt(row, 1)).contains(name)) {
                table.setRowSelectionInterval(row, row);
            }
        }
        ((AbstractButton) find(dialog, "selectButton")).doClick();
    }

    @Test
    public void filterListsCustomersWhoseNameOrAddressHoldsTheTextWithTheChosenStatus() {
        insertCustomer("C-0001", "Acme Trading", "Cebu", "A");
        insertCustomer("C-0002", "Bolt Hardware", "12 Acme Street", "A");
        insertCustomer("C-0003", "Acme Old", "Davao", "I");
        insertCustomer("C-0004", "Zeta Store", "Manila", "A");
        // Nothing is listed until the filter runs.
        assertEquals(0, names().size());
        type("filterField", "acme");
        // The text acme matches Acme Trading by its name and Bolt Hardware by its address. Acme
        // Old is left out by its status I, and Zeta Store because neither field holds the text. So
        // matching ignores case, and the status filter as first shown keeps the status A rows. The
        // names are sorted because their order is not part of the check.
        click("filterButton");
        assertEquals(Arrays.asList("Acme Trading", "Bolt Hardware"), names().stream().sorted().toList());
        onEdt(() -> ((JComboBox) c("statusFilter")).setSelectedItem("Inactive"));
        onEdt(() -> ((javax.swing.JTextField) c("filterField")).postActionEvent());
        assertEquals(Arrays.asList("Acme Old"), names());
    }

    @Test
    public void addStoresEveryFieldUnderTheNextCode() {
        // With no customers stored, the first add takes code C-0001.
        click("addButton");
        type("customerNameField", "Acme Trading");
        type("addressField", "12 Rizal St");
        type("addressField2", "Cebu City");
        type("phoneNo1Field", "555-0101");
        type("emailField", "sales@acme.test");
        type("contactPersonField", "Maria");
        type("positionField", "Buyer");
        type("faxField", "555-0102");
        type("tinField", "123-456");
        type("businessCodeField", "Retail");
        type("accountNoField", "0001-2");
        type("accountNameField", "Acme Trading Inc");
        onEdt(() -> ((AbstractButton) c("vatableField")).setSelected(true));
        // Each pick chooses by display name, while the stored columns hold the matching codes: the
        // second salesman gives S2, the 30-day term gives T30 and the one bank gives B1.
        pick("salesmanCodeField", "Ana Reyes");
        pick("termsField", "30 days");
        pick("bankCodeField", "Metro Bank");
        click("saveButton");
        // The expected list follows the SELECT's column order. Vatable compares as true, and
        // Status comes out as A even though no status was chosen.
        assertEquals(Arrays.asList("C-0001", "Acme Trading", "12 Rizal St", "Cebu City", "555-0101", "sales@acme.test",
                "Maria", "Buyer", "555-0102", "123-456", "Retail", "0001-2", "Acme Trading Inc", true, "S2", "T30", "B1", "A"),
                Arrays.asList(query("SELECT CustomerCode, CustomerName, Address, Address2, PhoneNo1, Email, ContactPerson, Position,"
                        + " FaxNo, Tin, BusinessCode, AccountNo, AccountName, Vatable, SalesManCode, TermCode, BankCode, Status FROM customer").get(0)));
        // Column 2 of the customer table shows the salesman's name, not the salesman's code.
        assertEquals("Ana Reyes", ((JTable) c("customerTable")).getValueAt(0, 2));

        click("addButton");
        type("customerNameField", "Bolt Hardware");
        click("saveButton");
        // A second add, made after C-0001 exists, takes C-0002 with only the name filled in.
        assertEquals("C-0002", value("SELECT CustomerCode FROM customer WHERE CustomerName = 'Bolt Hardware'"));
    }

    @Test
    public void saveWithoutNameShowsTheRequiredMessageAndStoresNothing() {
        click("addButton");
        // The save shows this message and nothing reaches the table. COUNT comes back as a long,
        // hence 0L.
        assertEquals("Customer Name is required!", saveWithMessage());
        assertEquals(0L, value("SELECT COUNT(*) FROM customer"));
    }

    @Test
    public void editSavesAndCancelRestoresOrDropsTheNewRow() {
        insertCustomer("C-0001", "Acme Trading", "Cebu", "A");
        // Saving an edit changes the stored name in place instead of adding a row.
        filterAndSelect("Acme Trading");
        click("editButton");
        type("customerNameField", "Acme Trading Co");
        click("saveButton");
        assertEquals("Acme Trading Co", value("SELECT CustomerName FROM customer"));

        click("editButton");
        type("customerNameField", "Changed");
        type("addressField", "Elsewhere");
        // Cancel after editing puts the stored values back into the fields, both the saved name
        // and the untouched address, and the database keeps the saved name.
        click("cancelButton");
        assertEquals("Acme Trading Co", ((JTextComponent) c("customerNameField")).getText());
        assertEquals("Cebu", ((JTextComponent) c("addressField")).getText());
        assertEquals("Acme Trading Co", value("SELECT CustomerName FROM customer"));

        // Add puts a new row into the table, two rows in all, and cancel removes that row again.
        click("addButton");
        assertEquals(2, names().size());
        click("cancelButton");
        assertEquals(Arrays.asList("Acme Trading Co"), names());
    }

    @Test
    public void contactPersonsAreSavedCheckedAndRemovedWithTheCustomer() {
        insertCustomer("C-0001", "Acme Trading", "Cebu", "A");
        filterAndSelect("Acme Trading");
        // Looked up once, because the same table holds the contact rows through every edit below.
        JTable contacts = c("customerCoordinatorTable");
        click("editButton");
        // Plus adds an empty row 0, which is given a name and a number before saving.
        click("plusButton");
        onEdt(() -> {
            contacts.setValueAt("Maria", 0, 0);
            contacts.setValueAt("555-0101", 0, 1);
        });
        click("saveButton");
        assertEquals(Arrays.asList("C-0001", "Maria", "555-0101"),
                Arrays.asList(query("SELECT CustomerCode, ContactPerson, ContactPersonNumber FROM customercoordinator").get(0)));

        click("editButton");
        click("plusButton");
        onEdt(() -> contacts.setValueAt("Pedro", 1, 0));
        // A row with a name but no number blocks the whole save, so the stored count stays at 1.
        // The form is still editing, so the number can be filled in and saved without clicking
        // Edit again.
        assertEquals("Contact Number is required!", saveWithMessage());
        assertEquals(1L, value("SELECT COUNT(*) FROM customercoordinator"));
        onEdt(() -> contacts.setValueAt("555-0199", 1, 1));
        click("saveButton");
        assertEquals(2L, value("SELECT COUNT(*) FROM customercoordinator"));

        click("editButton");
        // Minus with no row selected removes nothing. Had it removed a row, selecting row 0 and
        // removing it would not leave exactly the second contact as the one stored row.
        onEdt(contacts::clearSelection);
        click("minusButton");
        onEdt(() -> contacts.setRowSelectionInterval(0, 0));
        click("minusButton");
        click("saveButton");
        assertEquals(Arrays.asList("Pedro"), Arrays.asList(query("SELECT ContactPerson FROM customercoordinator").get(0)));
        assertEquals(1L, value("SELECT COUNT(*) FROM customercoordinator"));
    }

    @Test
    public void deleteRemovesACustomerThatNothingReferences() {
        insertCustomer("C-0001", "Acme Trading", "Cebu", "A");
        insertDiscount("C-0001");
        filterAndSelect("Acme Trading");
        // Confirming with Yes deletes the customer and its discount rows, and the table is left
        // empty.
        answer(() -> ((AbstractButton) c("deleteButton")).doClick(), dialog -> close(dialog, JOptionPane.YES_OPTION));
        assertEquals(0L, value("SELECT COUNT(*) FROM customer"));
        assertEquals(0L, value("SELECT COUNT(*) FROM customerdiscount"));
        assertTrue(names().isEmpty());
    }

    @Test
    public void deleteHandsReferencingRecordsToTheChosenCustomer() {
        referencedCustomers();
        List<Object> listed = new ArrayList<>();
        // After Yes, a second dialog lists the other customers that can take over the references,
        // and C-0001 itself is not among them. Choosing C-0002 moves the order and the memo to it
        // and deletes C-0001. The discount rows are dropped, not moved.
        answer(() -> ((AbstractButton) c("deleteButton")).doClick(), dialog -> close(dialog, JOptionPane.YES_OPTION));
        answer(null, dialog -> {
            JTable table = find(dialog, "table");
            for (int row = 0; row < table.getRowCount(); row++) {
                listed.add(table.getValueAt(row, 0));
            }
            choose(dialog, "C-0002");
        });
        assertEquals(Arrays.asList("C-0002", "C-0003"), listed);
        assertNull(value("SELECT CustomerCode FROM customer WHERE CustomerCode = 'C-0001'"));
        assertEquals("C-0002", value("SELECT CustomerCode FROM salesordersummary"));
        assertEquals("C-0002", value("SELECT CustomerCode FROM memo"));
        assertEquals(0L, value("SELECT COUNT(*) FROM customerdiscount"));
    }

    @Test
    public void deleteWithoutAChoiceKeepsTheCustomerAndSaysWhy() {
        referencedCustomers();
        String[] message = new String[1];
        answer(() -> ((AbstractButton) c("deleteButton")).doClick(), dialog -> close(dialog, JOptionPane.YES_OPTION));
        // Closing the hand-over dialog without a choice leads to a third dialog, whose message
        // names the foreign key constraint. The customer and the order that references it stay as
        // they were.
        answer(null, JDialog::dispose);
        answer(null, dialog -> message[0] = close(dialog, JOptionPane.OK_OPTION));
        assertTrue(message[0], message[0].contains("foreign key constraint"));
        assertEquals("C-0001", value("SELECT CustomerCode FROM salesordersummary"));
        assertEquals("C-0001", value("SELECT CustomerCode FROM customer WHERE CustomerCode = 'C-0001'"));
        assertFalse(names().isEmpty());
    }

    /**
     * C-0001 is referenced by one sales order, one memo and one discount, while C-0002 and C-0003
     * are free to take over. Leaves C-0001 selected in the table.
     */
    private void referencedCustomers() {
        insertCustomer("C-0001", "Acme Trading", "Cebu", "A");
        insertCustomer("C-0002", "Bolt Hardware", "Davao", "A");
        insertCustomer("C-0003", "Zeta Store", "Manila", "A");
        sql("INSERT INTO salesordersummary VALUES ('SO-1', 'C-0001')");
        sql("INSERT INTO memo (MemoNo, CustomerCode) VALUES ('M-1', 'C-0001')");
        insertDiscount("C-0001");
        filterAndSelect("Acme Trading");
    }
}
