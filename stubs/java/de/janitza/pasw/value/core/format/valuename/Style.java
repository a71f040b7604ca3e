/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.format.valuename;

public enum Style {
    Long
}
