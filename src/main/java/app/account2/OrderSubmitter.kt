/*
 * Sends the checkout's current contact and shipping address to the order service and records the
 * outcome in the shared form state. A success stores the address the service returned as checked,
 * and a failure keeps the sent address but marks it unchecked.
 */
package app.account2

import app.experience.ValidationStatus
import app.order.UpdateOrderAddressUseCase
import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class OrderSubmitter(
    private val store: CheckoutFormState,
    private val orderRepository: UpdateOrderAddressUseCase,
) : InteractionType {
    override suspend fun submitOrder(): Outcome<Unit> {
        // Takes one snapshot of the state, and the request is built from it even if the state
        // changes before the call returns.
        val shippingDetails = store.state.value
        val contact = shippingDetails.contact
        val address = shippingDetails.shippingAddress
        val orderAddressRequest = OrderAddressRequest(
            firstName = contact.firstName,
            lastName = contact.lastName,
            email = contact.email,
            address1 = address.line1,
            city = address.city,
            state = address.state,
            postal = address.zipCode,
            address2 = address.line2,
            country = address.country,
        )
        // Any result that is neither Success nor Failure yields Failure(null) and leaves the state
        // untouched.
        return when (val result = orderRepository.updateAddress(orderAddressRequest)) {
            is Success<*> -> {
                val apiResult = AddressInfo(result.value as OrderDetailsResponse)
                // Passing true lets the store choose VALIDATED or VALIDATED_WITH_CHANGES,
                // depending on whether the returned address differs from the one stored.
                store.updateShippingAddress(apiResult, true)
                Success(Unit)
            }
            is Failure<*> -> {
                // On failure the sent address is written back unvalidated. State and zip are
                // filtered again, and the failure's error is returned.
                val failedAddressDetails = address.copy(
                    backendValidationStatus = ValidationStatus.NOT_VALIDATED,
                )
                store.updateShippingAddress(failedAddressDetails, false)
                Failure(result.error)
            }
            else -> Failure(null)
        }
    }
}
