/*
 * Binds a new Brand to the panel and checks that typing the code and the name, and choosing
 * Inactive in the status combo, write through to the brand. The combo shows Active before any
 * choice, and Inactive is stored as I.
 */
package panel;

import static org.junit.Assert.assertEquals;
import static support.TestSupport.*;

import entity.Brand;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

/** What is typed or chosen in the brand panel lands in its Brand. */
public class BrandPanelTest {

    @Test
    public void typedCodeNameAndChosenStatusLandInTheBrand() {
        BrandPanel panel = new BrandPanel();
        Brand brand = new Brand();
        onEdt(() -> {
            panel.setEntity(brand);
            ((JTextField) find(panel, "brandCodeField")).setText("NK");
            ((JTextField) find(panel, "brandNameField")).setText("Nike");
        });
        JComboBox status = find(panel, "statusField");
        assertEquals("Active", status.getSelectedItem());
        onEdt(() -> status.setSelectedItem("Inactive"));
        assertEquals("NK", brand.getBrandCode());
        assertEquals("Nike", brand.getBrandName());
        assertEquals('I', brand.getStatus());
    }
}
