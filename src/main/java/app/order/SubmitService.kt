package app.order

/** Submits the order being placed (SubmitOrderUseCase). */
interface SubmitService

/** The name the use case gives the same service. */
typealias OrderSubmitter = SubmitService
