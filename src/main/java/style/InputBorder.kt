package style

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.forminput.InputModel

/** A field card's border: red while [input] shows its error, else a quiet grey. */
fun inputBorder(input: InputModel): BorderStroke =
    BorderStroke(1.dp, if (input.shouldShowError()) Color(0xFFB3261E) else Color(0xFFDEDEDE))
