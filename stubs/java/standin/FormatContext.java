/* Stand-in for the host program: a value's format context, new for each use, with its part and scale specs. */
package standin;

import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import java.util.EnumSet;
import java.util.Optional;

public class FormatContext implements IFormatContext, IPartFormatSpec, IScaleSpec {
    final Value value;
    boolean valuePartVisible = true;
    boolean postfixPartVisible = true;
    private SiPrefix m_FixedScale;

    FormatContext(Value value) {
        this.value = value;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> type) {
        return type.isInstance(this) ? Optional.of(type.cast(this)) : Optional.empty();
    }

    @Override
    public void setValuePartVisible(boolean visible) {
        valuePartVisible = visible;
    }

    @Override
    public void setPostfixPartVisible(boolean visible) {
        postfixPartVisible = visible;
    }

    @Override
    public EnumSet<SiPrefix> getScaleRange() {
        return value.scaleRange();
    }

    @Override
    public void setFixedScale(SiPrefix prefix) {
        m_FixedScale = prefix;
    }

    /** The fixed prefix, else the range's only one, else none. */
    SiPrefix prefix() {
        if (m_FixedScale != null) {
            return m_FixedScale;
        }
        return value.scaleRange().size() == 1 ? value.scaleRange().iterator().next() : SiPrefix.NO;
    }
}
