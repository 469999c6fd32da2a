package app.messaging;

/**
 * A message envelope for {@link MessageRecord}.
 */
public final class MessageEnvelope {

    public final MessageRecord message;

    /**
     * The record is kept as passed; a null message is accepted.
     */
    public MessageEnvelope(final MessageRecord message) {
        this.message = message;
    }
}
