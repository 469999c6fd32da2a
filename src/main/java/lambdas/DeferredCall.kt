/*
 * Packs fourteen kinds of deferred suspend work into one callable object. The constructor stores
 * up to three untyped operands and a kind number, and invoke casts the operands back and
 * dispatches on that kind; any kind outside 0 to 12 is treated as scoped validation. Kinds 6, 8
 * and 9 build a nested DeferredCall of kind 3, 4 or 5 around a DAO and pass it to f_2.B, so one
 * instance can schedule another. The continuation constructor parameter is not stored.
 */
package lambdas

import androidx.compose.material3.internal.a_2
import automation.AutomationDao
import batching.Chunker
import callbacks.StepHandler
import colors.ColorRepository
import com.bumptech.glide.f_2
import com.gigya.android.sdk.Gigya
import com.evdarex.diy.service.authentication.domain.GigyaAuthenticator
import com.evdarex.diy.service.authentication.domain.`GigyaAuthenticatorCallbackProvider$get$1`
import com.urbanairship.Airship
import com.urbanairship.automation.engine.AutomationStore
import connection.ConnectionMode
import contact.ContactManager
import contact.IdentifyOperation
import contact.IdentityInfo
import database.ConnectionPool
import forms.FormController
import http.Response
import input.InputValue
import input.InvalidInput
import input.ValidInput
import queries.ChunkQuery
import refs.StoreRef
import steps.StepState
import validation.BaseRequest
import ui.validation.InputValidator
import validation.InvalidResult
import validation.ScopedRequest
import validation.ValidResult
import ui.validation.ValidationResult
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.suspendCoroutine

/**
 * The source, argument and extra operands have no fixed type, and each kind expects specific ones.
 * A mismatch shows up only as a ClassCastException when invoke runs.
 */
