/*
 * Two implementation modes with ids 0 and 1. fromId scans the constants for a matching id, so
 * fromId(1) gives COMPATIBLE and any other id, such as 2, throws IllegalArgumentException.
 */
package camera.preview;

import sql.ModelStringUtils;

public enum ImplementationMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    private final int mId;

    ImplementationMode(int id) {
        this.mId = id;
    }

    public static ImplementationMode fromId(int id) {
        for (ImplementationMode implementationMode : values()) {
            if (implementationMode.mId == id) {
                return implementationMode;
            }
        }
        throw new IllegalArgumentException(ModelStringUtils.appendNumber(id, "Unknown implementation mode id "));
    }

    public final int getMId() {
        return this.mId;
    }
}
