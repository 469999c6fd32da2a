/*
 * Pushes scroll callbacks, as PagerScrollEvent values, and boxed booleans into an event sink. Both
 * methods cast the sink to EventChannel, so a sink of any other type throws ClassCastException on
 * the first send.
 */
package app.ui;

import channels.EventChannel;
import channels.EventSink;
import steps.ColorRecommendationsStep;
import ui.pager.ScrollListener;

public final class ScrollEventEmitter implements ColorRecommendationsStep, ScrollListener {
    public final EventSink sink;

    public ScrollEventEmitter(EventSink sink) {
        this.sink = sink;
    }

    public void emitBoolean(boolean flag) {
        Boolean value = flag;
        ((EventChannel) this.sink).send(value);
    }

    @Override
    public void onScroll(int position, boolean isInternalScroll) {
        PagerScrollEvent event = new PagerScrollEvent(position, isInternalScroll);
        ((EventChannel) this.sink).send(event);
    }
}
