/*
 * Packs many small suspending bodies into one class, one for each caseIndex from 0 to 16 plus a
 * shared fallback. In each body, scope is the receiver, arg is the input, and label records where
 * a suspended body picks up again. A caller invokes the object with a completion continuation, and
 * invoke copies it through create into a fresh instance that starts invokeSuspend with a Unit
 * result. Each body checks the incoming result, sets label to 1 before its one suspending call,
 * and then either returns COROUTINE_SUSPENDED up the stack or finishes; on resume it returns or
 * rethrows the callee's outcome. Apart from returning a value, only cases 9, 14 and 16 do work
 * after the suspension point, and 16 keeps a read failure in scope across a second suspension at
 * label 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import android.net.Uri
import app.auth.FetchTokenCallback
import app.batch.BatchRunner
import app.cart.ui.SuspendTask
import app.channel.ChannelIdLambda
import app.color.data.ColorDataSyncer
import app.colorupdate.ColorUpdateViewModel
import app.concurrent.Coroutines
import app.counter.CounterApi
import app.currency.ComponentState
import app.color.data.ReviewRepository
import app.favorites.SavedColorRepositoryImpl
import app.flow.ValueEmitter
import app.flow.symbols.FlowSymbols
import app.http.AuthToken
import app.http.ChannelAuth
import app.http.Request
import app.http.Response
import app.invalidation.ColorRepository
import app.jobs.DeleteItemJob
import app.listeners.StateListener
import app.parcel.util.ColorSync
import app.parcel.util.ColorSyncOperations
import app.saved.SavedColorStore
import app.scheduling.DefaultDispatcher
import app.screen.ScreenEvent
import app.screen.ScreenHandler
import app.session.ProfileRepository
import app.state.StateHolder
import app.storage.StorageViewModel
import app.storage.impl.StorageImpl
import app.store.ReadFailure
import app.store.StoreImpl
import app.store.StoreState
import app.store.StoreTask
import app.sync.StateSyncer
import app.sync.SyncRequest
import app.tasks.TaskLambda
import app.transaction.TransactionBlock
import app.ui.util3.AuthTokenProvider
import app.work.UpdateItemJob
import com.adyen.checkout.components.core.ActionComponentData
import com.urbanairship.http.RequestException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Acts as a function from a continuation to either a body's result or COROUTINE_SUSPENDED; the 1
 * passed to SuspendLambda matches that one-argument shape.
 */
class SuspendTaskLambda : SuspendLambda, (Continuation<*>) -> Any? {

    /**
     * Resume point of the running body: 0 before the first step, 1 after its first suspending
     * call, and 2 only in case 16 while the current version is being fetched.
     */
    var label: Int = 0
    /**
     * Picks the body in create, invoke and invokeSuspend and is fixed for the instance's life;
     * create carries it over, except that values outside 0..16 become 17, which still reaches the
     * fallback body.
     */
    val caseIndex: Int
    /**
     * Receiver of the chosen body, cast to a different type in each case; it is a var because case
     * 16 overwrites it with the caught Throwable so the failure survives the suspension at label
     * 2. Null for instances built by the store constructor.
     */
    var scope: Any?
    val arg: Any?

    constructor(viewModel: ColorUpdateViewModel, function: (Continuation<Any?>) -> Any?, continuation: Continuation<*>?) : super(1, continuation as Continuation<Any?>?) {
        // Case 5 form: the view model is the receiver and the suspending action is the argument;
        // create calls back into this constructor for case 5.
        this.caseIndex = 5
        this.scope = viewModel
        this.arg = function
    }

    /**
     * General form used by create for every case except 5 and 16; scope and arg must have the
     * types the chosen caseIndex casts them to, or invokeSuspend fails with ClassCastException on
     * its first step.
     */
    constructor(scope: Any?, arg: Any?, continuation: Continuation<*>?, caseIndex: Int) : super(1, continuation as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.arg = arg
    }

    /**
     * Case 16 form: the store goes in arg and scope starts null, which leaves scope free to hold a
     * read failure later.
     */
    constructor(store: StoreImpl, continuation: Continuation<*>?) : super(1, continuation as Continuation<Any?>?) {
        this.caseIndex = 16
        this.scope = null
        this.arg = store
    }

    /**
     * Builds a fresh instance for the given continuation with the same body and inputs, so one
     * prepared instance can be started many times, each run with its own label starting at 0. Only
     * cases 5 and 16 go through their own constructors.
     */
    public override fun create(continuation: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                return SuspendTaskLambda(scope, arg, continuation, 0)
            }

