package app.checkout.payment

import app.imageloading.DeviceInfo

/** A source to fetch afresh (SourceFetcher: the user's photo, fetched afresh as none). */
interface CheckoutSession : DeviceInfo
