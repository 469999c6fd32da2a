// Bridges for obfuscated names (com/bumptech/glide/d_2.kt's w): Compose's semantics property key (x_2)
// and Role (h_2), whose a is the role's number (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4,
// Image 5, DropdownList 6).
package u3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias x_2 = SemanticsPropertyKey<*>
typealias h_2 = Role

val Role.a: Int
    get() = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList).indexOf(this)
