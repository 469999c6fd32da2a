/*
 * Each converter passes the stored column value straight to app.forms2.WorkTypeConverters; h also
 * copies the returned triggers into a new LinkedHashSet.
 */
package wv;

import java.util.LinkedHashSet;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;

import app.forms2.WorkTypeConverters;

/**
 * Bridge for an obfuscated name (app/account/SwitchFunction.kt): WorkManager's WorkTypeConverters
 * (app.forms2.WorkTypeConverters), a workspec column's stored value to its type.
 */
public final class b {
    private b() {
    }

    public static WorkInfo.State t(int value) {
        return WorkTypeConverters.toWorkInfoState(value);
    }

    public static BackoffPolicy q(int value) {
        return WorkTypeConverters.toBackoffPolicy(value);
    }

    public static OutOfQuotaPolicy s(int value) {
        return WorkTypeConverters.toOutOfQuotaPolicy(value);
    }

    public static NetworkType r(int value) {
        return WorkTypeConverters.toNetworkType(value);
    }

    public static NetworkRequestCompat C(byte[] bytes) {
        return WorkTypeConverters.toNetworkRequest(bytes);
    }

    public static LinkedHashSet<Constraints.ContentUriTrigger> h(byte[] bytes) {
        return new LinkedHashSet<>(WorkTypeConverters.toContentUriTriggers(bytes));
    }
}
