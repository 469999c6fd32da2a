// Bridge for an obfuscated name: a Compose node's setter (the node and the value it sets), as
// Composer.apply takes it.
package nodes

interface ComposeNodeUpdater : (Any?, Int) -> Unit
