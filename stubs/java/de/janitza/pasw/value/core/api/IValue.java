/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.api;

/** The plug-in reads a value only through the host's services. */
public interface IValue {
}
