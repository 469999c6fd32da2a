// Bridge for a renamed library name: lifecycle-viewmodel-savedstate's view model of a store owner's saved
// state handles (SavedStateHandleSupport's savedStateHandlesVM, served but internal to Kotlin callers), as
// app/images/ActionDispatcher.kt case 1 names it.
package androidx.lifecycle;

public final class SavedStateHandles {
    private SavedStateHandles() {
    }

    /** The owner's view model holding its SavedStateHandles, made on first use. */
    public static ViewModel viewModelFor(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
