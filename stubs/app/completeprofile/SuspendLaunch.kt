// Bridge for the launch form the merged lambdas use: kotlinx's launch handed a compiled suspend lambda (a
// Function2 of the scope and the continuation, such as CoroutineTask), as the compiled code hands it on (k50.c0.A).
package app.completeprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job = k50.c0.A(this, null, null, block, 3)
