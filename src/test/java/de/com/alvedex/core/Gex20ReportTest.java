/*
 * Runs the report end to end: points go into HostProject's store, Gex20Report writes its CSV into
 * a temporary folder, and the whole text is read back and compared. The scaling switches are
 * system properties, so togglesOff clears them after each test.
 */
package de.com.alvedex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import java.io.File;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.EnumSet;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.util.Lookup;
import standin.HostProject;
import standin.MeasurePoint;
import standin.Value;

public class Gex20ReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final SimpleDateFormat m_SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    private final HostProject m_Host = new HostProject();
    /**
     * Its scale range holds NO and KILO; the expected header shows the unit as kWh.
     */
    private final Value m_Value = new Value("Meter 1", "Energy", "Sum", "Wh", EnumSet.of(SiPrefix.NO, SiPrefix.KILO));
    private final NumberFormat m_NF = NumberFormat.getInstance();

    @After
    public void togglesOff() {
        System.clearProperty(CSVReport.FEATURE_FIXED_SCALING);
        System.clearProperty(CSVReport.FEATURE_UNROUNDED_SCALING);
    }

    private long ms(String date) throws Exception {
        return m_SDF.parse(date).getTime();
    }

    private void point(String from, String to, double avg) throws Exception {
        // ms gives milliseconds, and times 1,000,000 gives the nanoseconds that measure points
        // use, while the report is given its range in milliseconds.
        m_Host.store.add(m_Value, new MeasurePoint(ms(from) * 1000000, ms(to) * 1000000, avg, avg));
    }

    private String export(String devName, File dir, FileAction action) throws Exception {
        new Gex20Report(m_Host.store, m_Host, m_Host.nameFormatterFactory, m_Host.contextProvider,
                Lookup.getDefault().lookup(IFloatFormatFactory.class), ms("01.12.2026 00:00"), ms("01.12.2026 00:30"),
                dir.getPath(), action).execute(devName, m_Value, "ACME");
        return Files.readString(new File(dir, "Gex20Report.csv").toPath());
    }

    private String export(String devName) throws Exception {
        // Only 5 of the first point's 15 minutes fall in the 00:00–00:30 range, so it is left out;
        // the third point is half inside and stays, giving the 00:25 row.
        point("30.11.2026 23:50", "01.12.2026 00:05", 9000); // two thirds before the range
        point("01.12.2026 00:00", "01.12.2026 00:15", 12499);
        point("01.12.2026 00:25", "01.12.2026 00:35", 2500); // half after the range
        return export(devName, new File(tmp.getRoot(), "out"), FileAction.OVERWRITE);
    }

    /**
     * Expected file: a company line, a device line, a header, then one row per point ending in a
     * trailing ';', with ';' between cells and CRLF line breaks.
     */
    private static String file(String device, String row1, String row2) {
        return "Customer name;ACME\r\n" + device + "\r\nDate/time;Value [kWh]\r\n"
                + "01.12.2026 00:00;" + row1 + ";\r\n01.12.2026 00:25;" + row2 + ";\r\n";
    }

    @Test
    public void exportsThePointsInTheRangeScaledAndRounded() throws Exception {
        // 12499 Wh is 12.499 kWh, written as 12; 2500 Wh is 2.5 kWh, written as 3.
        assertEquals(file("Main feed", "12", "3"), export("Main feed"));
    }

    @Test
    public void togglesAndDeviceNameFallback() throws Exception {
        // An empty or null device name falls back to the value's own device, Meter 1.
        assertEquals(file("Meter 1", "12", "3"), export(""));
        System.setProperty(CSVReport.FEATURE_FIXED_SCALING, "true");
        // Fixed scaling writes the raw Wh values in the default locale's number format. Each call
        // gets a new folder so an older file is not read back.
        assertEquals(file("Meter 1", m_NF.format(12499), m_NF.format(2500)), export(null, tmp.newFolder(), FileAction.OVERWRITE));
        System.setProperty(CSVReport.FEATURE_UNROUNDED_SCALING, "true");
        File none = new File(tmp.getRoot(), "none");
        // With both switches on the report throws and the folder is never made, so the check comes
        // before openFile.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> export(null, none, FileAction.OVERWRITE));
        assertEquals("Fixed scaling and unrounded scaling cannot both be on.", e.getMessage());
        assertFalse(none.exists());
        System.clearProperty(CSVReport.FEATURE_FIXED_SCALING);
        // Unrounded scaling alone writes 12.499 and 2.5.
        assertEquals(file("Meter 1", m_NF.format(12.499), m_NF.format(2.5)), export(null, tmp.newFolder(), FileAction.OVERWRITE));
    }

    @Test
    public void anExistingFileIsOverwrittenOrAppendedTo() throws Exception {
        String once = export("Main feed");
        File dir = new File(tmp.getRoot(), "out");
        // The points were stored once by the call above. OVERWRITE gives the same text again, and
        // APPEND gives a second full copy, header lines included.
        assertEquals(once, export("Main feed", dir, FileAction.OVERWRITE));
        assertEquals(once + once, export("Main feed", dir, FileAction.APPEND));
    }
}
