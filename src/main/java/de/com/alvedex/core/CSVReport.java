/*
 * Base for reports written as delimited text files, one file per report class in the given folder.
 * A subclass supplies the delimiter and line break. It then calls openFile, writes cells,
 * delimiters and line breaks through the one shared writer, and ends with closeFile. Only openFile
 * sets the writer, so it has to run first. The format helpers give a value's context with kilo or
 * preset fixed scaling, and two system properties switch the scaling features.
 */
package de.com.alvedex.core;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Writes a report as a CSV file named after the report's class, such as {@code Gex20Report.csv}, into
 * its folder.
 */
public abstract class CSVReport {

    /** Writes the raw value, unscaled. */
    public static final String FEATURE_FIXED_SCALING = "gex20.fixedScaling";
    /** Writes the scaled value, unrounded. */
    public static final String FEATURE_UNROUNDED_SCALING = "gex20.unroundedScaling";

    private final IValueNameFormatterFactory m_ValueNameFormatterFac;
    private final IValueFormatContextProvider m_ValueFormatContextProv;
    private final IFloatFormatFactory m_FloatFormatFac;
    private final String m_Dirname;
    private final FileAction m_FileAction;
    /**
     * Set by openFile and used by every write and by closeFile.
     */
    private Writer m_Writer;

    protected CSVReport(IValueNameFormatterFactory valueNameFormatterFactory, IValueFormatContextProvider valueFormatContextProvider, IFloatFormatFactory floatFormatFactory, String dirname, FileAction fileAction) {
        this.m_ValueNameFormatterFac = valueNameFormatterFactory;
        this.m_ValueFormatContextProv = valueFormatContextProvider;
        this.m_FloatFormatFac = floatFormatFactory;
        this.m_Dirname = dirname;
        this.m_FileAction = fileAction;
    }

    protected abstract String getDelimiter();

    protected abstract String getLineBreak();

    protected boolean isFeatureFixedScalingOn() {
        // Boolean.getBoolean is true only when the system property is set to "true", in any case;
        // unset or any other text gives false. The property is read anew on each call, so one set
        // later takes effect.
        return Boolean.getBoolean(FEATURE_FIXED_SCALING);
    }

    protected boolean isFeatureUnroundedScalingOn() {
        return Boolean.getBoolean(FEATURE_UNROUNDED_SCALING);
    }

    protected IFormatContext getFormatContext(IValue val) {
        // The provider gives the context, and ValueHelper then sets its scale; the prefix the
        // helper returns is dropped and the same context is returned.
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);
        ValueHelper.useKiloOrPresetFixed(ctx);
        return ctx;
    }

    protected IFloatFormat getFloatFormat(IFormatContext ctx) {
        return m_FloatFormatFac.forContext(ctx);
    }

    protected String getFormattedFloat(IFormatContext ctx, float value) {
        return getFloatFormat(ctx).format(value);
    }

    protected String getDeviceName(IValue val) {
        return m_ValueNameFormatterFac.forDevice(Style.Long).format(val);
    }

    protected void openFile() throws IOException {
        Path dir = Paths.get(m_Dirname);
        // Creates the folder and any missing parents; a folder that already exists is no error.
        Files.createDirectories(dir);
        // The file name is the runtime class's simple name, so a Gex20Report writes
        // Gex20Report.csv. CREATE makes a missing file; APPEND adds after an existing file's end,
        // and any other action empties the file before writing.
        m_Writer = Files.newBufferedWriter(dir.resolve(getClass().getSimpleName() + ".csv"), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                m_FileAction == FileAction.APPEND ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
    }

    protected void writeValue(String value) throws IOException {
        // Writes the text as given, without quoting or escaping.
        m_Writer.write(value);
    }

    protected void writeDelimiter() throws IOException {
        writeValue(getDelimiter());
    }

    protected void writeLinebreak() throws IOException {
        writeValue(getLineBreak());
    }

    protected void closeFile() throws IOException {
        // Closing flushes the buffered writer; text written before this may not reach the file
        // until then.
        m_Writer.close();
    }
}
