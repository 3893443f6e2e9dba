/*
 * Starts the desktop program: main looks up the user named by the first argument through unit PU,
 * stores it in LoginInfo and then builds the window on the Swing event thread. The menu opens a
 * customer master as an internal frame on the desktop, or asks for an item and site and shows a
 * stock card dialog. The window keeps its own entity manager for those dialogs, apart from the one
 * main used for the sign-in.
 */
package form;

import common.LoginInfo;

import entity.User;

import form.master.CustomerMaster;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lookup.StockCardDialog;

/**
 * The main window: signs in the user whose code is the first argument, and opens the forms from its
 * menu on its desktop.
 */
public class MainForm extends JFrame {
    /**
     * Each window makes its own factory and entity manager of unit PU, and every stock card dialog
     * it opens reads through this one.
     */
    private final EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();
    private final JDesktopPane desktopPane = new JDesktopPane();

    public MainForm() {
        // LoginInfo must already hold the user, so main sets it before it schedules the window's
        // creation.
        setTitle("ERP - " + LoginInfo.getUser());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(desktopPane);
        JMenuBar menuBar = new JMenuBar();
        JMenu masterMenu = new JMenu("Master");
        JMenuItem customerItem = new JMenuItem("Customer");
        customerItem.setName("customerItem");
        customerItem.addActionListener(evt -> showForm(new CustomerMaster(), "Customer"));
        masterMenu.add(customerItem);
        JMenu inventoryMenu = new JMenu("Inventory");
        JMenuItem stockCardItem = new JMenuItem("Stock Card");
        stockCardItem.setName("stockCardItem");
        stockCardItem.addActionListener(evt -> showStockCard());
        inventoryMenu.add(stockCardItem);
        menuBar.add(masterMenu);
        menuBar.add(inventoryMenu);
        setJMenuBar(menuBar);
        setSize(1280, 800);
    }

    private void showForm(BaseForm form, String title) {
        form.setTitle(title);
        desktopPane.add(form);
        form.setVisible(true);
    }

    // Asks an item code and, optionally, a site code (blank for all sites).
    private void showStockCard() {
        String itemCode = JOptionPane.showInputDialog(this, "Item code:", "Stock Card", JOptionPane.QUESTION_MESSAGE);
        if (itemCode == null || itemCode.trim().isEmpty()) {
            return;
        }
        String siteCode = JOptionPane.showInputDialog(this, "Site code (blank for all sites):", "Stock Card", JOptionPane.QUESTION_MESSAGE);
        if (siteCode == null) {
            return;
        }
        // Both codes are trimmed, a site of only spaces is passed as null, and the current date
        // goes along with them.
        StockCardDialog dialog = new StockCardDialog(this, siteCode.trim().isEmpty() ? null : siteCode.trim(), itemCode.trim(), new Date(), entityManager);
        dialog.loadData();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    public static void main(String[] args) {
        EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();
        // With no argument, or a code that is not in table user, the user is null and the program
        // exits with status 1 before any window opens.
        User user = args.length > 0 ? entityManager.find(User.class, args[0]) : null;
        if (user == null) {
            System.err.println("Usage: MainForm USERCODE (a user of table user)");
            System.exit(1);
        }
        LoginInfo.setUser(user);
        SwingUtilities.invokeLater(() -> new MainForm().setVisible(true));
    }
}
