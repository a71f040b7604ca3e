/*
 * Writes one value's historical measurements over a fixed time range as a semicolon-separated CSV
 * report with CRLF line ends. The constructor stores the measurement provider, the project and the
 * range. execute checks the scaling feature toggles, derives the unit text from the value's format
 * context, opens the file and writes three header lines. It then lets writeByPoints write one row
 * per measurement point and closes the file even when writing fails. writeByPoints filters the
 * points through ValueHelper and formats each average by whichever scaling toggle is on.
 */
package de.com.alvedex.core;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.netbeans.api.project.Project;

public class Gex20Report extends CSVReport {

    private final SimpleDateFormat m_SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    private final IHistoricalMeasuresProvider m_HistoricalMeasuresProv;
    private final Project m_Project;
    /**
     * Range bounds in milliseconds: writeByPoints multiplies them by 1,000,000 to match the
     * measurement timestamps, which it divides by the same factor to build a Date.
     */
    private final long m_Start;
    private final long m_End;
    /**
     * Created anew in every execute call before writeByPoints runs, since writeByPoints relies on
     * it.
     */
    ValueHelper m_ValueHelper;

    public Gex20Report(IHistoricalMeasuresProvider historicalMeasuresProvider, Project p, IValueNameFormatterFactory valueNameFormatterFactory, IValueFormatContextProvider valueFormatContextProvider, IFloatFormatFactory floatFormatFactory, long trStart, long trEnd, String dirname, FileAction fileAction) {
        super(valueNameFormatterFactory, valueFormatContextProvider, floatFormatFactory, dirname,fileAction);
        this.m_Project = p;
        this.m_HistoricalMeasuresProv = historicalMeasuresProvider;
        this.m_Start = trStart;
        this.m_End = trEnd;
    }

    public void execute(String devName, IValue iVal, String customerName) throws IOException {
        
        // The two toggles select different row formats in writeByPoints, so having both on is
        // rejected before any file is opened.
        if(isFeatureFixedScalingOn() && isFeatureUnroundedScalingOn()){
           throw new IllegalStateException(Bundle.Gex20_TooMuchFeatureTogglesActive());
        }
        
        IFormatContext ctx = getFormatContext(iVal);
        // Hiding the value part and showing only the postfix makes the sample number below format
        // to just the unit text, which goes into the column header.
        ctx.lookup(IPartFormatSpec.class)
        .ifPresent(x -> {
            x.setValuePartVisible(false);
            x.setPostfixPartVisible(true);
        });
        
        m_ValueHelper = new ValueHelper(m_Project);

        IFloatFormat floatFormat = getFloatFormat(ctx);
        
        final String valueUnit = getFormattedFloat(ctx, 123.45f);
        
        // The finally block closes the file even if a write or the measurement query throws.
        openFile();
        try {

            writeValue(Bundle.Gex20_CustomerName());
            writeDelimiter();
            writeValue(customerName);
            writeLinebreak();

            // Falls back to the device name derived from the value when the caller passes null or
            // an empty string.
            final String devNameRes = devName == null || devName.length() == 0 ? getDeviceName(iVal) : devName;
            writeValue(devNameRes);
            writeLinebreak();

            writeValue(Bundle.Gex20_DateTime());
            writeDelimiter();
            writeValue(Bundle.Gex20_ValueUnit(valueUnit));
            writeLinebreak();

            writeByPoints(floatFormat, iVal);

        } finally {
            closeFile();
        }

    }

    @Override
    protected String getDelimiter() {
        return ";";
    }

    @Override
    protected String getLineBreak() {
        return "\r\n";
    }

    private void writeByPoints(IFloatFormat floatFormat, IValue iVal) throws IOException {
       
        // The query uses the measurement time unit, so a start of 1,000 ms becomes 1,000,000,000.
        IMeasureList measurePoints = m_HistoricalMeasuresProv.getValues(iVal, m_Start * 1000000, m_End * 1000000);

        NumberFormat numberFormat = NumberFormat.getInstance(); 

        // Drops points lying more than half outside the range, changing the provider's list in
        // place.
        measurePoints = m_ValueHelper.getValidMeasureList(measurePoints, m_Start * 1000000, m_End * 1000000);
        
        for (final IMeasurePoint mp : measurePoints) {
            final Date date = new Date(mp.getStartDate() / 1000000);
            String avg;
            // Fixed scaling writes the raw average, unrounded scaling writes the scaled average,
            // and otherwise the scaled average is rounded to a whole number, e.g. 1234.6 becomes
            // 1235. NumberFormat follows the default locale's decimal and grouping separators.
            if(isFeatureFixedScalingOn()){  
                avg = numberFormat.format(mp.getAverage());  
            }else{
                if (isFeatureUnroundedScalingOn()) {   
                    final double scaleValue = floatFormat.scaleValue(mp.getAverage());
                    avg = numberFormat.format(scaleValue);
                }else{
                    final double scaleValue = floatFormat.scaleValue(mp.getAverage());
                    avg = String.valueOf(Math.round(scaleValue));
                }
            }
            writeValue(m_SDF.format(date));
            writeDelimiter();
            writeValue(avg);
            writeDelimiter();
            // Every row ends with a delimiter before the line break, so a row reads date;value;
            // and then CRLF.
            writeLinebreak();
        }
      
    }

}
