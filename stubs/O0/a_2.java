package O0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Bridge for an obfuscated name: c(composer, modifier) is materializeModifier. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier c(C0.s_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }
}
