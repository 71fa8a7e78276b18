/*
 * Places the parts of a text field, with or without a label, inside a width-by-height box. The
 * container is placed first, so it draws beneath the rest, and later placements draw on top; for
 * example, placeholder overlays textField. Leading items are measured from the left edge and
 * trailing ones back from width, and placeRelative mirrors all of them in right-to-left layouts.
 * supporting sits below the field area, at fieldHeight.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable

class InputFieldPlacer(
    val label: Placeable?,
    val width: Int,
    val height: Int,
    val textField: Placeable,
    val placeholder: Placeable?,
    val leadingIcon: Placeable?,
    val trailingIcon: Placeable?,
    val prefix: Placeable?,
    val suffix: Placeable?,
    val container: Placeable,
    val supporting: Placeable?,
    val layoutConfig: FieldLayout,
    val labelPadding: Int,
    val density: f1.l0_2
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        if (label != null) {
            val singleLine = layoutConfig.singleLine
            // With a label, the prefix, textField, placeholder and suffix all share this y, which
            // lies labelPadding below label.b.
            val textTop = label.b + labelPadding
            val densityValue = density.density
            f1.x0_2.e(p1, container, 0L)
            // Calculate height excluding supportingText.
            val fieldHeight = height - h0.v_2.f(supporting)
            if (leadingIcon != null) {
                // Icons are offset by half the leftover height, rounded: fieldHeight 56 and b 24
                // give y = 16.
                with(p1) { (leadingIcon).placeRelative(0, Math.round((1 + 0.0f) * ((fieldHeight - leadingIcon.b) / 2.0f))) }
            }
            // A single-line field starts the label at that same centered offset; a multi-line one
            // starts it at h0.v_2.b_4 scaled by density.
            val labelStart = if (singleLine) {
                Math.round((1 + 0.0f) * ((fieldHeight - label.b) / 2.0f))
            } else {
                z5.w_2.F(h0.v_2.b_4 * densityValue)
            }
            // Interpolate the label between its resting and its top position.
            val labelY = labelStart - z5.w_2.F((labelStart - labelPadding) * layoutConfig.labelProgress)
            // labelY is labelStart minus z5.w_2.F of (labelStart − labelPadding) × labelProgress.
            // For example, labelStart 20, labelPadding 8 and progress 0.5 give 20 − z5.w_2.F(6.0).
            with(p1) { (label).placeRelative(h0.v_2.g(leadingIcon), labelY) }
            if (prefix != null) {
                with(p1) { (prefix).placeRelative(h0.v_2.g(leadingIcon), textTop) }
            }
            val textX = h0.v_2.g(prefix) + h0.v_2.g(leadingIcon)
            with(p1) { (textField).placeRelative(textX, textTop) }
            if (placeholder != null) {
                with(p1) { (placeholder).placeRelative(textX, textTop) }
            }
            if (suffix != null) {
                with(p1) { (suffix).placeRelative(width - h0.v_2.g(trailingIcon) - suffix.a, textTop) }
            }
            if (trailingIcon != null) {
                with(p1) { (trailingIcon).placeRelative(width - trailingIcon.a, Math.round((1 + 0.0f) * ((fieldHeight - trailingIcon.b) / 2.0f))) }
            }
            if (supporting != null) {
                with(p1) { (supporting).placeRelative(0, fieldHeight) }
            }
        } else {
            val singleLine = layoutConfig.singleLine
            val densityValue = density.density
            f1.x0_2.e(p1, container, 0L)
            // Calculate height excluding supportingText.
            val fieldHeight = height - h0.v_2.f(supporting)
            // Without a label, the vertical positions of prefix, text, placeholder and suffix come
            // from k4.b_2.J, given singleLine, fieldHeight and this density-scaled top padding.
            val topPadding = z5.w_2.F(layoutConfig.paddingValues.c() * densityValue)
            if (leadingIcon != null) {
                with(p1) { (leadingIcon).placeRelative(0, Math.round((1 + 0.0f) * ((fieldHeight - leadingIcon.b) / 2.0f))) }
            }
            if (prefix != null) {
                with(p1) { (prefix).placeRelative(h0.v_2.g(leadingIcon), k4.b_2.J(singleLine, fieldHeight, topPadding, prefix)) }
            }
            val textX = h0.v_2.g(prefix) + h0.v_2.g(leadingIcon)
            with(p1) { (textField).placeRelative(textX, k4.b_2.J(singleLine, fieldHeight, topPadding, textField)) }
            if (placeholder != null) {
                with(p1) { (placeholder).placeRelative(textX, k4.b_2.J(singleLine, fieldHeight, topPadding, placeholder)) }
            }
            if (suffix != null) {
                with(p1) { (suffix).placeRelative(width - h0.v_2.g(trailingIcon) - suffix.a, k4.b_2.J(singleLine, fieldHeight, topPadding, suffix)) }
            }
            if (trailingIcon != null) {
                with(p1) { (trailingIcon).placeRelative(width - trailingIcon.a, Math.round((1 + 0.0f) * ((fieldHeight - trailingIcon.b) / 2.0f))) }
            }
            if (supporting != null) {
                with(p1) { (supporting).placeRelative(0, fieldHeight) }
            }
        }
    }
}
