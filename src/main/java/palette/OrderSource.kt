package palette

/** The order service as the cart reaches it (OrderServiceSource). */
interface OrderSource
