/*
 * Draws by calling onDraw with the scope first and then drawing the wrapped content, so the
 * content lands on top of onDraw's output.
 */
package ui.painter;

import kotlin.jvm.functions.Function1;

import node.ContentDrawScope;
import node.DrawModifier;

import util.fold.EventBus;

public final class DrawWithContentModifier extends EventBus implements DrawModifier {

    public Function1 onDraw;

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        this.onDraw.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