class DeferredCall(
    val source: Any?,
    val argument: Any?,
    val extra: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {

    /**
     * Fixes kind at 2, so invoke routes to requestPd. In Kotlin a one-argument suspend function is
     * a Function2 at runtime, which is why the cast in that branch holds.
     */
    constructor(
        pool: ConnectionPool,
        mode: ConnectionMode,
        block: Function2<*, *, *>,
        continuation: Continuation<*>?,
    ) : this(pool, mode, block, continuation, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? =
        when (kind) {
            0 -> profileRefresh(source as StepState, argument, extra as StepHandler)
            1 -> loginWithPassword(source as GigyaAuthenticator, argument as String, extra as String)
            2 -> requestPd(source as ConnectionPool, argument as ConnectionMode, extra as suspend (Any?) -> Any?)
            3 -> searchBatch(source as AutomationDao, argument as String, extra as LinkedHashSet<*>)
            4 -> detailsByName(source as AutomationDao, argument as String, extra as Function1<*, *>)
            5 -> detailsByList(source as AutomationDao, argument as List<*>, extra as Function2<*, *, *>)
            6 -> automationByIds(source as StoreRef, argument as String, extra as LinkedHashSet<*>)
            7 -> automationUpdate(source as StoreRef, argument as String, extra as String)
            8 -> automationByFunction(source as StoreRef, argument as String, extra as Function1<*, *>)
            9 -> automationByList(source as StoreRef, argument as List<*>, extra as Function2<*, *, *>)
            10 -> fetchColorDetails(source as ColorRepository, argument as String, extra as Locale)
            // Slot order is reversed for this kind: extra carries the operation and argument
            // carries the identifier.
            11 -> identifyContact(source as ContactManager, extra as IdentifyOperation, argument as String)
            12 -> validateBase(source as FormController, argument as BaseRequest, extra as Map<*, *>)
            else -> validateScoped(source as FormController, argument as ScopedRequest, extra as Map<*, *>)
        }

    /**
     * The state is updated before a_2.a receives a supplier and a continuation that are built on
     * that same state.
     */
    private suspend fun profileRefresh(state: StepState, value: Any?, handler: StepHandler) {
        state.update(value)
        a_2.a(
            StateValueSupplier(state, 1),
            MultiStepContinuation(handler, state, null, 3),
        )
    }

    /**
     * Suspends until the callback built from this continuation and the authenticator's error
     * mapper resumes it. If that callback never resumes, this call stays suspended.
     */
    private suspend fun loginWithPassword(authenticator: GigyaAuthenticator, loginId: String, password: String): Any? =
        suspendCoroutine { continuation ->
            (authenticator.gigya.value as Gigya).login(
                loginId,
                password,
                `GigyaAuthenticatorCallbackProvider$get$1`(continuation, authenticator.errorMapper)
            )
        }

    private suspend fun requestPd(pool: ConnectionPool, mode: ConnectionMode, block: suspend (Any?) -> Any?): Any? =
        pool.useConnection(mode, block)

    private suspend fun searchBatch(dao: AutomationDao, id: String, ids: LinkedHashSet<*>) {
        // Passes 999, the id set and a ChunkQuery bound to the dao and id to Chunker.forEachChunk.
        // If 999 is the chunk size, 2500 ids become chunks of 999, 999 and 502.
        Chunker.forEachChunk(999, ids, ChunkQuery(dao, id, null, 12))
    }

    private suspend fun detailsByName(dao: AutomationDao, id: String, block: Function1<*, *>): Any? =
        AutomationDao.updateWith(dao, id, block)

    private suspend fun detailsByList(dao: AutomationDao, ids: List<*>, block: Function2<*, *, *>): Any? =
        AutomationDao.updateAllWith(dao, ids, block)

    private suspend fun automationByIds(ref: StoreRef, id: String, ids: LinkedHashSet<*>) {
        // The DAO comes from the store's r(). A nested kind-3 DeferredCall with no continuation is
        // then handed to f_2.B, together with the DAO's database and the current continuation.
        val dao = (ref.target as AutomationStore).r()
        // Unlike kinds 8 and 9, the value of this suspension is discarded and the function returns
        // Unit.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            f_2.B(dao.database, continuation, DeferredCall(dao, id, ids, null, 3))
        }
    }

    private suspend fun automationUpdate(ref: StoreRef, id: String, value: String): Any? =
        AutomationStore.u(ref.target as AutomationStore, id, value)

    private suspend fun automationByFunction(ref: StoreRef, id: String, block: Function1<*, *>): Any? {
        // This kind follows the same steps as automationByIds but nests kind 4, and it returns the
        // suspension's value.
        val dao = (ref.target as AutomationStore).r()
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            f_2.B(dao.database, continuation, DeferredCall(dao, id, block, null, 4))
        }
    }

    private suspend fun automationByList(ref: StoreRef, ids: List<*>, block: Function2<*, *, *>): Any? {
        // This kind follows the same steps but nests kind 5, so the list and two-argument block
        // reach detailsByList.
        val dao = (ref.target as AutomationStore).r()
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            f_2.B(dao.database, continuation, DeferredCall(dao, ids, block, null, 5))
        }
    }

    private suspend fun fetchColorDetails(repository: ColorRepository, name: String, locale: Locale): Any? =
        repository.api.fetchColorTool3Details(name, locale, null, true)

    private suspend fun identifyContact(manager: ContactManager, operation: IdentifyOperation, identifier: String): Boolean {
        // The body always sends the type identify. The contact_id is null when there is no last
        // identity.
        val response = manager.apiClient.performIdentify(
            identifier,
            mapOf(
                "named_user_id" to operation.namedUserId,
                "type" to "identify",
                "contact_id" to manager.lastIdentity()?.contactId,
                "possibly_orphaned_contact_id" to ContactManager.possiblyOrphanedContactId(manager)
            )
        ) as Response
        val value = response.value
        // The identity is applied only for a successful response that carries a value. A
        // successful response with a null value changes nothing.
        if (value != null && response.isSuccessful()) {
            ContactManager.applyIdentity(manager, value as IdentityInfo, operation.namedUserId, false)
        }
        // Returns true for success and for client errors alike, so only other statuses give false.
        return response.isSuccessful() || response.isClientError()
    }

    private suspend fun validateBase(controller: FormController, request: BaseRequest, attributes: Map<*, *>): Any {
        // Without a validator, returns InvalidInput without looking at the request.
        val validator = inputValidator() ?: return InvalidInput()
        return validator.validate(request).evaluateOrResend(controller, attributes)
    }

    private suspend fun validateScoped(controller: FormController, request: ScopedRequest, attributes: Map<*, *>): Any {
        val validator = inputValidator() ?: return InvalidInput()
        return validator.validate(request).evaluateOrResend(controller, attributes)
    }

    // No validator is available until Airship is running.
    private fun inputValidator(): InputValidator? =
        if (!Airship.k()) {
            null
        } else {
            // Any inputValidator of another type makes this cast throw.
            Airship.m().inputValidator as InputValidator
        }

    /**
     * InvalidResult is matched as a single object. A ValidResult becomes ValidInput holding its
     * value, the attributes, and a one-item list of the field that findField returns, or null when
     * findField returns null. Any other result type throws.
     */
    private fun ValidationResult.evaluateOrResend(controller: FormController, attributes: Map<*, *>): Any =
        when (this) {
            InvalidResult -> InvalidInput()
            is ValidResult ->
                ValidInput(
                    InputValue(
                        value,
                        controller.findField(value)?.let { listOf(it) },
                        attributes
                    )
                )
            else -> throw NoWhenBranchMatchedException()
        }
}
