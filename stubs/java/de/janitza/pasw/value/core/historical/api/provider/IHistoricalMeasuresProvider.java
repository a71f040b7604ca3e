/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.historical.api.provider;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasureList;

public interface IHistoricalMeasuresProvider {
    /** The points of the value that overlap the range, in nanoseconds. */
    IMeasureList getValues(IValue value, long fromNs, long toNs);
}
