/*
 * Holds a value for a LayoutModifier: the value read is whatever the state holds, and that state
 * starts at the initial value. An AnimationWrapper is built once, up front, from the spec, the
 * converter and the initial and target values.
 */
package app.animation2;

import app.coroutines3.ComposeState;
import app.coroutines3.ComposerKt;
import app.coroutines3.LayoutModifier;

public final class AnimatedState implements LayoutModifier {
    public Object initialValue;
    public boolean isFinished;
    public boolean isRunning;
    public final FlowOrigin typeConverter;
    public Object targetValue;
    public final AnimationOwner owner;
    public long startTime = 0;
    public final ComposeState state;
    public AnimationWrapper animation;

    public AnimatedState(AnimationOwner animationOwner, Object obj, Object obj2, FlowOrigin typeConverter, AnimationSpec spec) {
        this.owner = animationOwner;
        this.initialValue = obj;
        this.targetValue = obj2;
        this.typeConverter = typeConverter;
        this.state = ComposerKt.mutableStateOf(this.initialValue);
        // The wrapper captures the constructor values, and nothing in this class rebuilds it when
        // initialValue or targetValue change.
        this.animation = new AnimationWrapper(spec, typeConverter, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
