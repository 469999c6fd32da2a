/*
 * Builds a log message naming the model that failed to parse and the JSON object given. The text
 * is produced only when invoke is called.
 */
package app.messaging3;

import functions.Function0;
import com.urbanairship.json.JsonMap;

public final class ParseFailureMessage implements Function0 {
    public final int kind;
    public final JsonMap source;

    public ParseFailureMessage(int i, JsonMap jsonObject) {
        this.kind = i;
        this.source = jsonObject;
    }

    @Override
    public final String invoke() {
        return switch (this.kind) {
            case 0 -> "failed to parse AudienceHash from json " + this.source;
            case 1 -> "failed to parse AudienceSelector from json " + this.source;
            case 2 -> "failed to parse ExperimentBucket from json " + this.source;
            case 3 -> "failed to parse Experiment from json " + this.source;
            // Kinds 3 and 4 give the same text, and any kind outside 0 to 4 reports
            // MessageCriteria.
            case 4 -> "failed to parse Experiment from json " + this.source;
            default -> "failed to parse MessageCriteria from json " + this.source;
        };
    }
}
