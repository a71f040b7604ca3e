/*
 * Finds the panel factory for DeviceInfoConfigurationItem through the default Lookup and builds
 * the panel on the Swing event thread. It checks that the fields show the item's values and that
 * each edit lands in the item at once.
 */
package de.com.alvedex.richclient.node;

import static org.junit.Assert.assertEquals;

import de.com.alvedex.core.conf.DeviceInfoConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;
import org.openide.util.Lookup;

public class DeviceInfoPanelTest {

    /**
     * Searches only the panel's direct children by component name, and fails the test with that
     * name when none matches.
     */
    private static Component find(JComponent panel, String name) {
        for (Component c : panel.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void thePanelLoadsTheItemAndWritesEveryEditToIt() throws Exception {
        DeviceInfoConfigurationItem item = new DeviceInfoConfigurationItem();
        item.getDeviceName().setValue("Meter 1");
        item.getCompanyName().setValue("ACME");
        // Takes the first registered factory whose target class accepts the item; get throws if
        // there is none.
        IConfigSubComponentFactory factory = Lookup.getDefault().lookupAll(IConfigSubComponentFactory.class).stream()
                .filter(f -> f.getTargetClass().isInstance(item)).findFirst().get();
        // invokeAndWait rethrows a failed assertion as an InvocationTargetException, so the
        // failure still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            JComponent panel = factory.createNew(item);
            JTextField device = (JTextField) find(panel, "tfDeviceName");
            JTextField company = (JTextField) find(panel, "tfCustomerName");
            assertEquals("Device info", panel.getName());
            assertEquals("Device name", ((JLabel) find(panel, "lbDeviceName")).getText());
            assertEquals("Company name", ((JLabel) find(panel, "lbCustomerName")).getText());
            assertEquals("Meter 1", device.getText());
            assertEquals("ACME", company.getText());
            // The caret sits after the loaded text, so this appends; the company caret is moved to
            // 4, the end of ACME.
            device.replaceSelection(" main");
            company.setCaretPosition(4);
            company.replaceSelection(" Ltd");
            assertEquals("Meter 1 main", item.getDeviceName().getValue());
            assertEquals("ACME Ltd", item.getCompanyName().getValue());
            device.setText("");
            assertEquals("", item.getDeviceName().getValue());
        });
    }
}
