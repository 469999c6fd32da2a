/*
 * Push message plus mutable retry count, channel id and tag; a copy shares the same message
 * reference.
 */
package app.push;

import com.urbanairship.push.PushMessage;

public final class PushSession {
    public final PushMessage message;
    public int retryCount;
    public String channelId;
    public String tag;

    /**
     * Copies all values of another session.
     *
     * @param other The session to copy.
     */
    public PushSession(PushSession other) {
        this.retryCount = other.retryCount;
        this.channelId = other.channelId;
        this.tag = other.tag;
        this.message = other.message;
    }

    public PushSession(PushMessage message) {
        // A new session starts with retry count -1 and the default channel id, leaving tag null.
        this.retryCount = -1;
        this.channelId = "com.urbanairship.default";
        this.message = message;
    }
}
