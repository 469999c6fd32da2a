package ui.painter;

import kotlin.jvm.functions.Function1;

import node.ContentDrawScope;
import node.DrawModifier;

import util.fold.EventBus;

public final class DrawBehindModifier extends EventBus implements DrawModifier {

    public Function1 onDraw;

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        // onDraw runs first, then the wrapped content is drawn on top of it.
        this.onDraw.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
