// Stand-in for a Compose node whose pressed state follows its presses (renamed): its layout node
// is invalidated when the state flips (app/coroutines2/ContinuationDispatcher.kt's last case).
package material

class PressStateNode(val layoutNode: nodes.Invalidatable) {
    var pressed = false
}
