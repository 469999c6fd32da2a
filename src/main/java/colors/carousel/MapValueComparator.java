/*
 * Comparator that picks one of three orderings by kind. With 0 it sorts ColorCards ascending by
 * the Integer mapped to each id; with 1 it sorts ColorDetails, and with any other value
 * ColorSummaries, by the Long mapped to each identifier. Elements and map values must have the
 * types for that kind, or the casts throw ClassCastException.
 */
package colors.carousel;

import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard;

import app.colors.data.ColorDetail;
import app.colors.data.ColorSummary;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class MapValueComparator implements Comparator {
    public final int kind;
    public final Map valuesById;

    public MapValueComparator(Map map, int i3) {
        this.kind = i3;
        this.valuesById = map;
    }

    // Descending by the mapped value
    private final int compareColorDetails(ColorDetail colorDetail, ColorDetail colorDetail2) {
        // Arguments are swapped. With the map {a=3, b=5}, compare(a, b) is compareValues(5, 3) >
        // 0, so b sorts first; compareValues ranks null lowest, so unmapped ids sort last.
        return ComparisonsKt.compareValues((Long) this.valuesById.get(colorDetail2.getIdentifier()), (Long) this.valuesById.get(colorDetail.getIdentifier()));
    }

    private final int compareColorCards(ColorCard colorCard, ColorCard colorCard2) {
        // Not swapped, so ids missing from the map give null and sort first.
        return ComparisonsKt.compareValues((Integer) this.valuesById.get(colorCard.getId()), (Integer) this.valuesById.get(colorCard2.getId()));
    }

    // Descending by the mapped value
    private final int compareColorSummaries(ColorSummary colorSummary, ColorSummary colorSummary2) {
        return ComparisonsKt.compareValues((Long) this.valuesById.get(colorSummary2.getIdentifier()), (Long) this.valuesById.get(colorSummary.getIdentifier()));
    }

    @Override // java.util.Comparator
    public final int compare(Object t7, Object t9) {
        switch (this.kind) {
            case 0:
                return compareColorCards((ColorCard) t7, (ColorCard) t9);
            case 1:
                return compareColorDetails((ColorDetail) t7, (ColorDetail) t9);
            default:
                return compareColorSummaries((ColorSummary) t7, (ColorSummary) t9);
        }
    }
}
