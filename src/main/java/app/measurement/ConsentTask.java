/*
 * Carries one settings change (old and new holders, a timestamp and an initial flag) so that
 * running it forwards all four unchanged to the owner's handleSettingsChange, with null as the
 * last argument.
 */
package app.measurement;

public final class ConsentTask implements Runnable {
    public final InputValidatorHolder oldSettings;
    public final InputValidatorHolder newSettings;
    public final long timestamp;
    public final boolean initial;
    public final ConsentController owner;

    public ConsentTask(ConsentController owner, InputValidatorHolder old, InputValidatorHolder news, long timestamp, boolean initial){
        this.oldSettings = old;
        this.newSettings = news;
        this.timestamp = timestamp;
        this.initial = initial;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean initial = this.initial;
        owner.handleSettingsChange(oldSettings, newSettings, timestamp, initial, null);
    }
}
