package renderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a quantity in a table cell, right aligned, with thousands separators and no trailing zeros.
 */
public class QuantityRenderer extends DefaultTableCellRenderer {
    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    public QuantityRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        super.setValue(value instanceof Number ? format.format(value) : value);
    }
}
