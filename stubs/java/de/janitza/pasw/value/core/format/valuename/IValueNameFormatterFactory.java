/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.format.valuename;

import de.janitza.pasw.value.core.api.IValue;

public interface IValueNameFormatterFactory {
    IValueNameFormatter forValue(Style style);

    IValueNameFormatter forType(Style style);

    IValueNameFormatter forValueType(Style valueStyle, Style typeStyle);

    IValueNameFormatter forDevice(Style style);

    interface IValueNameFormatter {
        String format(IValue value);
    }
}
