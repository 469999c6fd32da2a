package app.forms2;

import java.util.Set;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;

/**
 * Bridge for a renamed library name: WorkManager's WorkTypeConverters (stored column values to their types).
 * The same name is also the base of the home carousel's UI states (app.feature.tiles Content, FullError,
 * LoadingPlaceholder), so it can be extended.
 */
public class WorkTypeConverters {
    protected WorkTypeConverters() {
    }

    public static WorkInfo.State toWorkInfoState(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToState(value);
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value);
    }

    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value);
    }

    public static NetworkType toNetworkType(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value);
    }

    public static NetworkRequestCompat toNetworkRequest(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes);
    }

    public static Set<Constraints.ContentUriTrigger> toContentUriTriggers(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes);
    }

    /** Firebase measurement's rule interpreter: [name] takes at least [min] arguments, else IllegalArgumentException. */
    public static void requireMinArgs(int min, String name, java.util.List<?> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(name + " requires at least " + min + " parameters found " + args.size());
        }
    }

    /** The same for at most [max] arguments. */
    public static void requireMaxArgs(int max, String name, java.util.List<?> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(name + " requires at most " + max + " parameters found " + args.size());
        }
    }

    /** Shows the string {@code resId} in a short toast (the name the profile's exit action calls). */
    public static void showToast(android.content.Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
