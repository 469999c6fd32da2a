// Stand-in for the Airship SDK's in-app banner message (not served here), under its obfuscated name:
// what com/bumptech/glide/f_2.kt's t reads from a push (position, alert text, duration in ms, expiry
// in ms, click and button actions, colours, message type, campaigns and extras).
package p30

import v30.b
import v30.h_2

class a_2(
    @JvmField val id: String,
    @JvmField val position: m30.c_2,
    @JvmField val alert: String?,
    @JvmField val duration: Long?,
    @JvmField val expiry: Long?,
    @JvmField val clickActions: b?,
    @JvmField val buttonGroup: String?,
    @JvmField val buttonActions: Map<Any?, Any?>?,
    @JvmField val primaryColor: Int?,
    @JvmField val secondaryColor: Int?,
    @JvmField val messageType: String?,
    @JvmField val campaigns: h_2?,
    @JvmField val extra: b?,
)
