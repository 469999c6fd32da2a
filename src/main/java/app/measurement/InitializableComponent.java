/*
 * Base for components that are set up once: each construction adds to the core's initCount,
 * initialize() runs onInitialize, and ensureInitialized() rejects use before that has succeeded.
 */
package app.measurement;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(AnalyticsCore analyticsCore) {
        super(analyticsCore);
        ++((AnalyticsCore)this.core).initCount;
    }

    public final void ensureInitialized() {
        if(!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if(this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Only a false return marks this component initialized and bumps initializedCount; a true
        // return leaves both unchanged.
        if(!this.onInitialize()) {
            ((AnalyticsCore)this.core).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
