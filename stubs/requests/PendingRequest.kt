package requests

/**
 * Stand-in for a name no served artifact declares: a touch gesture's handler as React Native's
 * gesture orchestrator tracks it (app/invalidation/ValidatorLambda.kt case 25): its [state] and
 * whether it is held back waiting for another handler to fail ([isAwaiting]).
 */
class PendingRequest(val state: Int, val isAwaiting: Boolean)
