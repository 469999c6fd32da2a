package palette

import orderapi.OrderApi

/** The cart's way to the order service. */
class OrderServiceSource(val orderApi: OrderApi) : OrderSource
