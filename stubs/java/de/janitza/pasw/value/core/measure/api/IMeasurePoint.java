/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.measure.api;

/** Dates are in nanoseconds. */
public interface IMeasurePoint {
    long getStartDate();

    long getEndDate();

    double getAverage();

    double getMaximum();
}
