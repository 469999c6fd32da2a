package stores

/** Work of the colour tools held back while the device is offline (a single in Koin's data module). */
interface OfflineQueue : offline.OfflineQueue
