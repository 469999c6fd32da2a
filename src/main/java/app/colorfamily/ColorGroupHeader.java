/*
 * Replays one of two composable bodies, chosen by id. Id 0, set by the ColorFamilyState
 * constructor, draws the state's name as large text in a rounded background box, tinted with the
 * given text color. Id 1 lays out a list of colors with ColorSwatchesKt.ColorGridLayout. The
 * single Object field list holds either the state or the list, and invoke casts it according to
 * id.
 */
package app.colorfamily;

import app.core.Unit;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.font.FontWeight;
import app.graphics.ColorPalette;
import app.graphics.Shapes;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppTypography;
import app.ui.lambda.MaterialText;
import app.units.TextUnits;

import java.util.List;

import kotlin.jvm.functions.Function2;

import util.fold.ModifierCompanion;

public final class ColorGroupHeader implements Function2 {
    public final int id;
    public final long color;
    public final Object list;

    public ColorGroupHeader(ColorFamilyState state, long textColor) {
        this.id = 0;
        this.list = state;
        this.color = textColor;
    }

    public ColorGroupHeader(long color, List list, int changed) {
        int id = 1;
        this.id = id;
        this.color = color;
        this.list = list;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (id) {
            case 0: {
                ColorFamilyState color = (ColorFamilyState) list;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) intValue;
                // A changed value of 2 gives shouldExecute(0, false) and 3 gives (1, true). When
                // the check returns false, the text is not drawn and skipToGroupEnd moves past the
                // group instead.
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The style copies the body typography with this.color, FontWeight.Normal and
                    // the values 40 sp, -1.5 em and 44 sp.
                    MaterialText.text(color.name, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0F), ColorPalette.backgroundColor, Shapes.rounded),
                                    16, 100, 16, 0.0F, 8),
                            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle.copy(AppTypography.typography.body,
                                    this.color, TextUnits.sp(40), FontWeight.Normal, null, null, TextUnits.em(-1.5),
                                    0, TextUnits.sp(44), null, 0, 16646008), composer2, 0, 0, 65532);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List colors = (List) list;
                Composer composer2 = (Composer) composer;
                // The grid branch ignores intValue and always passes updateChangedFlags(7).
                int colorGroupList2 = ComposerKt.updateChangedFlags(7);
                ColorSwatchesKt.ColorGridLayout(color, colors, composer2, colorGroupList2);
                return Unit.INSTANCE;
            }
        }
    }
}
