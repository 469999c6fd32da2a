package app.airship;

import app.result.ResultData;

import java.util.List;

public final class ListenerWrapper {
    public final StateListener listener;

    /**
     * The PlaceholderMarker argument is ignored; only the listener is stored.
     */
    public ListenerWrapper(StateListener listener, PlaceholderMarker unused) {
        this.listener = listener;
    }

    /** Reports colours added to the cart: their ids and names, in the same order. */
    public void logAddToCart(List<String> identifiers, List<String> names) {
        ResultData event = new ResultData("add_to_cart");
        event.put("color_id", String.join(",", identifiers));
        event.put("color_name", String.join(",", names));
        this.listener.onResult(event);
    }
}
