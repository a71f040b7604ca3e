/*
 * Checks ValueHelper against the host's test values and points: names and units through the
 * project's formatters, the choice of kilo scaling, which points count for a range, and the
 * maximum and average over those points.
 */
package de.com.alvedex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.fluent.builder.TagBuilder;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import org.junit.Test;
import org.openide.util.Lookup;
import standin.HistoricalStore;
import standin.HostProject;
import standin.MeasurePoint;
import standin.Value;

public class ValueHelperTest {
    private final HostProject m_Host = new HostProject();
    private final ValueHelper m_Helper = new ValueHelper(m_Host);
    private final Value m_Energy = new Value("Meter 1", "Energy", "Sum", "Wh", EnumSet.of(SiPrefix.NO, SiPrefix.KILO),
            TagBuilder.category("consumption"));
    private final Value m_Power = new Value("Meter 2", "Power", "Max", "W", EnumSet.of(SiPrefix.NO),
            TagBuilder.category("power"));
    /**
     * A, B and C lie back to back over 0–100, 100–200 and 200–300. Their averages (5, 9, 6) and
     * maximums (7, 8, 12) peak at different points, so a test can tell which field a helper read.
     */
    private final MeasurePoint m_A = new MeasurePoint(0, 100, 5, 7);
    private final MeasurePoint m_B = new MeasurePoint(100, 200, 9, 8);
    private final MeasurePoint m_C = new MeasurePoint(200, 300, 6, 12);

    private static IMeasureList list(IMeasurePoint... points) {
        IMeasureList list = new HistoricalStore.MeasureList();
        list.addAll(List.of(points));
        return list;
    }

    @Test
    public void names() {
        assertEquals("Energy", m_Helper.getValueName(m_Energy));
        assertEquals("Max", m_Helper.getValueType(m_Power));
        assertEquals("Power Max", m_Helper.getValueNameType(m_Power));
    }

    @Test
    public void units() {
        // Energy, with NO and KILO in its range, gets kWh, while Power, with NO only, keeps W.
        // Energy's base unit stays Wh, and scaling 2000 by its context gives 2.0.
        assertEquals("kWh", m_Helper.getValueUnit(m_Energy));
        assertEquals("W", m_Helper.getValueUnit(m_Power));
        assertEquals("Wh", m_Helper.getValueBaseUnit(m_Energy));
        assertEquals(2.0, Lookup.getDefault().lookup(IFloatFormatFactory.class)
                .forContext(m_Helper.getFormatContext(m_Energy)).scaleValue(2000), 0);
        // The helper returns the prefix it chose: NO when only NO is allowed, KILO when kilo is.
        assertEquals(SiPrefix.NO, ValueHelper.useKiloOrPresetFixed(m_Host.contextProvider.forValue(m_Power)));
        assertEquals(SiPrefix.KILO, ValueHelper.useKiloOrPresetFixed(m_Host.contextProvider.forValue(m_Energy)));
    }

    @Test
    public void pointsInARange() {
        // B matches the range exactly; A touches it only at 100 and C only at 200, so B alone is
        // kept.
        assertTrue(ValueHelper.isMeasurePointValid(m_B, 100, 200));
        assertFalse(ValueHelper.isMeasurePointValid(m_A, 100, 200));
        assertEquals(List.of(m_B), ValueHelper.getValidMeasureList(list(m_A, m_B, m_C), 100, 200));
        // At 90, A, which began before it, is passed over for B; at 210, C, which runs past it, is
        // passed over for B.
        assertEquals(Optional.of(m_B), ValueHelper.getFirstMeasurePoint(list(m_A, m_B, m_C), 90));
        assertEquals(Optional.of(m_B), ValueHelper.getLastMeasurePoint(list(m_A, m_B, m_C), 210));
    }

    @Test
    public void largestValidMaximumAndAverage() {
        // Over 0–200 only A and B count. The maximum is max(7, 8) = 8, and the average result is
        // the larger of 5 and 9, not their mean 7.
        assertEquals(8.0, ValueHelper.getValidMaxValue(list(m_A, m_B, m_C), 0, 200), 0);
        assertEquals(9.0, ValueHelper.getValidAvgValue(list(m_A, m_B, m_C), 0, 200), 0);
        // A lone point with maximum -1 gives 0, so the result does not go below 0.
        assertEquals(0.0, ValueHelper.getValidMaxValue(list(new MeasurePoint(0, 100, -1, -1)), 0, 100), 0);
    }

    @Test
    public void energyValue() {
        // Energy carries the consumption category tag and Power the power one.
        assertTrue(ValueHelper.isEnergyValue(m_Energy));
        assertFalse(ValueHelper.isEnergyValue(m_Power));
    }

    @Test
    public void edgesOfTheRules() {
        // For a point over 0–99, the ranges 50–99 and 0–49 count but 51–99 and 0–48 do not; a
        // range or point whose start is after its end never counts.
        MeasurePoint p = new MeasurePoint(0, 99, 1, 1);
        assertTrue(ValueHelper.isMeasurePointValid(p, 50, 99));
        assertFalse(ValueHelper.isMeasurePointValid(p, 51, 99));
        assertTrue(ValueHelper.isMeasurePointValid(p, 0, 49));
        assertFalse(ValueHelper.isMeasurePointValid(p, 0, 48));
        assertFalse(ValueHelper.isMeasurePointValid(p, 99, 0));
        assertFalse(ValueHelper.isMeasurePointValid(new MeasurePoint(99, 0, 1, 1), 0, 99));
        assertEquals(Optional.of(m_B), ValueHelper.getFirstMeasurePoint(list(m_A, m_B), 60));
        assertEquals(Optional.of(m_A), ValueHelper.getLastMeasurePoint(list(m_A, m_B), 140));
        // With no point left to pick, the result is empty.
        assertEquals(Optional.empty(), ValueHelper.getFirstMeasurePoint(list(m_A), 60));
        assertEquals(Optional.empty(), ValueHelper.getLastMeasurePoint(list(m_B), 140));
        // An empty list gives empty results and an average of 0.
        assertEquals(Optional.empty(), ValueHelper.getFirstMeasurePoint(list(), 0));
        assertEquals(Optional.empty(), ValueHelper.getLastMeasurePoint(list(), 0));
        assertEquals(0.0, ValueHelper.getValidAvgValue(list(), 0, 100), 0);
    }
}
