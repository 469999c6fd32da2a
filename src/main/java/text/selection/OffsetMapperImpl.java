/*
 * Provides offset mappers whose behaviour depends on the mode field. Mode 0 expands an offset to
 * the word range around it in the paragraph text; any other mode returns the layout result's own
 * offsetOf value. forwardMapper uses mode 0 and backwardMapper uses mode 1. The four
 * TaskDispatcher constants are built with codes 15 to 18.
 */
package text.selection;

import app.screen.TextBoundaries;

import app.tasks2.TaskDispatcher;

import textinput.TextLayoutInput;

import textlayout.TextLayoutResult;
import textlayout.TextRanges;

public final class OffsetMapperImpl implements OffsetMapper {
    public final int mode;
    public static final OffsetMapperImpl forwardMapper = new OffsetMapperImpl(0);
    public static final OffsetMapperImpl backwardMapper = new OffsetMapperImpl(1);
    public static final TaskDispatcher startMapper = new TaskDispatcher(15);
    public static final TaskDispatcher endMapper = new TaskDispatcher(16);
    public static final TaskDispatcher wordStartMapper = new TaskDispatcher(17);
    public static final TaskDispatcher wordEndMapper = new TaskDispatcher(18);

    public OffsetMapperImpl(int i) {
        this.mode = i;
    }

    @Override // text.selection.OffsetMapper
    public long mapOffset(int i, TextLayoutInput layoutInput) {
        int i2 = this.mode;
        TextLayoutInput textLayoutInput = layoutInput;
        switch (i2) {
            case 0:
                String str = ((TextLayoutResult) textLayoutInput.result).paragraph.text.content;
                // Both bounds are found in the same paragraph string, and TextRanges.of turns the
                // start and end into one long.
                return TextRanges.of(TextBoundaries.wordStart(str, i), TextBoundaries.wordEnd(str, i));
            default:
                // Every mode other than 0 ends here, including backwardMapper's mode 1.
                return ((TextLayoutResult) textLayoutInput.result).offsetOf(i);
        }
    }
}
