/*
 * Holds one bridge module reference, fixed at construction, behind the BridgeMarker interface.
 */
package applets.bridge;

import com.seltatra.appletsnative.NativeAppletsBridgeModule;

public final class NativeAppletsHolder implements BridgeMarker {

    public final NativeAppletsBridgeModule bridgeModule;

    public NativeAppletsHolder(NativeAppletsBridgeModule bridgeModule) {
        this.bridgeModule = bridgeModule;
    }
}
