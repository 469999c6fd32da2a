package modal

import C0.s0_2

/** A screen that can show one modal over itself: the state holds what the modal shows, or null. */
interface ModalHost {
    fun modalState(): s0_2
}
