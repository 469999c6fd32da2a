/*
 * Holds one text state per instance, created by ComposerKt.mutableStateOf.
 */
package app.startup;

import app.coroutines3.ComposeState;
import app.coroutines3.ComposerKt;

public final class TextState {
    public final ComposeState text = ComposerKt.mutableStateOf("");
}
