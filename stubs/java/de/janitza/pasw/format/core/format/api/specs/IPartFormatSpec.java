/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.format.core.format.api.specs;

public interface IPartFormatSpec {
    void setValuePartVisible(boolean visible);

    void setPostfixPartVisible(boolean visible);
}
