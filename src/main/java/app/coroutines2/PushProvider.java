/*
 * Push provider constants, each carrying a lowercase key, for example "fcm" for FCM. getValue
 * returns that key, and f passes it to v30.h_2.v0.t. The entries list is built once from values().
 */
package app.coroutines2;

public enum PushProvider implements v30.g_2 {
    ADM("adm"),
    FCM("fcm"),
    HMS("hms");

    private static final kotlin.enums.EnumEntries ENTRIES = g0.o_2.g(values());
    public static final PlatformCompanion Companion = new PlatformCompanion();

    private final String value;

    PushProvider(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final v30.h_2 f() {
        return v30.h_2.v0.t(this.value);
    }
}
