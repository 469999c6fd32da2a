/*
 * Builds a table from each ViewSceneType ordinal to a fixed case number (COLLECTION 1, ROOM 2,
 * EXTERIOR 3), so a switch does not depend on where each constant is declared.
 */
package collection2;

public abstract class CollectionSceneSwitchMapC {
    // Maps ViewSceneType ordinals to switch case numbers.
    public static final int[] $SwitchMap$collection2$ViewSceneType;

    static {
        int[] iArr = new int[ViewSceneType.values().length];
        // A missing constant is caught separately and leaves its slot at 0, which matches no case.
        // The declared order ROOM, COLLECTION, EXTERIOR gives the table [2, 1, 3].
        try {
            iArr[ViewSceneType.COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewSceneType.ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewSceneType.EXTERIOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$collection2$ViewSceneType = iArr;
    }
}
