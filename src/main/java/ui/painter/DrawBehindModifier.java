package ui.painter;

import kotlin.jvm.functions.Function1;

import node.ContentDrawScope;
import node.DrawModifier;

import util.fold.EventBus;

public final class DrawBehindModifier extends EventBus implements DrawModifier {

    public Function1 onDraw;

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        // Only onDraw runs, and this modifier never calls drawContent itself.
        this.onDraw.invoke(contentDrawScope);
    }
}
