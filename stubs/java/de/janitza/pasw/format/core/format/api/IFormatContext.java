/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.format.core.format.api;

import java.util.Optional;

public interface IFormatContext {
    <T> Optional<T> lookup(Class<T> type);
}
