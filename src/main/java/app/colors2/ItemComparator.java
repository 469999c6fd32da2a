/*
 * A comparator that holds one of several orderings, chosen by kind: level-3 or level-4 collection
 * ranks, map keys, longs, names, view elevation, group identifiers, LRV values and int fields of
 * other types. compare switches on kind, casts both arguments to the type that ordering expects,
 * and returns a negative, zero or positive result. An argument of the wrong type raises
 * ClassCastException. Any kind outside 0 to 11 uses the LRV ordering.
 */
package app.colors2;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.colors.data.ColorDetail;
import app.colors.PaintAvailAwareColorDetails;
import app.palette.FullGroup;

import java.util.Comparator;
import java.util.Map;

import static kotlin.comparisons.ComparisonsKt.compareValues;

public final class ItemComparator implements Comparator {
    /**
     * Kind 3 compares boxed Long values in ascending numeric order.
     */
    public static final ItemComparator NATURAL_ORDER = new ItemComparator(3);
    // Selects which of the orderings below this instance applies.
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ColorCollection colorCollection = (ColorCollection) obj;
                // Each call makes a new ItemConfig and passes it with each collection to
                // getLevel3PositionRank. Kind 1 does the same with level-4 ranks.
                ItemConfig companion = new ItemConfig();
                return compareValues(ItemConfig.getLevel3PositionRank(companion, colorCollection), ItemConfig.getLevel3PositionRank(companion, (ColorCollection) obj2));
            case 1:
                ColorCollection colorCollection3 = (ColorCollection) obj;
                ItemConfig companion2 = new ItemConfig();
                return compareValues(ItemConfig.getLevel4PositionRank(companion2, colorCollection3), ItemConfig.getLevel4PositionRank(companion2, (ColorCollection) obj2));
            case 2:
                // Keys are cast to String. compareValues places a null key before any non-null
                // key.
                return compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            case 3:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 4:
                return ((vq.e_2) obj).d - ((vq.e_2) obj2).d;
            case 5:
                // Kind 5 orders names ascending. Kind 6 swaps the arguments, so names come out
                // descending.
                return compareValues(((PaintAvailAwareColorDetails) obj).getName(), ((PaintAvailAwareColorDetails) obj2).getName());
            case 6:
                return compareValues(((PaintAvailAwareColorDetails) obj2).getName(), ((PaintAvailAwareColorDetails) obj).getName());
            case 7:
                return compareValues(((x10.a_2) obj).b, ((x10.a_2) obj2).b);
            case 8:
                View view = (View) obj;
                View view2 = (View) obj2;
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Higher elevation sorts first: a Z of 8 against 2 returns -1.
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            case 9:
                FullGroup fullGroup = (FullGroup) obj;
                String str = fullGroup.getIdentifier();
                // compareValues on the two booleans puts false before true, so non-basic
                // collections come ahead of basic ones.
                return compareValues(ItemConfig.isBasicColorCollection(str), ItemConfig.isBasicColorCollection(((FullGroup) obj2).getIdentifier()));
            case 10:
                FullGroup fullGroup3 = (FullGroup) obj;
                FullGroup fullGroup4 = (FullGroup) obj2;
                ColorCollection findCollectionByIdentifier = ItemConfig.findCollectionByIdentifier(fullGroup3.getIdentifier());
                Integer num = null;
                // An identifier with no matching collection counts as ordinal 0, so it ties with
                // the first ColorCollection constant.
                Integer valueOf = findCollectionByIdentifier != null ? Integer.valueOf(findCollectionByIdentifier.ordinal()) : null;
                if (valueOf == null) {
                    valueOf = 0;
                }
                ColorCollection findCollectionByIdentifier2 = ItemConfig.findCollectionByIdentifier(fullGroup4.getIdentifier());
                if (findCollectionByIdentifier2 != null) {
                    num = Integer.valueOf(findCollectionByIdentifier2.ordinal());
                }
                if (num == null) {
                    num = 0;
                }
                return compareValues(valueOf, num);
            case 11:
                z7.c_2 first = (z7.c_2) obj;
                z7.c_2 second = (z7.c_2) obj2;
                return first.a - second.a;
            default:
                // Each LRV string is parsed to a double, and text that does not parse counts as
                // 0.0. obj2's value is compared first, so the order is descending: "62.1" comes
                // before "abc" (0.0), which comes before "-3".
                Double f2 = kotlin.text.StringsKt.toDoubleOrNull(((ColorDetail) obj2).getLrv());
                double d = 0.0d;
                double doubleValue = f2 != null ? f2.doubleValue() : 0.0d;
                Double f3 = kotlin.text.StringsKt.toDoubleOrNull(((ColorDetail) obj).getLrv());
                if (f3 != null) {
                    d = f3.doubleValue();
                }
                return compareValues(Double.valueOf(doubleValue), Double.valueOf(d));
        }
    }
}
