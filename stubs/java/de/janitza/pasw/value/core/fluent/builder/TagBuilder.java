/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.fluent.builder;

import de.janitza.pasw.value.core.api.tag.ITag;

public final class TagBuilder {
    /** A tag is equal to another by its category and name. */
    private record Tag(String category, String name) implements ITag {
    }

    public static ITag category(String category) {
        return new Tag(category, null);
    }

    private TagBuilder() {
    }
}
