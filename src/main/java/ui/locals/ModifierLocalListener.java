/*
 * Declares one callback, onProvidersChanged, that is handed a ModifierLocalReadable.
 */
package ui.locals;

import util.fold.LoginSnackbarContinuation;

public interface ModifierLocalListener extends LoginSnackbarContinuation {
    void onProvidersChanged(ModifierLocalReadable modifierLocalReadable);
}
