/*
 * Function0 that launches a TabStateCoroutine for its SnackBarViewModel and returns Unit. Kind 0
 * passes kind 0 to the coroutine; any other kind passes 1.
 */
package app.colorupdate;

import androidx.lifecycle.i1_2;

import coroutines.Coroutines;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScopeLauncher implements Function0 {
    public final int kind;
    public final SnackBarViewModel viewModel;

    public ScopeLauncher(SnackBarViewModel viewModel, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Negative or large kinds take the default branch, the same as 1.
        switch (kind) {
            case 0:
                SnackBarViewModel viewModel = this.viewModel;
                Coroutines.launch(i1_2.d(viewModel), null, null, new TabStateCoroutine(viewModel, null, 0), 3);
                break;
            default:
                SnackBarViewModel vm = this.viewModel;
                Coroutines.launch(i1_2.d(vm), null, null, new TabStateCoroutine(vm, null, 1), 3);
        }
        return Unit.INSTANCE;
    }
}
