package app.collections

/** Bridge for a renamed name: a composable lambda kept under its key (key, block, tracked), as SwitchLambda2 makes one. */
typealias ComposableBlock = ComposableLambda
