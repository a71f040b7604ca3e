/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

import java.util.EnumSet;

public interface IScaleSpec {
    EnumSet<SiPrefix> getScaleRange();

    void setFixedScale(SiPrefix prefix);
}
