package client

import camera2.CameraCaptureRegistry

/** Builds a component (the analytics connector) from the container that holds its dependencies. */
interface ClientHooks {
    fun fetchConnector(registry: CameraCaptureRegistry): Any
}
