package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * OS this device is self reporting.
 */
public enum PlatformType implements ProtoEnum {
    /**
     * No details about the device OS can be found.
     */
    UNKNOWN_OS(0),

    /**
     * The device is running Android OS.
     */
    ANDROID(1),

    /**
     * The device is running iOS.
     */
    IOS(2),

    /**
     * The device is interacting over a browser.
     */
    WEB(3),;

    /**
     * The number passed here is what getNumber reports; UNKNOWN_OS is 0, so new platforms need
     * fresh numbers.
     */
    PlatformType(final int number_) {
        this.number_ = number_;
    }

    @Override
    public final int getNumber() {
        return number_;
    }

    private final int number_;
}
