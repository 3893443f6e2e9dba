package renderer;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a date or time stamp in a table cell as its date.
 */
public class DateRenderer extends DefaultTableCellRenderer {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void setValue(Object value) {
        super.setValue(value instanceof Date ? format.format((Date) value) : value);
    }
}
