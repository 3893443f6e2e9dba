/*
 * Drives the application from its main entry with a user code, waits for the main window to show,
 * and clicks through its menus. The first item of the first menu must leave a customer master as
 * the desktop's selected frame. The first item of the second menu runs a chain of prompts that
 * ends in a stock card dialog. The database is reset and seeded first, and the signed-in user is
 * cleared so that only the sign-in can set it.
 */
package form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.*;

import common.LoginInfo;

import form.master.CustomerMaster;

import java.awt.Frame;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import lookup.StockCardDialog;

import org.junit.Test;

/** The start signs the user in and its menu opens the customer master and the stock card. */
public class MainFormTest {

    /**
     * Puts the text into the option pane that the dialog holds and closes it with OK, so the code
     * that opened the prompt reads that text as its input.
     */
    private static void input(JDialog dialog, String text) {
        ((JOptionPane) dialog.getContentPane().getComponent(0)).setInputValue(text);
        close(dialog, JOptionPane.OK_OPTION);
    }

    @Test
    public void startSignsInAndTheMenuOpensTheCustomerMasterAndTheStockCard() throws Exception {
        reset();
        sql("INSERT INTO item VALUES ('X')");
        sql("INSERT INTO receivingsummary (ReceivingNo, Status, CreatedDate) VALUES ('R-1', 'A', NOW())");
        sql("INSERT INTO receiving (ReceivingNo, ItemCode, ReceivedQuantity) VALUES ('R-1', 'X', 10)");
        // Cleared here so that the user-code check below can pass only through the sign-in that
        // main performs, and not through the user that reset had set.
        LoginInfo.setUser(null);
        MainForm.main(new String[] {"ADMIN"});
        MainForm[] main = new MainForm[1];
        // Polls up to 100 times at 50 ms, about five seconds, because the window may not be
        // showing yet when main returns. The one-element array lets the lambdas below read the
        // window found here.
        for (int i = 0; i < 100 && main[0] == null; i++) {
            Thread.sleep(50);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof MainForm && frame.isShowing()) {
                    main[0] = (MainForm) frame;
                }
            }
        }
        assertEquals("ADMIN", LoginInfo.getUser().getUserCode());
        onEdt(() -> main[0].getJMenuBar().getMenu(0).getItem(0).doClick());
        assertTrue(((JDesktopPane) main[0].getContentPane()).getSelectedFrame() instanceof CustomerMaster);

        int[] rows = new int[1];
        // The menu item's first prompt gets the item code X and the second gets empty text. The
        // third dialog must be the stock card, whose table is read before the dialog is disposed.
        answer(() -> main[0].getJMenuBar().getMenu(1).getItem(0).doClick(), dialog -> input(dialog, "X"));
        answer(null, dialog -> input(dialog, ""));
        answer(null, dialog -> {
            assertTrue(dialog instanceof StockCardDialog);
            rows[0] = ((JTable) find(dialog, "table")).getRowCount();
            dialog.dispose();
        });
        // One row, matching the single receiving line seeded for item X.
        assertEquals(1, rows[0]);
        onEdt(main[0]::dispose);
    }
}
