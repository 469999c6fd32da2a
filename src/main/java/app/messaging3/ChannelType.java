/*
 * Lists the two channel kinds, each carrying a fixed string that getJsonValue returns.
 */
package app.messaging3;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChannelType {
    CHANNEL("channel"),
    CONTACT("contact");

    /**
     * Built once from values(), so getEntries hands back the same list on every call.
     */
    private static final EnumEntries<ChannelType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ChannelTypeCompanion Companion = new ChannelTypeCompanion();
    private final String jsonValue;

    ChannelType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static EnumEntries<ChannelType> getEntries() {
        return ENTRIES;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
