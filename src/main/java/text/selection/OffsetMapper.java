/*
 * Turns a character offset in laid-out text into a result packed in one long.
 */
package text.selection;

import textinput.TextLayoutInput;

public interface OffsetMapper {
    long mapOffset(int offset, TextLayoutInput layoutInput);
}
