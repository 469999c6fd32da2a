/*
 * Immutable value key pairing a camera id string with a d_2 configuration id. Both parts are
 * required, and equals, hashCode and toString each read both fields, so two instances with equal
 * parts act as the same map or set key.
 */
package app.camera.flash;

import androidx.camera.core.impl.d_2;

public final class CameraId {
    public final d_2 configId;
    public final String idString;

    public CameraId(
            String idString,
            d_2 configId) {
        // The id string is checked first, so when both arguments are null the message names
        // cameraIdString.
        if (idString == null) {
            throw new NullPointerException("Null cameraIdString");
        } else {
            this.idString = idString;
            if (configId == null) {
                throw new NullPointerException("Null cameraConfigId");
            } else {
                this.configId = configId;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CameraId)) {
            return false;
        } else {
            CameraId cameraId = (CameraId) obj;
            return this.idString.equals(cameraId.idString) && this.configId.equals(cameraId.configId);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes both fields in the same way as equals compares them, so equal keys always hash
        // alike.
        return ((this.idString.hashCode() ^ 1000003) * 1000003) ^ this.configId.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraId{cameraIdString=" + this.idString + ", cameraConfigId=" + this.configId + "}";
    }
}
