/*
 * Maps a selector number to one fixed argument and passes it to the stored callback, then returns
 * Unit. The cases send null, booleans, navigation actions built from destination ids, an empty
 * string, payment methods, a collection identifier and provider name strings. Any selector above
 * 16 or below 0 sends the default provider string.
 */
package app.colordetail;

import com.evdarex.diy.R;

import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements functions.Function0 {

    /**
     * The value it receives changes type with the selector, so the callback must accept whatever
     * its selector sends.
     */
    public final Function1 callback;
    /**
     * Several selectors send the same value: 1, 2 and 10 send true, while 3 and 4 send false.
     */
    public final int selector;

    public ValueDispatcher(Function1 functionReference, int n) {
        this.selector = n;
        this.callback = functionReference;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                this.callback.invoke(null);
                break;
            }
            case 1: {
                this.callback.invoke(true);
                break;
            }
            case 2: {
                this.callback.invoke(true);
                break;
            }
            case 3: {
                this.callback.invoke(false);
                break;
            }
            case 4: {
                this.callback.invoke(false);
                break;
            }
            case 5: {
                // Selectors 5 to 9 wrap a destination id in a NavigationAction, so the callback
                // receives an action object rather than the raw id.
                app.actions.NavigationAction action = new app.actions.NavigationAction(R.id.toSavedFavorites);
                this.callback.invoke(action);
                break;
            }
            case 6: {
                app.actions.NavigationAction action = new app.actions.NavigationAction(R.id.toLoginEntryFragment);
                this.callback.invoke(action);
                break;
            }
            case 7: {
                app.actions.NavigationAction action = new app.actions.NavigationAction(R.id.toNotificationsFragment);
                this.callback.invoke(action);
                break;
            }
            case 8: {
                app.actions.NavigationAction action = new app.actions.NavigationAction(R.id.toLoginAndSecurityFragment);
                this.callback.invoke(action);
                break;
            }
            case 9: {
                app.actions.NavigationAction action = new app.actions.NavigationAction(R.id.toProfileFragment);
                this.callback.invoke(action);
                break;
            }
            case 10: {
                this.callback.invoke(true);
                break;
            }
            case 11: {
                // Selector 11 sends an empty string, whereas selector 0 sends null.
                this.callback.invoke("");
                break;
            }
            case 12: {
                this.callback.invoke(app.checkout2.PaymentMethod2.G_PAY);
                break;
            }
            case 13: {
                this.callback.invoke(app.checkout2.PaymentMethod2.CC);
                break;
            }
            case 14: {
                // The identifier is read from the collection constant each time this case runs.
                String key = app.colors2.ColorCollection.Top50Interior.getIdentifier();
                this.callback.invoke(key);
                break;
            }
            case 15: {
                this.callback.invoke("apple");
                break;
            }
            case 16: {
                this.callback.invoke("facebook");
                break;
            }
            // Reached both for 17 and above and for negative selectors.
            default: {
                this.callback.invoke("google");
            }
        }
        return core.Unit.INSTANCE;
    }
}