            1 -> {
                return SuspendTaskLambda(scope, arg, continuation, 1)
            }

            2 -> {
                return SuspendTaskLambda(scope, arg, continuation, 2)
            }

            3 -> {
                return SuspendTaskLambda(scope, arg, continuation, 3)
            }

            4 -> {
                return SuspendTaskLambda(scope, arg, continuation, 4)
            }

            5 -> {
                return SuspendTaskLambda(scope as ColorUpdateViewModel, arg as (Continuation<Any?>) -> Any?, continuation)
            }

            6 -> {
                return SuspendTaskLambda(scope, arg, continuation, 6)
            }

            7 -> {
                return SuspendTaskLambda(scope, arg, continuation, 7)
            }

            8 -> {
                return SuspendTaskLambda(scope, arg, continuation, 8)
            }

            9 -> {
                return SuspendTaskLambda(scope, arg, continuation, 9)
            }

            10 -> {
                return SuspendTaskLambda(scope, arg, continuation, 10)
            }

            11 -> {
                return SuspendTaskLambda(scope, arg, continuation, 11)
            }

            12 -> {
                return SuspendTaskLambda(scope, arg, continuation, 12)
            }

            13 -> {
                return SuspendTaskLambda(scope, arg, continuation, 13)
            }

            14 -> {
                return SuspendTaskLambda(scope, arg, continuation, 14)
            }

            15 -> {
                return SuspendTaskLambda(scope, arg, continuation, 15)
            }

            16 -> {
                return SuspendTaskLambda(arg as StoreImpl, continuation)
            }

