package app.cart.serialization;

import app.tasks.TaskPublisher;

/**
 * Adapts a TaskPublisher to NorvaTraStep by holding its reference.
 */
public final class WrappedSourceHolder implements NorvaTraStep {
    public final TaskPublisher source;

    public WrappedSourceHolder(TaskPublisher source){
        this.source = source;
    }
}
