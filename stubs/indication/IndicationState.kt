// Stand-in for a Compose indication's state (renamed): its flags, 1 hovered, 2 focused, 4 pressed.
package indication

class IndicationState {
    val flags = Flags()

    class Flags {
        var value = 0
            private set

        fun update(flags: Int) {
            value = flags
        }
    }
}
