// Stand-ins for a Play services API client's internals under the renamed names app/core2/ServiceHelper.kt
// uses: the binder a reply comes back through (it completes the task), and the caller a request is
// made for.
package servicecallback

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class ResultCallbackBinder(@JvmField val taskSource: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()

class ServiceCaller
