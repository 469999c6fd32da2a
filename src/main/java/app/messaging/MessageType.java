package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Various message types.
 */
public enum MessageType implements ProtoEnum {
    /**
     * An unknown message.
     */
    UNKNOWN(0),
    /**
     * A data message.
     */
    DATA_MESSAGE(1),
    /**
     * A message sent to a topic.
     */
    TOPIC(2),
    /**
     * A display notification.
     */
    DISPLAY_NOTIFICATION(3),;

    /**
     * getNumber returns the number given here; a new constant needs an unused number, and 0 stays
     * UNKNOWN.
     */
    MessageType(final int number_) {
        this.number_ = number_;
    }

    @Override
    public final int getNumber() {
        return number_;
    }

    private final int number_;
}
