package g0;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Bridge for an obfuscated name: g(values()) is kotlin.enums.enumEntries(values()); h(bytes) is
 * WorkManager's Data read back from its stored bytes (app/account/SwitchFunction.kt).
 */
public final class o_2 {
    private o_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> g(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static androidx.work.Data h(byte[] bytes) {
        return androidx.work.Data.fromByteArray(bytes);
    }
}
