/*
 * Builds a stock card for one item: a single SQL text that lists its receipts, withdrawals,
 * withdrawal returns and transfers in and out as rows of one shape, oldest created first, and then
 * a running balance over those rows. The constructor appends five SELECT branches joined by UNION
 * ALL to the inherited query, quoting each caller value through escape. format() works on the
 * inherited table, whose column indexes must match the numbered positions in the SELECT lists, and
 * writes the balance into column 12 row by row from the top.
 */
package lookup;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Date;

import javax.persistence.EntityManager;

import renderer.DateRenderer;
import renderer.QuantityRenderer;

public class StockCardDialog extends LookupDialog {
    /**
     * A null siteCode drops each branch's site filter, so the card covers all sites; itemCode is
     * embedded in every branch.
     */
    public StockCardDialog(Frame parent, String siteCode, String itemCode, Date dateField, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Stock Card");

        // Every branch of the union must yield the same 18 columns in this order, since UNION ALL
        // matches them by position and takes the headers from this first SELECT; the trailing
        // numbers are the indexes format() uses.
        query.append("   SELECT receiving.ReceivingNo 'System #' ");//0
        query.append("         ,ActualReceivedDate 'Date' ");//1
        query.append("         ,SupplierName 'Supplier / Customer' ");//2
        query.append("         ,receivingsummary.SiteCode 'Site' ");//3
        query.append("         ,'' AS 'Destination' ");//4
        query.append("         ,ReceiptNo 'Document #' ");//5
        query.append("         ,'' AS 'DR #' ");//6
        // Receipts split by status: 'A' puts the quantity under In, 'N' under Pending IN, and any
        // other status leaves both null.
        query.append("         ,CASE when receivingsummary.Status = 'A' THEN ReceivedQuantity ELSE NULL END 'In' ");//7
        query.append("         ,CASE when receivingsummary.Status = 'N' THEN ReceivedQuantity ELSE NULL END 'Pending IN' ");//8
        query.append("         ,NULL 'Out' ");//9
        query.append("         ,NULL 'Pending OUT' ");//10
        query.append("         ,NULL  'Return' ");//11
        query.append("         ,NULL 'Balance' ");//12
        query.append("         ,Price ");//13
        query.append("         ,receiving.IMEI 'BatchNo' ");//14
        query.append("         ,PreparedBy 'User' ");//15
        query.append("         ,(SELECT colorNo FROM colorcoding WHERE colorcoding.ColorcodingID = receiving.ColorCodingID) AS 'Color'  ");//16
        query.append("         ,receivingsummary.createdDate  ");//17
        query.append("     FROM receivingsummary ");
        query.append("     JOIN receiving ");
        query.append("       ON receiving.ReceivingNo = receivingsummary.ReceivingNo ");
        query.append("     JOIN item ");
        query.append("       ON item.ItemCode = receiving.ItemCode ");
        query.append("    LEFT JOIN supplier ");
        query.append("       ON supplier.SupplierCode = receivingsummary.SupplierCode ");
        // Caller values are placed inside single-quoted literals, so they pass through escape
        // first; a code such as AB'1 becomes AB''1 and cannot end the literal early.
        query.append("    WHERE item.ItemCode = '").append(escape(itemCode)).append("' ");
        if (siteCode != null) {
        query.append("      AND receivingsummary.SiteCode = '").append(escape(siteCode)).append("' ");            
        }
        // Receipts and withdrawals whose numbers begin with ST are left out of the first two
        // branches.
        query.append("       and receivingsummary.receivingNo not like 'ST%' ");
        query.append("    UNION ALL ");
        query.append("   SELECT CASE WHEN withdrawalsummary.typeCode != 'ADJ' THEN withdrawalsummary.WithdrawalNo ELSE withdrawalsummary.WithdrawalNo END 'System #' ");//0
        // Adjustments (type ADJ) are dated by approval, every other withdrawal by delivery.
        query.append("         ,CASE WHEN withdrawalsummary.typeCode != 'ADJ' THEN DeliveryDate ELSE ApprovedDate END 'Date' ");//1
        query.append("         ,CustomerName ");//2
        query.append("         ,SiteName ");//3
        query.append("         ,NULL ");//4
        query.append("         ,DocumentNo ");//5
        query.append("         ,NULL ");//6
        query.append("         ,NULL ");//7
        query.append("         ,NULL ");//8
        // A withdrawal counts as Out when it is type SI or approved; a negative released quantity
        // shows as 0 there, so -2 gives 0 and 5 gives 5.
        query.append("         ,CASE WHEN (withdrawalsummary.typeCode = 'SI' OR withdrawalsummary.status = 'A') THEN (CASE WHEN ReleasedQuantity >= 0 THEN ReleasedQuantity Else 0 END) ELSE NULL END  ");//9
        // Pending OUT holds unapproved withdrawals other than SI, so an SI row is never pending
        // even with status N.
        query.append("         ,CASE WHEN withdrawalsummary.typeCode != 'SI' AND withdrawalsummary.status = 'N' THEN ReleasedQuantity ELSE NULL END   ");//10
        // On approved withdrawals a negative ReceivedQuantity is shown as a positive return: -4
        // becomes 4, while 0 or any positive value gives 0.
        query.append("         ,CASE WHEN withdrawalsummary.status = 'A' THEN (CASE WHEN withdrawal.ReceivedQuantity < 0 THEN withdrawal.ReceivedQuantity * -1 Else 0 END) ELSE NULL END  'Return'  ");//11
        query.append("         ,NULL ");//12
        query.append("         ,withdrawal.Price ");//13
        // The batch falls back in order: the row's own batchNo, then the IMEI of the receiving row
        // it came from, then the batchNo of the transfer it came from.
        query.append("         ,IFNULL(batchNo, IFNULL((SELECT r1.IMEI FROM receiving r1 WHERE r1.ReceivingID = withdrawal.ReceivingID), (SELECT t1.batchNo FROM transfer t1 WHERE t1.TransferID = withdrawal.TransferID))) AS 'BatchNo' ");//14
        query.append("         ,PreparedBy ");//15
        query.append("         ,(SELECT colorNo FROM colorcoding WHERE colorcoding.ColorcodingID = withdrawal.ColorCodingID) AS 'Color'  ");//16
        query.append("         ,withdrawalsummary.createdDate  ");//17
        query.append("     FROM withdrawalsummary ");
        query.append("     JOIN withdrawal ");
        query.append("       ON withdrawal.WithdrawalNo = withdrawalsummary.WithdrawalNo ");
        query.append("     JOIN item ");
        query.append("       ON item.ItemCode = withdrawal.ItemCode ");
        query.append("    LEFT JOIN site ");
        query.append("       ON site.siteCode = withdrawalsummary.siteCode ");
        query.append("    WHERE item.ItemCode = '").append(escape(itemCode)).append("' ");
        if (siteCode != null) {
        query.append("      AND withdrawalsummary.SiteCode = '").append(escape(siteCode)).append("' ");
        }
        // Only approved and pending withdrawals are listed, so rows with any other status never
        // reach Out or Pending OUT.
        query.append("      AND withdrawalsummary.Status in ('A','N')  and withdrawalsummary.withdrawalNo not like 'ST%'");
        query.append("    UNION ALL ");
        // Return rows leave every quantity column null except Return, so they add nothing to In or
        // Out.
        query.append("   SELECT withdrawalreturndetail.ReturnNo ");
        query.append("         ,ReturnDate ");
        query.append("         ,'' ");
        query.append("         ,SiteName ");
        query.append("         ,'' ");
        query.append("         ,DocumentNo ");
        query.append("         ,'' ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        query.append("         ,Quantity  'Return' ");
        query.append("         ,NULL ");
        query.append("         ,Price ");
        query.append("         ,IFNULL(batchNo, IFNULL((SELECT r1.IMEI FROM receiving r1 WHERE r1.ReceivingID = withdrawal.ReceivingID), (SELECT t1.batchNo FROM transfer t1 WHERE t1.TransferID = withdrawal.TransferID))) AS 'BatchNo' ");
        query.append("         ,PreparedBy ");
        query.append("         ,(SELECT colorNo FROM colorcoding WHERE colorcoding.ColorcodingID = withdrawal.ColorCodingID) AS 'Color'  ");
        query.append("         ,withdrawalreturn.createdDate  ");
        query.append("     FROM withdrawalreturn ");
        query.append("     JOIN withdrawalreturndetail ");
        query.append("       ON withdrawalreturndetail.ReturnNo = withdrawalreturn.ReturnNo ");
        query.append("     JOIN withdrawal ");
        query.append("       ON withdrawal.WithdrawalID = withdrawalreturndetail.WithdrawalID ");
        query.append("    LEFT JOIN site ");
        query.append("       ON site.SiteCode = withdrawalreturn.SiteCode ");
        // Returns are matched on the withdrawal's item code directly, with no join to item.
        query.append("    WHERE withdrawal.ItemCode = '").append(escape(itemCode)).append("' ");
        if (siteCode != null) {
        query.append("      AND withdrawalreturn.SiteCode = '").append(escape(siteCode)).append("' ");            
        }
        query.append("    UNION ALL ");
        // Incoming transfers: SiteCode1 is the source shown under Site and SiteCode2 the
        // destination under Destination; Remarks fills the Document # column and DocumentNo the DR
        // # column, and the moved quantity goes under In.
        query.append("   SELECT transfersummary.TransferNo ");
        query.append("         ,TransferDate ");
        query.append("         ,'' ");
        query.append("         ,site1.SiteName ");
        query.append("         ,site2.SiteName ");
        query.append("         ,transfersummary.Remarks ");
        query.append("         ,transfersummary.DocumentNo ");
        query.append("         ,Quantity ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        query.append("         ,NULL  'Return' ");
        query.append("         ,NULL ");
        query.append("         ,Price ");
        query.append("         ,BatchNo ");
        query.append("         ,PreparedBy ");
        query.append("         ,(SELECT colorNo FROM colorcoding WHERE colorcoding.ColorcodingID = transfer.ColorCodingID) AS 'Color'  ");
        query.append("         ,transfersummary.createdDate  ");
        query.append("     FROM transfersummary ");
        query.append("     JOIN transfer ");
        query.append("       ON transfer.TransferNo = transfersummary.TransferNo ");
        query.append("     JOIN item ");
        query.append("       ON item.ItemCode = transfer.ItemCode ");
        query.append("     JOIN site site2 ");
        query.append("       ON site2.SiteCode = SiteCode2 ");
        query.append("     JOIN site site1 ");
        query.append("       ON site1.SiteCode = SiteCode1 ");
        query.append("    WHERE item.ItemCode = '").append(escape(itemCode)).append("' ");
        if (siteCode != null) {
        // The site filter for incoming transfers is on the destination, so a site sees the
        // transfers it receives.
        query.append("      AND SiteCode2 = '").append(escape(siteCode)).append("' ");       
        }
        // Only positive quantities count as incoming, and transfers with status C are left out of
        // both transfer branches.
        query.append("      AND Quantity > 0 ");
        query.append("      AND transfersummary.Status != 'C' ");
        query.append("    UNION ALL ");
        // Outgoing transfers repeat the incoming column layout but filter on the source site; with
        // a null siteCode a transfer with a positive quantity appears in both branches, once under
        // In and once under Out, so it nets to zero in the balance.
        query.append("   SELECT transfersummary.TransferNo ");
        query.append("         ,TransferDate ");
        query.append("         ,'' ");
        query.append("         ,site1.SiteName ");
        query.append("         ,site2.SiteName ");
        query.append("         ,transfersummary.Remarks ");
        query.append("         ,transfersummary.DocumentNo ");
        query.append("         ,NULL ");
        query.append("         ,NULL ");
        // A moved quantity goes under Out; while nothing has moved (Quantity 0) the Requested
        // amount shows under Pending OUT, so Quantity 0 and Requested 6 give Out 0 and Pending OUT
        // 6.
        query.append("         ,CASE WHEN transfer.Quantity > 0 THEN Quantity ELSE 0 END ");
        query.append("         ,CASE WHEN transfer.Quantity = 0 THEN Requested ELSE 0 END ");
        query.append("         ,NULL  'Return' ");
        query.append("         ,NULL ");
        query.append("         ,Price ");
        query.append("         ,BatchNo ");
        query.append("         ,PreparedBy ");
        query.append("         ,(SELECT colorNo FROM colorcoding WHERE colorcoding.ColorcodingID = transfer.ColorCodingID) AS 'Color'  ");
        query.append("         ,transfersummary.createdDate  ");
        query.append("     FROM transfersummary ");
        query.append("     JOIN transfer ");
        query.append("       ON transfer.TransferNo = transfersummary.TransferNo ");
        query.append("     JOIN item ");
        query.append("       ON item.ItemCode = transfer.ItemCode ");
        query.append("     JOIN site site2 ");
        query.append("       ON site2.SiteCode = SiteCode2 ");
        query.append("     JOIN site site1 ");
        query.append("       ON site1.SiteCode = SiteCode1 ");
        query.append("    WHERE item.ItemCode = '").append(escape(itemCode)).append("' ");
        if (siteCode != null) {
        query.append("      AND SiteCode1 = '").append(escape(siteCode)).append("' ");           
        }
        query.append("      AND transfersummary.Status != 'C' ");
        // The ordering applies to the whole union, so the balance in format() accumulates in
        // creation order across all transaction kinds.
        query.append(" ORDER BY `createdDate` ");

    }

    // Escapes a value for use inside a single-quoted SQL string literal.
    private static String escape(String value) {
        // A null value comes back as null rather than being escaped.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and each single quote is doubled, so a\b'c becomes a\\b''c.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    protected void format() {

        // One renderer instance serves the In, Out and Balance columns; the Pending and Return
        // columns are not given one here.
        QuantityRenderer quantityRenderer = new QuantityRenderer();
        table.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
        table.getColumnModel().getColumn(7).setCellRenderer(quantityRenderer);
        table.getColumnModel().getColumn(9).setCellRenderer(quantityRenderer);
        table.getColumnModel().getColumn(12).setCellRenderer(quantityRenderer);
        // The dialog opens wide enough for every column at its default width, within the screen.
        table.setPreferredScrollableViewportSize(new Dimension(Math.min(table.getPreferredSize().width,
                Toolkit.getDefaultToolkit().getScreenSize().width), table.getPreferredScrollableViewportSize().height));

        // Column 7 (In) adds to the balance and column 9 (Out) subtracts from it; null cells are
        // skipped. The running balance goes into column 12 (Balance): rows of 10 in, 3 out, then
        // 5 in give 10, 7, 12.
        double running = 0;
        // Each cell is parsed from its string form, so the value may be any numeric type the table
        // holds; a cell whose text is not a number throws NumberFormatException.
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i,7)  != null) {
                running += Double.valueOf(table.getValueAt(i, 7).toString());
            }
            if (table.getValueAt(i, 9) != null) {
                running -= Double.valueOf(table.getValueAt(i, 9).toString());
            }
            // The balance is written as a Double and starts from zero at the first row shown, so
            // it reflects only the rows the query returned.
            table.setValueAt(running, i, 12);
        }
    }
}
