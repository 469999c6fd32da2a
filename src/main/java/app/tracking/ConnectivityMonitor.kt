package app.tracking

/** An analytics use case the analytics domain module provides; no screen in the build calls it yet. */
interface ConnectivityMonitor
