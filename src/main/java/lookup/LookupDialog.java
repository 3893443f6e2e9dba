/*
 * Gives a modal list of rows for choosing one record: the caller or a subclass appends SQL to
 * query, calls loadData, then shows the dialog. loadData opens its own JDBC connection with the
 * URL, user and password properties of the entity manager's factory, copies every column label and
 * row into a read-only table model, and calls format. Choosing a row keeps its first cell as the
 * primary key and closes the dialog, so the caller reads getPrimaryKey once setVisible returns.
 */
package lookup;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that runs the SQL in {@code query} and lists its rows under the result's column
 * labels. Double-click, Enter or Select chooses a row: its first column is the primary key.
 */
public class LookupDialog extends JDialog {
    protected JTable table = new JTable();
    protected StringBuilder query = new StringBuilder();
    private final EntityManager entityManager;
    private Object primaryKey;

    public LookupDialog(Frame parent, EntityManager entityManager) {
        // Being modal, setVisible blocks the caller until choose or the window's close button
        // disposes the dialog.
        super(parent, true);
        this.entityManager = entityManager;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        table.setName("table");
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    choose();
                }
            }
        });
        AbstractAction chooseAction = new AbstractAction("Select") {
            @Override
            public void actionPerformed(ActionEvent evt) {
                choose();
            }
        };
        // Put in the table's own input map, this Enter binding takes the place of the table's
        // default Enter, which moves the selection to the next row.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "choose");
        table.getActionMap().put("choose", chooseAction);
        JButton selectButton = new JButton(chooseAction);
        selectButton.setName("selectButton");
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(selectButton, BorderLayout.SOUTH);
    }

    // Runs the query on the persistence unit's database and shows its rows, then format().
    public void loadData() {
        Map<String, Object> properties = entityManager.getEntityManagerFactory().getProperties();
        DefaultTableModel model = new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // The SQL runs on a separate plain connection, not through the entity manager, and the
        // connection, statement and result set are all closed on leaving the block.
        try (Connection connection = DriverManager.getConnection((String) properties.get("javax.persistence.jdbc.url"),
                (String) properties.get("javax.persistence.jdbc.user"), (String) properties.get("javax.persistence.jdbc.password"));
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query.toString())) {
            ResultSetMetaData metaData = resultSet.getMetaData();
            for (int column = 1; column <= metaData.getColumnCount(); column++) {
                model.addColumn(metaData.getColumnLabel(column));
            }
            while (resultSet.next()) {
                Object[] row = new Object[metaData.getColumnCount()];
                for (int column = 0; column < row.length; column++) {
                    row[column] = resultSet.getObject(column + 1);
                }
                model.addRow(row);
            }
        } catch (SQLException ex) {
            // After an error the message is shown and the table still gets the model, with the
            // columns and rows read before the failure.
            JOptionPane.showMessageDialog(getParent(), ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
        table.setModel(model);
        format();
        pack();
    }

    // Hook for subclasses to set renderers and fill computed cells after the rows are loaded.
    protected void format() {
    }

    // Column 0 of the chosen row, or null when the dialog was closed without a choice.
    public Object getPrimaryKey() {
        return primaryKey;
    }

    private void choose() {
        // With no row selected, double-click, Enter and Select all do nothing and the dialog stays
        // open.
        if (table.getSelectedRow() != -1) {
            // getValueAt works on view indices, so under a sort this is the row the user sees and
            // the first column on screen.
            primaryKey = table.getValueAt(table.getSelectedRow(), 0);
            dispose();
        }
    }
}
