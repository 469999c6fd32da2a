// Bridge for a renamed library name: the Facebook SDK's background executor (the served SDK's FacebookSdk.getExecutor()).
package app.support.util

import com.facebook.FacebookSdk
import java.util.concurrent.Executor

object ExecutorHolder {
    @JvmStatic
    val executor: Executor get() = FacebookSdk.getExecutor()
}
