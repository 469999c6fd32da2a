package app.auth;

import enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Whether sign-in follows a registration or a returning user
 */
public enum SignInMode {
    REGISTRATION,
    RETURNING;

    /**
     * Entry list built once from values(), in declaration order: REGISTRATION, then RETURNING.
     */
    private static final EnumEntries<SignInMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
