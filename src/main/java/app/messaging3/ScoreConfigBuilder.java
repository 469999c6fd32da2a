/*
 * Collects twelve untyped parts and copies them into a new ScoreConfig: four ranges, four weights
 * and four suppress-events values. The one-argument constructor presets the parts by kind, and the
 * no-argument constructor leaves every part null. Fields can be reassigned before build.
 */
package app.messaging3;

import java.util.ArrayList;
import ranges.Range;
import serialization.FloatValue;
import serialization.ListValue;
import app.serialization.ModelSerializers;
import serialization.ScoreConfig;
import serialization.Weight;

public final class ScoreConfigBuilder {
    public Object rangeA;
    public Object rangeB;
    public Object rangeC;
    public Object rangeD;
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public Object valueD;
    public Object flagA;
    public Object flagB;
    public Object flagC;
    public Object flagD;

    // Kind 1 fills the score fields; any other kind fills two lists and the default action.
    public ScoreConfigBuilder(int kind) {
        switch (kind) {
            case 1:
                this.rangeA = new ListValue();
                this.rangeB = new ListValue();
                this.rangeC = new ListValue();
                this.rangeD = new ListValue();
                // All four weights start at zero.
                this.valueA = new FloatValue(0.0f);
                this.valueB = new FloatValue(0.0f);
                this.valueC = new FloatValue(0.0f);
                this.valueD = new FloatValue(0.0f);
                this.flagA = new ModelSerializers(0);
                this.flagB = new ModelSerializers(0);
                this.flagC = new ModelSerializers(0);
                this.flagD = new ModelSerializers(0);
                return;
            default:
                this.valueA = new ArrayList<>();
                this.valueB = new ArrayList<>();
                this.valueD = ExecutionAction.PENALIZE;
                return;
        }
    }

    /**
     * Each part is cast to the type ScoreConfig expects, so a part holding any other type throws
     * ClassCastException here. Null parts pass the cast and stay null.
     */
    public ScoreConfig build() {
        ScoreConfig config = new ScoreConfig(0);
        config.rangeA = (Range) this.rangeA;
        config.rangeB = (Range) this.rangeB;
        config.rangeC = (Range) this.rangeC;
        config.rangeD = (Range) this.rangeD;
        config.valueA = (Weight) this.valueA;
        config.valueB = (Weight) this.valueB;
        config.valueC = (Weight) this.valueC;
        config.valueD = (Weight) this.valueD;
        config.suppressEventsA = (ModelSerializers) this.flagA;
        config.suppressEventsB = (ModelSerializers) this.flagB;
        config.suppressEventsC = (ModelSerializers) this.flagC;
        config.suppressEventsD = (ModelSerializers) this.flagD;
        return config;
    }

    /**
     * Leaves all twelve parts null, so calling build without any assignments yields a config whose
     * twelve copied fields are null.
     */
    public ScoreConfigBuilder() {
    }
}
