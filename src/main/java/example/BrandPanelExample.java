package example;

import entity.Brand;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import panel.BrandPanel;

/**
 * The README's example of BrandPanel, a library part with no master form here: the panel on a new
 * Brand, its fields enabled as a master form does on Add; closing the window prints the Brand.
 */
public class BrandPanelExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            Brand brand = new Brand();
            BrandPanel panel = new BrandPanel();
            panel.setEntity(brand);
            for (Component component : panel.getBaseEditableOnAdd()) {
                component.setEnabled(true);
            }
            for (Component component : panel.getBaseEditableAlways()) {
                component.setEnabled(true);
            }
            JFrame frame = new JFrame("Brand");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent evt) {
                    System.out.println(brand.getBrandCode() + " " + brand.getBrandName() + " " + brand.getStatus());
                }
            });
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
