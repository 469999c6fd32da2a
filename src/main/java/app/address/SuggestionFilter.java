/*
 * Android Filter with two modes chosen by the constructor: mode 0 serves a fixed list of
 * LookupOption suggestions, and mode 1, from the no-argument constructor, runs a cursor query
 * through the CursorListAdapter stored in data. performFiltering builds the result, publishResults
 * hands a new cursor to the adapter, and convertResultToString turns a picked item back into text.
 * In mode 1, data must be assigned before filtering, because that constructor leaves it null.
 */
package app.address;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.e3_2;

import cursors.CursorListAdapter;

import java.util.ArrayList;

import lookup.LookupOption;

public final class SuggestionFilter extends Filter {

    /**
     * 0 selects list mode; any other value takes the cursor branches, though the constructors set
     * only 0 or 1.
     */
    public final int mode;

    public Object data;

    public SuggestionFilter() {
        mode = 1;
    }

    public SuggestionFilter(ArrayList data) {
        super();
        mode = 0;
        this.data = data;
    }

    private void applyFilter(CharSequence constraint, FilterResults results)
    {
        
    }

    @Override
    public CharSequence convertResultToString(Object arg1) {

        switch(mode) {
            case 0: {

                // Anything that is not a LookupOption, and any option with null displayText,
                // converts to the empty string.
                LookupOption instance = (arg1 instanceof LookupOption) ? (LookupOption)arg1 : null;

                String retVal = null;
                if(instance != null) {
                    retVal = instance.displayText;
                }
                if(retVal == null) {
                    retVal = "";
                }
                return retVal;

            }
            default: {

                CursorListAdapter filterQuery = (CursorListAdapter) this.data;

                Cursor cursor = (Cursor)arg1;
                return ((e3_2) filterQuery).c(cursor);

            }
        }

    }

    @Override
    public FilterResults performFiltering(CharSequence arg4) {

        switch(mode) {

            case 0: {

                FilterResults results = new FilterResults();
                // The stored list itself is returned and the constraint is ignored, so every entry
                // is offered for any input.
                ArrayList copy = (ArrayList)this.data;
                results.values = copy;
                results.count = copy.size();
                return results;

            }
            default: {

                e3_2 query = (e3_2) (CursorListAdapter) this.data;

                View dropDownView = query.E0;

                String constraintString;
                // A null constraint is queried as the empty string.
                if(arg4 != null) {
                    constraintString = arg4.toString();
                } else {
                    constraintString = "";
                }

                Cursor cursor = null;

                // The query runs only while the view in E0 and its window are both VISIBLE;
                // otherwise the result is empty with count 0.
                if(dropDownView.getVisibility() == View.VISIBLE && dropDownView.getWindowVisibility() == View.VISIBLE) {

                    try {

                        cursor = query.g(query.F0, constraintString);
                        if (cursor != null) {
                            // Reading the count inside the try means a RuntimeException raised
                            // while counting is caught here too, giving an empty result instead of
                            // a failure at the later getCount.
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }

                    } catch (RuntimeException runtimeException) {
                        cursor = null;
                    }

                }

                FilterResults results = new FilterResults();
                if(cursor != null) {
                    int count = cursor.getCount();
                    results.count = count;
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
            }
        }

    }
    @Override
    public void publishResults(CharSequence arg2, FilterResults arg3)
    {

        switch(mode) {

            case 0: {
                // List mode publishes nothing.
                return;
            }
            default: {

                CursorListAdapter filterQuery = (CursorListAdapter) this.data;

                Cursor cursor1 = filterQuery.currentCursor;
                Object values = arg3.values;

                // A null result, or the cursor the adapter already holds, is skipped, so the same
                // cursor is not passed to b again.
                if ((values != null) && (values != cursor1)) {
                    Cursor cursor = (Cursor) values;
                    ((e3_2) filterQuery).b(cursor);
                }

            }

        }

    }
}
