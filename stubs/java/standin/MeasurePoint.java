/* Stand-in for the host program: one stored measure point, its dates in nanoseconds. */
package standin;

import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

public record MeasurePoint(long getStartDate, long getEndDate, double getAverage, double getMaximum) implements IMeasurePoint {
}
