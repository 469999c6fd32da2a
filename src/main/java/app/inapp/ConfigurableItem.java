/*
 * Configurable node that exposes attributes, children and a JSON value form.
 */
package app.inapp;

import java.util.List;
import java.util.Map;

public interface ConfigurableItem extends v10.x2_2, Describable, Identifiable {
    Map getAttributes();

    List getChildren();

    v30.h_2 toJsonValue();
}
