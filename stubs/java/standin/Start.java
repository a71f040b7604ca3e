/*
 * Stand-in for the host program: a short example that does the host's part and starts the plug-in.
 * Arguments: the points file (a point a line: start;end;average;maximum, dates as dd.MM.yyyy HH:mm),
 * the range's from and to (in the same date format), and the output folder.
 */
package standin;

import de.com.alvedex.core.Gex20Report;
import de.com.alvedex.core.conf.DeviceInfoConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.fluent.builder.TagBuilder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.EnumSet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.openide.util.Lookup;

public class Start {
    public static void main(String[] args) throws Exception {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        final HostProject host = new HostProject();
        final Value value = new Value("Meter 1", "Energy", "Sum", "Wh", EnumSet.of(SiPrefix.NO, SiPrefix.KILO),
                TagBuilder.category("consumption"));
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            final String[] f = line.split(";");
            host.store.add(value, new MeasurePoint(sdf.parse(f[0]).getTime() * 1000000, sdf.parse(f[1]).getTime() * 1000000,
                    Double.parseDouble(f[2]), Double.parseDouble(f[3])));
        }
        final DeviceInfoConfigurationItem item = new DeviceInfoConfigurationItem();
        final IConfigSubComponentFactory factory = Lookup.getDefault().lookupAll(IConfigSubComponentFactory.class).stream()
                .filter(f -> f.getTargetClass().isInstance(item)).findFirst().orElseThrow();
        final boolean[] ok = new boolean[1];
        SwingUtilities.invokeAndWait(() -> ok[0] = JOptionPane.showConfirmDialog(null, factory.createNew(item),
                item.getDisplayName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION);
        if (ok[0]) {
            new Gex20Report(host.store, host, host.nameFormatterFactory, host.contextProvider,
                    Lookup.getDefault().lookup(IFloatFormatFactory.class), sdf.parse(args[1]).getTime(),
                    sdf.parse(args[2]).getTime(), args[3], FileAction.OVERWRITE)
                    .execute(item.getDeviceName().getValue(), value, item.getCompanyName().getValue());
            System.out.println(Paths.get(args[3], "Gex20Report.csv").toAbsolutePath());
        }
    }
}
