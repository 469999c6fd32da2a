/*
 * Callbacks tied to one image in the color tool, identified by a component ID and an index. Kind 0
 * writes that pair into the view model's uiState. Any other kind builds a map with the same pair
 * and calls emitOnSaveImage on the module behind the current event emitter.
 */
package app.colordetail;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import emitters.DefaultEmitterProvider;
import events.EventEmitter;
import events.ModuleEventEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImageActionCallback implements Function0 {
    public final int kind;
    public final ColorToolViewModel viewModel;
    public final String componentId;
    public final int index;

    public ImageActionCallback(ColorToolViewModel viewModel, String componentId, int index, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.componentId = componentId;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Integer integer = index;
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // The loop reads the current state, builds a copy carrying componentId and the
                    // boxed index, and retries if another writer changed the state in between.
                    // Because of the retry, a concurrent update is not overwritten with a stale
                    // copy.
                    while (!uiState.compareAndSet(value = uiState.getValue(), ColorToolUiState.copy((ColorToolUiState) value, null, componentId, null, integer, 45))) {}
                    return Unit.INSTANCE;
                }
            default:
                {
                    DefaultEmitterProvider provider = (DefaultEmitterProvider) viewModel.emitterProvider;
                    EventEmitter value = (EventEmitter) provider.emitter.getValue();
                    // With no emitter set, nothing is sent and the callback still returns Unit;
                    // emitterProvider must be a DefaultEmitterProvider, or the cast above throws.
                    if (value != null) {
                        ModuleEventEmitter moduleEmitter = (ModuleEventEmitter) value;
                        WritableMap map = Arguments.createMap();
                        map.putString("componentID", componentId);
                        map.putInt("index", index);
                        moduleEmitter.module.emitOnSaveImage(map);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
