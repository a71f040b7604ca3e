/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.format.core.format.api;

public interface IFloatFormat {
    String format(float value);

    double scaleValue(double value);
}
