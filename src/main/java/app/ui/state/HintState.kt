package app.ui.state

import androidx.compose.ui.unit.TextUnit

/** Text size of the hint cards' body (and of the operation hint's title). */
class HintState(val chartAxisTitleFontSize: TextUnit)
