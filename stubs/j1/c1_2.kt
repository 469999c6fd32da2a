package j1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * Bridge for an obfuscated name: Compose's window insets limited to some sides (insets.only(sides)).
 * sides packs WindowInsetsSides' bits: 15 the horizontal sides, 16 the top, 32 the bottom.
 */
class c1_2(insets: WindowInsets, sides: Int) : WindowInsets by insets.only(
    listOfNotNull(
        WindowInsetsSides.Horizontal.takeIf { sides and 15 == 15 },
        WindowInsetsSides.Top.takeIf { sides and 16 != 0 },
        WindowInsetsSides.Bottom.takeIf { sides and 32 != 0 },
    ).reduce { all, side -> all + side }
)
