/*
 * Holds a single firstName string as a c_2 subtype.
 */
package app.navigation

import com.bumptech.glide.c_2

class NamedScreen(val firstName: String) : c_2()
