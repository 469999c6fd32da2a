/*
 * Enrollment screen stages. The view model starts in LOADING, and setAccountExists moves it to one
 * of the two account outcomes.
 */
package app.enrollment;

import g0.o_2;

import kotlin.enums.EnumEntries;

public enum EnrollmentState {
    LOADING,
    NEW_ACCOUNT_ENROLLMENT,
    ACCOUNT_EXISTS,
    NO_ACCOUNT_EXISTS;

    private static final EnumEntries $ENTRIES = o_2.g(values());
}
