// Bridge for enums.EnumHelpers: kotlin.enums' enumEntries, under the name a Java enum's entries call.
package enums;

import kotlin.enums.EnumEntries;

public final class EnumHelpers {
    private EnumHelpers() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
