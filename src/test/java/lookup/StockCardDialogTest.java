/*
 * Builds a stock card for item X at a site and reads its table through the renderers, checking
 * which movements are listed, in what order, and how the running balance is carried. The setup
 * gives site S1 an approved receiving of 10, an approved withdrawal of 3 and a transfer of 5 from
 * S2 to S1, created on three consecutive days. Item Y's receiving of 7 must not appear on X's
 * card.
 */
package lookup;

import static org.junit.Assert.assertEquals;
import static support.TestSupport.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/** The stock card of an item, with its running balance, against MariaDB. */
public class StockCardDialogTest {

    @Before
    public void setUp() {
        reset();
        sql("INSERT INTO item VALUES ('X'), ('Y')");
        sql("INSERT INTO site VALUES ('S1', 'Main'), ('S2', 'Branch')");
        // Received 10 (approved), withdrawn 3 (approved), then 5 transferred in from S2, all at S1.
        sql("INSERT INTO receivingsummary (ReceivingNo, SiteCode, ActualReceivedDate, ReceiptNo, Status, PreparedBy, CreatedDate)"
                + " VALUES ('R-1', 'S1', '2026-03-01', 'OR-9', 'A', 'ADMIN', '2026-03-01 08:00')");
        sql("INSERT INTO receiving (ReceivingNo, ItemCode, ReceivedQuantity, Price) VALUES ('R-1', 'X', 10, 100), ('R-1', 'Y', 7, 50)");
        sql("INSERT INTO withdrawalsummary (WithdrawalNo, TypeCode, DeliveryDate, CustomerName, DocumentNo, SiteCode, Status, PreparedBy, CreatedDate)"
                + " VALUES ('W-1', 'DR', '2026-03-02', 'Acme', 'DR-1', 'S1', 'A', 'ADMIN', '2026-03-02 08:00')");
        sql("INSERT INTO withdrawal (WithdrawalNo, ItemCode, ReleasedQuantity, ReceivedQuantity, Price) VALUES ('W-1', 'X', 3, 0, 120)");
        sql("INSERT INTO transfersummary (TransferNo, TransferDate, Status, CreatedID, CreatedDate, SiteCode1, SiteCode2, PreparedBy)"
                + " VALUES ('T-1', '2026-03-03', 'A', 'ADMIN', '2026-03-03 08:00', 'S2', 'S1', 'ADMIN')");
        sql("INSERT INTO transfer (TransferNo, ItemCode, Quantity, Price) VALUES ('T-1', 'X', 5, 100)");
    }

    /**
     * Builds the dialog with no owner, the current date and a fresh entity manager, then loads it
     * on the event thread. The array carries the dialog out of the lambda, and only its table is
     * returned.
     */
    private static JTable stockCard(String siteCode) {
        StockCardDialog[] dialog = new StockCardDialog[1];
        onEdt(() -> {
            dialog[0] = new StockCardDialog(null, siteCode, "X", new Date(), entityManager());
            dialog[0].loadData();
        });
        return dialog[0].table;
    }

    // What the cells of a column show through their renderers.
    private static List<String> shown(JTable table, String column) {
        int index = table.getColumnModel().getColumnIndex(column);
        List<String> texts = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Going through prepareRenderer gives the text a user would see, so a cell shown blank
            // comes back as an empty string rather than as its model value.
            Component cell = table.prepareRenderer(table.getCellRenderer(row, index), row, index);
            texts.add(((JLabel) cell).getText());
        }
        return texts;
    }

    @Test
    public void listsTheSiteMovementsInCreatedOrderWithARunningBalance() {
        // At S1 the balance runs 10, then 10 - 3 = 7, then 7 + 5 = 12, with the transfer counted
        // as stock coming in.
        JTable table = stockCard("S1");
        assertEquals(Arrays.asList("R-1", "W-1", "T-1"), shown(table, "System #"));
        assertEquals(Arrays.asList("2026-03-01", "2026-03-02", "2026-03-03"), shown(table, "Date"));
        assertEquals(Arrays.asList("10", "", "5"), shown(table, "In"));
        assertEquals(Arrays.asList("", "3", ""), shown(table, "Out"));
        assertEquals(Arrays.asList("10", "7", "12"), shown(table, "Balance"));
    }

    @Test
    public void pendingReceivingsAndReturnsLeaveTheBalanceAndOtherSitesAreLeftOut() {
        // R-2 is not approved: it is listed with 4 under Pending IN but leaves the balance at 12.
        // The return RT-1 of 2 is listed under Return, and the balance stays at 12 after it too.
        sql("INSERT INTO receivingsummary (ReceivingNo, SiteCode, Status, CreatedDate) VALUES ('R-2', 'S1', 'N', '2026-03-04 08:00')");
        sql("INSERT INTO receiving (ReceivingNo, ItemCode, ReceivedQuantity) VALUES ('R-2', 'X', 4)");
        sql("INSERT INTO withdrawalreturn (ReturnNo, ReturnDate, SiteCode, CreatedDate) VALUES ('RT-1', '2026-03-05', 'S1', '2026-03-05 08:00')");
        sql("INSERT INTO withdrawalreturndetail (ReturnNo, WithdrawalID, Quantity) VALUES ('RT-1', 1, 2)");
        JTable table = stockCard("S1");
        assertEquals(Arrays.asList("R-1", "W-1", "T-1", "R-2", "RT-1"), shown(table, "System #"));
        // These two columns are checked by their model value as a Number rather than by rendered
        // text.
        assertEquals(4.0, ((Number) table.getValueAt(3, table.getColumnModel().getColumnIndex("Pending IN"))).doubleValue(), 0);
        assertEquals(2.0, ((Number) table.getValueAt(4, table.getColumnModel().getColumnIndex("Return"))).doubleValue(), 0);
        assertEquals(Arrays.asList("10", "7", "12", "12", "12"), shown(table, "Balance"));

        // At S2, the transfer's source site, only T-1 is listed, as 5 out. With nothing before it,
        // the balance drops to -5.
        table = stockCard("S2");
        assertEquals(Arrays.asList("T-1"), shown(table, "System #"));
        assertEquals(Arrays.asList("5"), shown(table, "Out"));
        assertEquals(Arrays.asList("-5"), shown(table, "Balance"));
    }
}
