/*
 * A single suspending entry point whose kind value picks one of five unrelated tasks: dismissing a
 * session after a wait and disposing a listener, launching a ProgressTask, running a Retriever
 * through wait, fetch and deliver, animating a runner, or running a colour-details transaction.
 * The constructor fields are reused with a different meaning for each kind, and payload and value
 * are cast to the type each branch needs. A pair that does not fit the kind fails with a
 * ClassCastException only when run is called.
 */
package app.search

import app.activity.result.Disposable
import app.activity.result.OnDisposeListener
import app.animation2.AnimationRunner
import app.animation2.ColorSpec
import app.favorites.ui.ProgressTask
import app.color.data2.ChannelImpl
import app.color.data2.ColorDetailsTransaction
import app.colors.loader.ColorLocalDataSource
import app.compose.internal.ViewState
import app.coroutines3.EmptyResult
import app.coroutines3.Result
import app.coroutines3.Retriever
import app.session.TimedWaiter
import app.session.state.Session
import com.bumptech.glide.Coroutines
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

// Suspending work for several call sites; [kind] selects which one runs.
class SearchLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val payload: Any?,
    private var value: Any?,
    private var label: Int,
) {
    /**
     * Kind 2 returns the fetched result or the EmptyResult it delivered, and every other kind
     * returns Unit.
     */
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                if (flag) {
                    // When flag is false, kind 0 does nothing and returns Unit at once.
                    delay(400L)
                    val context = value as Session
                    Session.dismiss(context)
                    // A null payload skips disposal, and a non-null payload must also implement
                    // OnDisposeListener or the cast throws.
                    val disposable = payload as Disposable?
                    if (disposable != null) {
                        (disposable as OnDisposeListener).onDispose()
                    }
                }
            }
            1 -> {
                val state = value as CoroutineScope
                val viewState = payload as ViewState
                // The task is launched in the scope supplied as value, so run returns without
                // waiting for it to finish.
                state.launch {
                    ProgressTask(flag, label, viewState).run()
                }
            }
            2 -> {
                val retriever = payload as Retriever
                // Any exception from waiting, fetching or delivering is turned into an EmptyResult
                // and delivered. A cancellation is rethrown and not delivered.
                try {
                    // With flag set, the deadline wait comes before the readiness wait, and
                    // without it only readiness is awaited.
                    if (flag) {
                        TimedWaiter.awaitDeadline(retriever.waiter, retriever.deadline)
                        // Each yield is a cancellation check point, so a cancelled caller stops
                        // before the next step rather than fetching or delivering late.
                        yield()
                    }
                    Retriever.awaitReady(retriever)
                    yield()
                    val result = retriever.fetch()
                    yield()
                    Retriever.deliver(retriever, result)
                    return result
                } catch (e: CancellationException) {
                    // CancellationException is itself an Exception, so without this clause the
                    // catch below would swallow cancellation and deliver an EmptyResult.
                    throw e
                } catch (e: Exception) {
                    // If deliver throws here, that exception is not caught and leaves run.
                    val error: Result = EmptyResult()
                    Retriever.deliver(retriever, error)
                    return error
                }
            }
            3 -> {
                val runner = value as AnimationRunner
                // A true flag targets 1.0f and a false one 0.8f.
                val fromValue = if (flag) 1.0f else 0.8f
                AnimationRunner.animateTo(runner, fromValue, payload as ColorSpec, 12)
            }
            else -> {
                val color = payload as ColorLocalDataSource
                val ids = value as List<String?>
                // The two branches differ only in the last argument: 2 when flag is set, 1
                // otherwise.
                if (flag) {
                    val retriever = color.colorFamiliesDao as ChannelImpl
                    val queue = retriever.database
                    Coroutines.runInTransaction(queue, false, true, ColorDetailsTransaction(retriever, ids, 2))
                } else {
                    val retriever = color.colorFamiliesDao as ChannelImpl
                    val queue = retriever.database
                    Coroutines.runInTransaction(queue, false, true, ColorDetailsTransaction(retriever, ids, 1))
                }
            }
        }
        return Unit
    }
}
