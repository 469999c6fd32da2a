/*
 * One Function0 class serves three small actions, picked by kind. Kind 0 runs a stored callback
 * only when the flag is true. Kind 1 reports a timeout while acquiring a pooled database
 * connection, listing the state of both pools. Any other kind returns a text line about a finished
 * execution attempt. arg1's type depends on kind, and arg0 serves as the run flag, the
 * reader-or-writer choice or the success value.
 */
package app.colordetail;

import android.database.SQLException;
import app.automation.ScheduleEntry;
import callbacks.Function0;
import core.Unit;
import sqlite.ConnectionPools;

public final class RetryOrTimeoutAction implements Function0 {
    public final int kind;
    public final Object arg1;
    public final boolean arg0;

    public RetryOrTimeoutAction(int kind, Object arg1, boolean arg0) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Function0 function0 = (Function0) this.arg1;
                    if (arg0) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ConnectionPools connectionPools = (ConnectionPools) this.arg1;
                    // True names the reader pool; for example, arg0 false produces "Timed out
                    // attempting to acquire a writer connection."
                    String poolTypeName = arg0 ? "reader" : "writer";
                    StringBuilder msg = new StringBuilder();
                    msg.append("Timed out attempting to acquire a " + poolTypeName + " connection.");
                    // The writer pool's state is always listed before the reader pool's, whichever
                    // one timed out.
                    msg.append("\n\nWriter pool:\n");
                    connectionPools.writerPool.appendState(msg);
                    msg.append("Reader pool:");
                    msg.append('\n');
                    connectionPools.readerPool.appendState(msg);
                    String message = msg.toString();
                    try {
                        com.bumptech.glide.c_2.s(5, message);
                        throw null;
                    } catch (SQLException e) {
                        // 1 rethrows the error, 2 only prints it
                        int errorMode = connectionPools.errorMode;
                        if (errorMode == 1) {
                            throw e;
                        }
                        // Any errorMode other than 1 or 2 drops the exception, and the action
                        // returns Unit.
                        if (errorMode == 2) {
                            e.printStackTrace();
                        }
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Unlike the other kinds, this returns a String. arg1 must be a ScheduleEntry, and
                // arg0 is reported as the success flag.
                return "Execution attempt finished " + ((ScheduleEntry) this.arg1).entryId + ", success: " + arg0;
        }
    }

    /**
     * Fixes kind at 0, the branch that runs arg1 only when arg0 is true.
     */
    public RetryOrTimeoutAction(Function0 arg1, boolean arg0) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
