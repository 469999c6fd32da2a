/*
 * Captures the arguments for Assertions.ColorFamilyPanelContent, namely a color, a NamedItem
 * family, an ExperienceResolver and two click actions, and forwards them with the given Composer
 * when invoked.
 */
package app.colorfamily;

import app.colors.NamedItem;
import app.core.Unit;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.experience.ExperienceResolver;
import app.functions.Function0;
import app.panels.Assertions;

import kotlin.jvm.functions.Function2;

/**
 * Composable function to display color family panel content
 */
public final class ColorFamilyPanel implements Function2 {
    public final long color;
    public final NamedItem family;
    public final ExperienceResolver analytics;
    public final Function0 onBack;
    public final Function0 onClick;
    /**
     * Change flags fixed at construction, used in place of the flags passed to invoke.
     */
    public final int flags;

    public ColorFamilyPanel(long color, NamedItem family,
                           ExperienceResolver analytics, Function0 onBack,
                           Function0 onClick, int flags) {
        this.color = color;
        this.family = family;
        this.analytics = analytics;
        this.onBack = onBack;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        // Sets the lowest bit of the stored flags before updateChangedFlags, so flags 0 becomes 1
        // and 6 becomes 7. The second invoke argument is not read.
        int updatedChanged = ComposerKt.updateChangedFlags(flags | 1);

        Assertions.ColorFamilyPanelContent(
                color,
                family,
                analytics,
                onBack,
                onClick,
                comp,
                updatedChanged
        );

        return Unit.INSTANCE;
    }
}
