/* Stand-in for the host program: the names of a value. */
package standin;

import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;

public class NameFormatterFactory implements IValueNameFormatterFactory {
    @Override
    public IValueNameFormatter forValue(Style style) {
        return value -> ((Value) value).name();
    }

    @Override
    public IValueNameFormatter forType(Style style) {
        return value -> ((Value) value).type();
    }

    @Override
    public IValueNameFormatter forValueType(Style valueStyle, Style typeStyle) {
        return value -> ((Value) value).name() + " " + ((Value) value).type();
    }

    @Override
    public IValueNameFormatter forDevice(Style style) {
        return value -> ((Value) value).deviceName();
    }
}
