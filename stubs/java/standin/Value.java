/* Stand-in for the host program: a measured value of one device. */
package standin;

import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import java.util.EnumSet;

/** The unit has no prefix, such as {@code Wh}; the scale range holds the prefixes it may be shown at. */
public record Value(String deviceName, String name, String type, String unit, EnumSet<SiPrefix> scaleRange, ITag... tags)
        implements IValue {
}
