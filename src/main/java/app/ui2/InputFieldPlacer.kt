package app.ui2

class InputFieldPlacer(
    val label: f1.y0_2?,
    val width: Int,
    val height: Int,
    val textField: f1.y0_2,
    val placeholder: f1.y0_2?,
    val leadingIcon: f1.y0_2?,
    val trailingIcon: f1.y0_2?,
    val prefix: f1.y0_2?,
    val suffix: f1.y0_2?,
    val container: f1.y0_2,
    val supporting: f1.y0_2?,
    val layoutConfig: FieldLayout,
    val labelPadding: Int,
    val density: f1.l0_2
) : (f1.x0_2) -> Unit {
    /**
     * With a label, content sits at the label height plus labelPadding. Without one, each slot's y
     * comes from k4.b_2.J using singleLine, fieldHeight and topPadding.
     */
    override fun invoke(p1: f1.x0_2) {
        if (label != null) {
            val singleLine = layoutConfig.singleLine
            val textTop = label.b + labelPadding
            val densityValue = density.density
            f1.x0_2.e(p1, container, 0L)
            // Calculate height excluding supportingText.
            val fieldHeight = height - h0.v_2.f(supporting)
            // Icons are always centred in fieldHeight, e.g. field 56 and icon 24 give y = 16.
            if (leadingIcon != null) {
                f1.x0_2.f(p1, leadingIcon, 0, Math.round((1 + 0.0f) * ((fieldHeight - leadingIcon.b) / 2.0f)))
            }
            // A single-line field starts the label centred. A multi-line one starts it at a fixed
            // offset scaled by density.
            val labelStart = if (singleLine) {
                Math.round((1 + 0.0f) * ((fieldHeight - label.b) / 2.0f))
            } else {
                z5.w_2.F(h0.v_2.b_4 * densityValue)
            }
            // Interpolate the label between its resting and its top position.
            val labelY = labelStart - z5.w_2.F((labelStart - labelPadding) * layoutConfig.labelProgress)
            f1.x0_2.f(p1, label, h0.v_2.g(leadingIcon), labelY)
            if (prefix != null) {
                f1.x0_2.f(p1, prefix, h0.v_2.g(leadingIcon), textTop)
            }
            // Text starts after the leading icon and prefix. The placeholder shares this position.
            val textX = h0.v_2.g(prefix) + h0.v_2.g(leadingIcon)
            f1.x0_2.f(p1, textField, textX, textTop)
            if (placeholder != null) {
                f1.x0_2.f(p1, placeholder, textX, textTop)
            }
            if (suffix != null) {
                // Right-aligned so the suffix ends where the trailing icon begins.
                f1.x0_2.f(p1, suffix, width - h0.v_2.g(trailingIcon) - suffix.a, textTop)
            }
            if (trailingIcon != null) {
                f1.x0_2.f(p1, trailingIcon, width - trailingIcon.a, Math.round((1 + 0.0f) * ((fieldHeight - trailingIcon.b) / 2.0f)))
            }
            if (supporting != null) {
                // Supporting text goes below the field area, starting at fieldHeight.
                f1.x0_2.f(p1, supporting, 0, fieldHeight)
            }
        } else {
            val singleLine = layoutConfig.singleLine
            val densityValue = density.density
            f1.x0_2.e(p1, container, 0L)
            // Calculate height excluding supportingText.
            val fieldHeight = height - h0.v_2.f(supporting)
            // Padding value scaled by density and rounded to whole pixels.
            val topPadding = z5.w_2.F(layoutConfig.paddingValues.c() * densityValue)
            if (leadingIcon != null) {
                f1.x0_2.f(p1, leadingIcon, 0, Math.round((1 + 0.0f) * ((fieldHeight - leadingIcon.b) / 2.0f)))
            }
            if (prefix != null) {
                f1.x0_2.f(p1, prefix, h0.v_2.g(leadingIcon), k4.b_2.J(singleLine, fieldHeight, topPadding, prefix))
            }
            val textX = h0.v_2.g(prefix) + h0.v_2.g(leadingIcon)
            f1.x0_2.f(p1, textField, textX, k4.b_2.J(singleLine, fieldHeight, topPadding, textField))
            if (placeholder != null) {
                f1.x0_2.f(p1, placeholder, textX, k4.b_2.J(singleLine, fieldHeight, topPadding, placeholder))
            }
            if (suffix != null) {
                f1.x0_2.f(p1, suffix, width - h0.v_2.g(trailingIcon) - suffix.a, k4.b_2.J(singleLine, fieldHeight, topPadding, suffix))
            }
            if (trailingIcon != null) {
                f1.x0_2.f(p1, trailingIcon, width - trailingIcon.a, Math.round((1 + 0.0f) * ((fieldHeight - trailingIcon.b) / 2.0f)))
            }
            if (supporting != null) {
                f1.x0_2.f(p1, supporting, 0, fieldHeight)
            }
        }
    }
}