            else -> {
                return SuspendTaskLambda(scope, arg, continuation, 17)
            }
        }
    }

    /**
     * Starts one run on the copy from create, driven with a successful Unit, so this instance's
     * own label stays untouched. The return is either the body's result or COROUTINE_SUSPENDED,
     * and in the second case the completion continuation receives the final value later.
     */
    override fun invoke(continuation: Continuation<*>): Any? {
        when (caseIndex) {
            0 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            1 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            2 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            3 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            4 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            5 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            6 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            7 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            8 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            9 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            10 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            11 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            12 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            13 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            14 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            15 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            16 -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }

            else -> {
                return (create(continuation) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Runs or resumes the body picked by caseIndex. On the first call result carries Unit; on a
     * resume it carries the awaited callee's value or exception, and getOrThrow rethrows the
     * exception so it reaches the caller's continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows a failure handed to the very first step; the Unit inside is not
                        // needed.
                        result.getOrThrow()
                        val holder = scope as StateHolder
                        val reader = SnapshotReader(holder, 0)
                        val collector = SnapshotCollector(arg as StateListener, holder, null, 2)
                        // Set before the call so that, if it suspends, the resume lands in the
                        // branch that only collects the outcome.
                        label = 1
                        // Compared by identity with COROUTINE_SUSPENDED; any other return means
                        // the call finished inline and the body falls through to return Unit.
                        if (androidx.compose.material3.internal.a_2.a(reader, collector, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        // Only surfaces an exception from the awaited call; its value is ignored
                        // and the body returns Unit.
                        result.getOrThrow()
                    }

                    else -> {
                        // Reached only when label holds a value this body never assigns; every
                        // body below ends its label switch the same way.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            1 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val syncer = scope as ColorDataSyncer
                        val data = arg as ActionComponentData
                        label = 1
                        // The callee's return value becomes the body's result; if it is
                        // COROUTINE_SUSPENDED, returning it as is suspends the whole run, and the
                        // real value arrives later at label 1.
                        o = ColorDataSyncer.handleAction(syncer, data, this)
                    }

                    1 -> {
                        // After a resume, the awaited value becomes the result, or its exception
                        // is rethrown.
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            2 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val syncer = scope as ColorDataSyncer
                        val state = arg as ComponentState
                        label = 1
                        o = ColorDataSyncer.syncColors(syncer, state, this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            3 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val storage = (scope as StorageViewModel).storage
                        val path = arg as String
                        label = 1
                        // Requires the view model's storage to be a StorageImpl, which this cast
                        // enforces at run time.
                        val store = storage as StorageImpl
                        // Hands the path and store to TaskLambda and runs it through
                        // Coroutines.withContext with DefaultDispatcher.io; whatever that block
                        // returns is the body's result.
                        o = Coroutines.withContext(DefaultDispatcher.io, TaskLambda(path, store, null, 23), this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            4 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val storage = (scope as StorageViewModel).storage
                        val items = arg as List<*>
                        label = 1
                        val store = storage as StorageImpl
                        // Same shape as case 3, but the item list goes to StoreTask in place of a
                        // path.
                        o = Coroutines.withContext(DefaultDispatcher.io, StoreTask(store, items, null, 14), this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            5 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Backoff is reset to 0 and lastAttempt is stamped with the wall-clock
                        // time before the action starts, so both change even if the action later
                        // fails or suspends.
                        val timestamps = (scope as ColorUpdateViewModel).timestamps
                        timestamps.backoff.set(0L)
                        timestamps.lastAttempt.set(System.currentTimeMillis())
                        val action = arg as (Continuation<Any?>) -> Any?
                        label = 1
                        // The action receives this instance as its continuation, so its completion
                        // resumes the body at label 1 and its value is returned unchanged.
                        o = action.invoke(this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            6 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sync = scope as ColorSync
                        val items = arg as ArrayList<*>
                        label = 1
                        // Syncs the items through ColorSyncOperations with the ColorSync as
                        // receiver; its return value is dropped and the body ends with Unit.
                        if (ColorSyncOperations.syncRemoteItems(sync, items, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            7 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = scope as ColorRepository
                        val action = arg as Function1<*, *>
                        // Wraps the caller's action in a TransactionBlock bound to the repository,
                        // which withConnection then runs with false as its first argument; the
                        // connection's result is the body's result.
                        val block = TransactionBlock(repository, null, action, 0)
                        label = 1
                        o = repository.withConnection(false, block, this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            8 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val task = scope as SuspendTask
                        val items = arg as List<*>
                        label = 1
                        // Items go to SuspendTask.processItems with the task as receiver; only a
                        // suspension is checked, and the value is dropped.
                        if (SuspendTask.processItems(task, items, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            9 -> {
                // Read from arg on every entry, including the resume, so the slot can still be
                // cleared after the emit completes.
                val pending = arg as Ref.ObjectRef<Any?>
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val emitter = scope as ValueEmitter
                        val nullMarker = FlowSymbols.NULL
                        val current = pending.element
                        // the marker stands for a pending null value
                        val value = if (current === nullMarker) null else current
                        label = 1
                        // Example: a slot holding FlowSymbols.NULL emits null, and a slot holding
                        // any other value emits that value itself.
                        if (emitter.emit(value, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Cleared only after the emit has finished, on both the inline and the resumed
                // path; if emit throws, the slot keeps its value.
                pending.element = null
                return Unit
            }

            10 -> {
                val unit = Unit
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = scope as SavedColorRepositoryImpl
                        val items = arg as ArrayList<*>
                        label = 1
                        // The batch runner and the DeleteItemJob both get the same list, with the
                        // saved-color repository as the job's receiver; only a suspension of
                        // forEachBatch matters, since the body returns Unit.
                        if (BatchRunner.shared.forEachBatch(items, DeleteItemJob(repository, items, null, 1), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return unit
            }

            11 -> {
                val unit = Unit
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = scope as SavedColorRepositoryImpl
                        val items = arg as List<*>
                        label = 1
                        // As case 10, with an UpdateItemJob in place of the DeleteItemJob.
                        if (BatchRunner.shared.forEachBatch(items, UpdateItemJob(repository, items, null, 19), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return unit
            }

            12 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = scope as SavedColorStore
                        val items = arg as ArrayList<*>
                        label = 1
                        // The return of saveColors, or COROUTINE_SUSPENDED, is returned directly.
                        o = store.saveColors(items, this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            13 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val syncer = scope as StateSyncer
                        val request = arg as SyncRequest
                        label = 1
                        // StateSyncer.sync gets the syncer and the request; the body returns Unit
                        // once it completes.
                        if (StateSyncer.sync(syncer, request, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            14 -> {
                // Both inputs are reread from the fields on every entry, because the first step's
                // locals are gone after a resume.
                val channelId = arg as String
                val repository = scope as ProfileRepository
                val coroutine_suspended = COROUTINE_SUSPENDED
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The requested channel must equal the repository's current channel id; a
                        // null current id or any difference ends the run with a failed Result
                        // rather than a thrown exception, so callers must inspect the returned
                        // Result.
                        val currentChannelId = (repository.channelIdProvider as ChannelIdLambda).invoke() as String?
                        if (currentChannelId == null || channelId != currentChannelId) {
                            return Result.failure<String>(RequestException("Channel mismatch."))
                        }
                        // A cached token counts only if it belongs to the same channel and expires
                        // more than 30 seconds from now. Example: expiresAt 100000 at now 70000
                        // gives 70000 <= 70000, so the token is reused; at now 70001 a new one is
                        // fetched.
                        var token: String? = null
                        val cached = (repository.tokenCache as AuthTokenProvider).cached() as AuthToken?
                        if (cached != null && channelId == cached.channelId) {
                            // a cached token is reused only while more than 30 seconds remain
                            if (System.currentTimeMillis() <= cached.expiresAt - 30000) {
                                token = cached.token
                            }
                        }
                        if (token != null) {
                            return Result.success(token)
                        }
                        val api = repository.authApi as CounterApi
                        // Set before the request is built, so a suspension inside execute resumes
                        // at label 1 with the response.
                        label = 1
                        val urlBuilder = api.config.urlBuilder()
                        // The endpoint path is appended to the URL builder taken from the API
                        // config.
                        urlBuilder.appendPath("api/auth/device")
                        val uri: Uri = urlBuilder.build()
                        // Captured just before the request and handed, with the channel id, to the
                        // FetchTokenCallback given to execute.
                        val requestTime = System.currentTimeMillis()
                        val request = Request(uri, "GET", ChannelAuth(currentChannelId), null, null, 56)
                        response = api.session.execute(request, FetchTokenCallback(requestTime, currentChannelId), this)
                        if (response === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        response = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Both paths meet here: the response from an inline return or from a resume is
                // cast to Response.
                val httpResponse = response as Response
                val success = httpResponse.isSuccessful()
                val body = httpResponse.body
                // Caching needs both a successful status and a body; missing either gives a failed
                // Result whose message carries the status.
                if (success && body != null) {
                    val cache = repository.tokenCache as AuthTokenProvider
                    val fetched = body as AuthToken
                    val expiresAt = fetched.expiresAt
                    // The token and its expiry are written in one block under the provider's lock,
                    // so a reader holding that lock never sees the new token with the old expiry.
                    synchronized(cache.lock) {
                        cache.value = body
                        cache.expiresAt = expiresAt
                    }
                    return Result.success(fetched.token)
                } else {
                    return Result.failure<String>(RequestException("Failed to fetch token: " + httpResponse.status))
                }
            }

            15 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The ScreenHandler's handler gets the event and this continuation; its
                        // result is the body's result.
                        val handler = (scope as ScreenHandler).handler
                        val event = arg as ScreenEvent
                        label = 1
                        o = handler.invoke(event, this)
                    }

                    1 -> {
                        o = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return o
            }

            16 -> {
                val store = arg as StoreImpl
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Rebuilt on each entry: state and failure come from the read at labels 0 and 1,
                // while at label 2 failure comes back from scope and version from the resume
                // value.
                var state: StoreState? = null
                var failure: Throwable? = null
                var version: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // An exception from readState, whether thrown inline or delivered on
                        // resume at label 1, is caught and kept as the failure instead of ending
                        // the coroutine.
                        try {
                            label = 1
                            val read = StoreImpl.readState(store, true, this)
                            if (read === coroutine_suspended) {
                                return coroutine_suspended
                            }
                            state = read as StoreState?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    1 -> {
                        try {
                            state = result.getOrThrow() as StoreState?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    2 -> {
                        // Restores the failure parked in scope before the version lookup
                        // suspended.
                        failure = scope as Throwable
                        // An exception from the version lookup is not caught here and ends the
                        // run.
                        version = result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (failure != null) {
                    // a failed read is reported together with the current version
                    if (label != 2) {
                        val coordinator = store.coordinator()
                        // The failure is parked in scope before the version lookup, since locals
                        // do not survive the suspension.
                        scope = failure
                        label = 2
                        version = coordinator.currentVersion(this)
                        if (version === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    // Example: a read that throws while the coordinator reports version 7 yields
                    // ReadFailure(7, e) as the state.
                    state = ReadFailure((version as Number).toInt(), failure)
                }
                // Every path pairs the state with true: the read state, null if the read produced
                // null, or a ReadFailure.
                return Pair(state, true)
            }

            else -> {
                val unit = Unit
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = scope as ReviewRepository
                        val items = arg as List<*>
                        label = 1
                        // Fallback for any caseIndex outside 0..16: works like case 10, but the
                        // DeleteItemJob gets a ReviewRepository receiver.
                        if (BatchRunner.shared.forEachBatch(items, DeleteItemJob(repository, items, null, 15), this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return unit
            }
        }
    }

}
