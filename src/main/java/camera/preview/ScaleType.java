/*
 * Six scale types with ids 0 to 5 set explicitly, so the ids stay the same if the constants are
 * reordered. fromId(4) gives FIT_CENTER, and any id outside 0 to 5 throws
 * IllegalArgumentException.
 */
package camera.preview;

import sql.ModelStringUtils;

public enum ScaleType {
    FILL_START(0),
    FILL_CENTER(1),
    FILL_END(2),
    FIT_START(3),
    FIT_CENTER(4),
    FIT_END(5);

    private final int mId;

    ScaleType(int id) {
        this.mId = id;
    }

    public static ScaleType fromId(int id) {
        for (ScaleType scaleType : values()) {
            if (scaleType.mId == id) {
                return scaleType;
            }
        }
        throw new IllegalArgumentException(ModelStringUtils.appendNumber(id, "Unknown scale type id "));
    }

    public final int getMId() {
        return this.mId;
    }
}
