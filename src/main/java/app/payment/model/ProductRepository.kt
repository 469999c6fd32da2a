package app.payment.model

/** The products of the order being placed, as the checkout's contact step is handed them. */
class ProductRepository
