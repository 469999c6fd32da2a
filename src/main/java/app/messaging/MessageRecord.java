package app.messaging;

/**
 * Immutable message content.
 */
public final class MessageRecord {
    /**
     * Timestamp of the message in milliseconds.
     */
    public final long timestampMillis;

    /**
     * Topic or destination for this message.
     */
    public final String topic;

    /**
     * Message identifier of the received message.
     */
    public final String messageId;

    /**
     * Type of this message.
     */
    public final MessageType messageType;

    /**
     * OS of the device reporting.
     */
    public final PlatformType platform;

    /**
     * Optional message title.
     */
    public final String title;

    /**
     * Optional notification body.
     */
    public final String body;

    /**
     * Message priority.
     */
    public final int priority;

    /**
     * Time to live in seconds.
     */
    public final int ttlSeconds;

    /**
     * Optional URL associated with this message.
     */
    public final String url;

    /**
     * Optional message event type.
     */
    public final EventType eventType;

    /**
     * Optional campaign id.
     */
    public final String campaignId;

    /**
     * Message data as string.
     */
    public final String payload;

    /**
     * Create a message record.
     */
    public MessageRecord(
        final long timestampMillis,
        final String topic,
        final String messageId,
        final MessageType messageType,
        final PlatformType platform,
        final String title,
        final String body,
        final int priority,
        final int ttlSeconds,
        final String url,
        final EventType eventType,
        final String campaignId,
        final String payload) {
        // Every argument is stored as given without checks, so optional fields such as title,
        // body, url, eventType and campaignId may be null. Final fields only stop reassignment.
        // Units differ: timestampMillis is milliseconds, ttlSeconds is seconds. Many adjacent
        // parameters are Strings, so swapped arguments still compile.
        this.timestampMillis = timestampMillis;
        this.topic = topic;
        this.messageId = messageId;
        this.messageType = messageType;
        this.platform = platform;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.ttlSeconds = ttlSeconds;
        this.url = url;
        this.eventType = eventType;
        this.campaignId = campaignId;
        this.payload = payload;
    }
}
