/*
 * Shares one persistence-unit factory and one JDBC connection, opened on first use, among the
 * tests. The connection uses the factory's own connection properties, so plain SQL and JPA reach
 * the same database. reset empties that database and signs in ADMIN, and sql, query and value run
 * statements on the connection. find, onEdt, answer and close drive Swing: they find components by
 * name, run work on the event thread, and wait for, answer and close modal dialogs from the test
 * thread.
 */
package support;

import common.LoginInfo;

import entity.User;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Database and Swing helpers shared by the tests. */
public final class TestSupport {
    public static final EntityManagerFactory FACTORY = Persistence.createEntityManagerFactory("PU");

    private TestSupport() {
    }

    /** Empties every table but user, forgets the shared cache and signs in ADMIN. */
    public static void reset() {
        List<String> tables = new ArrayList<>();
        // Lists the tables of the connection's current schema, skipping user so that the ADMIN
        // account survives the reset.
        for (Object[] row : query("SELECT table_name FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name <> 'user'")) {
            tables.add((String) row[0]);
        }
        // Foreign key checks are off while truncating so that the tables can be emptied in any
        // order, and they are turned back on before the test runs.
        sql("SET FOREIGN_KEY_CHECKS = 0");
        for (String table : tables) {
            sql("TRUNCATE TABLE `" + table + "`");
        }
        sql("SET FOREIGN_KEY_CHECKS = 1");
        // Evicting the shared cache stops entities read before the truncate from being served
        // afterwards.
        FACTORY.getCache().evictAll();
        // ADMIN is looked up through a new entity manager and made the signed-in user.
        LoginInfo.setUser(FACTORY.createEntityManager().find(User.class, "ADMIN"));
    }

    private static Connection connection;

    /**
     * Opened on the first call and kept for all later calls, with the URL, user and password read
     * from the persistence unit's properties.
     */
    private static Connection connection() throws SQLException {
        if (connection == null) {
            Map<String, Object> p = entityManager().getEntityManagerFactory().getProperties();
            connection = DriverManager.getConnection((String) p.get("javax.persistence.jdbc.url"),
                    (String) p.get("javax.persistence.jdbc.user"), (String) p.get("javax.persistence.jdbc.password"));
        }
        return connection;
    }

    /**
     * Parameters bind to the ? markers in order, the first at index 1. A SQLException becomes an
     * unchecked IllegalStateException, so tests and lambdas need not declare it.
     */
    public static void sql(String statement, Object... params) {
        try (PreparedStatement ps = connection().prepareStatement(statement)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Copies each row into an Object array as wide as the result's column count, keeping the
     * values as the driver returns them, such as a long for COUNT.
     */
    public static List<Object[]> query(String statement, Object... params) {
        try (PreparedStatement ps = connection().prepareStatement(statement)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            List<Object[]> rows = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object[] row = new Object[rs.getMetaData().getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static Object value(String statement, Object... params) {
        List<Object[]> rows = query(statement, params);
        // Null when the query returns no rows, which lets a test assert that a row is gone.
        return rows.isEmpty() ? null : rows.get(0)[0];
    }

    public static EntityManager entityManager() {
        return FACTORY.createEntityManager();
    }

    /** The component of that name inside the container. */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container container, String name) {
        // Searches depth first in component order, so each child container is searched before the
        // next sibling, and the first component with that name wins. Returns null if none matches.
        // The cast is unchecked, so a wrong type fails only where the caller uses the result.
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void onEdt(Runnable work) {
        try {
            // Blocks until the work is done. Anything the work throws, assertion errors included,
            // comes back wrapped in an IllegalStateException.
            SwingUtilities.invokeAndWait(work);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Starts the action (if any) on the event thread, waits for the modal dialog that it opens,
     * answers it and waits until the action is done or opens its next dialog.
     */
    public static void answer(Runnable action, Consumer<JDialog> answer) {
        if (action != null) {
            // invokeLater rather than invokeAndWait, because the action opens a modal dialog and
            // would not return until that dialog closes. With no action, the dialog waited for is
            // one that an earlier action opened.
            SwingUtilities.invokeLater(action);
        }
        JDialog dialog = null;
        // Polls every 50 ms, up to 200 times or about ten seconds, and takes the last showing
        // dialog in the window list.
        for (int i = 0; i < 200 && dialog == null; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
            sleep();
        }
        if (dialog == null) {
            throw new AssertionError("no dialog opened");
        }
        JDialog shown = dialog;
        onEdt(() -> answer.accept(shown));
        // An empty task queued behind the action on the event thread, so this returns once the
        // action has finished or has shown its next modal dialog.
        onEdt(() -> { });
    }

    /** The message of the option pane in the dialog, after closing it with the given value. */
    public static String close(JDialog dialog, Object value) {
        // The option pane is the first component of the dialog's content pane. Its value is set
        // before the dialog is disposed, so the code that showed the pane reads that value as the
        // answer.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        pane.setValue(value);
        dialog.dispose();
        return String.valueOf(pane.getMessage());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
