package renderer;

import converter.SupplierTypeConverter;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a supplier type letter in a table cell as its word.
 */
public class SupplierTypeRenderer extends DefaultTableCellRenderer {
    private final SupplierTypeConverter converter = new SupplierTypeConverter();

    @Override
    protected void setValue(Object value) {
        super.setValue(value instanceof Character ? converter.convertForward((Character) value) : value);
    }
}
