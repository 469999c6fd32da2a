/*
 * Describes a priced selection of items; hasBulkQuantity sums every item's peel-and-stick quantity
 * and reports whether that exceeds three.
 */
package app.scoring;

import java.util.List;

public interface Basket {
    List<SelectUiModel> getItems();
    int getCount();
    double getRate();
    double getTotal();
    boolean isValid();

    default boolean hasBulkQuantity() {
        int count = 0;
        for (SelectUiModel item : getItems()) count += item.getPeelAndStick().getQuantity();
        return count > 3;
    }
}
