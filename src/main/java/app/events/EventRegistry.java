package app.events;

import java.util.ArrayList;

public abstract class EventRegistry {

    public static final EventLogger eventBus = new EventLogger();

    public static final ArrayList listeners = new ArrayList();

    public static volatile EventHandler handlers[] = new EventHandler[]{};

}
