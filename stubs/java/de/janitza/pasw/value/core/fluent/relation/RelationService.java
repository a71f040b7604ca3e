/* Stand-in for the host program's API (de.janitza.pasw), with only the members that the plug-in calls. */
package de.janitza.pasw.value.core.fluent.relation;

import de.janitza.pasw.value.core.api.tag.ITag;
import java.util.List;
import java.util.function.Predicate;
import standin.Value;

public final class RelationService {
    /** True for a value that carries all the tags. */
    public static <T> Predicate<T> hasTags(ITag... tags) {
        return value -> List.of(((Value) value).tags()).containsAll(List.of(tags));
    }

    private RelationService() {
    }
}
