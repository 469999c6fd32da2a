// Stand-in for Compose UI's content-capture session shim under the renamed name that
// app/checkout2/CheckoutCallbackFunction.kt case 11 makes: the view's session, kept with the view
// it captures. The kind is the shim's constructor tag and is kept as given.
package capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class ContentCaptureSessionWrapper(val kind: Int, val session: ContentCaptureSession, val view: View)
