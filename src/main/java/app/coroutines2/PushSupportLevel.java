/*
 * Declaration order fixes the ordinals: NOT_SUPPORTED is 0, COMPAT is 1 and SUPPORTED is 2.
 */
package app.coroutines2;

public enum PushSupportLevel {
    NOT_SUPPORTED,
    COMPAT,
    SUPPORTED;

    private static final kotlin.enums.EnumEntries ENTRIES = g0.o_2.g(values());

}
