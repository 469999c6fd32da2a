package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Message interaction event types.
 */
public enum EventType implements ProtoEnum {
    /**
     * Unknown event type.
     */
    UNKNOWN_EVENT(0),

    /**
     * Signals that a message was delivered to the device.
     */
    MESSAGE_DELIVERED(1),

    /**
     * Signals that a message was opened.
     */
    MESSAGE_OPEN(2),;

    /**
     * Each constant carries a fixed number that getNumber returns; keep numbers unique and
     * unchanged, with 0 meaning unknown.
     */
    EventType(final int number_) {
        this.number_ = number_;
    }

    @Override
    public final int getNumber() {
        return number_;
    }

    private final int number_;
}
