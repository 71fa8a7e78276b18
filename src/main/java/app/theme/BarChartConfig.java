/*
 * Holds the fixed layout, axis, bar and label settings for a bar chart as an immutable value
 * object. The only setting a caller chooses is densityMultiplier. The constructor fixes every
 * other field, and equals, hashCode and toString all walk the same nineteen fields, so two configs
 * built with the same multiplier compare equal, hash alike and print alike. Dimension fields are
 * kept as raw floats and the font size as a packed long, which is why printing goes through a
 * separate helper for each kind of value.
 */
package app.theme;

import app.chart2.IntHashing;
import helpers.ComposeHelpersExtra;
import androidx.compose.ui.unit.TextUnitKt;

public final class BarChartConfig {
    public final float chartHeight;
    public final float canvasPaddingTop;
    public final float canvasPaddingBottom;
    public final float canvasPaddingEnd;
    public final int yAxisStepMinutes;
    public final int yAxisMinorStepCount;
    public final float yAxisMaxValueCalculationRatio;
    public final int yAxisMajorTickCount;
    public final int xAxisHourCount;
    public final int xAxisLabelStep;
    public final float barWidthRatio;
    public final boolean barStackingEnabled;
    public final float axisStrokeWidth;
    public final float gridStrokeWidth;
    public final float tickStrokeWidth;
    public final float tickLength;
    /**
     * Packed TextUnit value from getSp, so it is compared and hashed as a plain long rather than
     * as a float.
     */
    public final long labelFontSize;
    public final float labelPaddingTop;
    /**
     * The one field set from the constructor argument; it takes part in equals, hashCode and
     * toString just like the fixed fields.
     */
    public final float densityMultiplier;

    /**
     * Every other field gets a constant, so the argument alone decides equality: configs built
     * from 1f and 1f are equal, while 1f and 2f differ only at the last comparison in equals.
     */
    public BarChartConfig(float densityMultiplier) {
        this.chartHeight = 190;
        this.canvasPaddingTop = 8;
        this.canvasPaddingBottom = (float) 2.5;
        this.canvasPaddingEnd = 16;
        this.yAxisStepMinutes = 10;
        this.yAxisMinorStepCount = 1;
        this.yAxisMaxValueCalculationRatio = 1.2f;
        this.yAxisMajorTickCount = 4;
        this.xAxisHourCount = 24;
        this.xAxisLabelStep = 2;
        this.barWidthRatio = 0.6f;
        this.barStackingEnabled = true;
        this.axisStrokeWidth = 2;
        this.gridStrokeWidth = (float) 0.5;
        this.tickStrokeWidth = 1;
        this.tickLength = 5;
        this.labelFontSize = TextUnitKt.getSp(18);
        this.labelPaddingTop = 8;
        this.densityMultiplier = densityMultiplier;
    }

    /**
     * Float fields use Float.compare rather than ==, so a NaN multiplier equals another NaN, while
     * 0.0f and -0.0f count as different; the checks stop at the first field that differs.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarChartConfig)) return false;
        BarChartConfig config = (BarChartConfig) other;
        return Float.compare(this.chartHeight, config.chartHeight) == 0
                && Float.compare(this.canvasPaddingTop, config.canvasPaddingTop) == 0
                && Float.compare(this.canvasPaddingBottom, config.canvasPaddingBottom) == 0
                && Float.compare(this.canvasPaddingEnd, config.canvasPaddingEnd) == 0
                && this.yAxisStepMinutes == config.yAxisStepMinutes
                && this.yAxisMinorStepCount == config.yAxisMinorStepCount
                && Float.compare(this.yAxisMaxValueCalculationRatio, config.yAxisMaxValueCalculationRatio) == 0
                && this.yAxisMajorTickCount == config.yAxisMajorTickCount
                && this.xAxisHourCount == config.xAxisHourCount
                && this.xAxisLabelStep == config.xAxisLabelStep
                && Float.compare(this.barWidthRatio, config.barWidthRatio) == 0
                && this.barStackingEnabled == config.barStackingEnabled
                && Float.compare(this.axisStrokeWidth, config.axisStrokeWidth) == 0
                && Float.compare(this.gridStrokeWidth, config.gridStrokeWidth) == 0
                && Float.compare(this.tickStrokeWidth, config.tickStrokeWidth) == 0
                && Float.compare(this.tickLength, config.tickLength) == 0
                && this.labelFontSize == config.labelFontSize
                && Float.compare(this.labelPaddingTop, config.labelPaddingTop) == 0
                && Float.compare(this.densityMultiplier, config.densityMultiplier) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the same nineteen fields as equals. The innermost call starts from chartHeight's
        // hash times 31, each helper takes the next field, the running value and the multiplier
        // 31, and densityMultiplier's hash is added last.
        return Float.hashCode(this.densityMultiplier) + ComposeHelpersExtra.addFloatHash(this.labelPaddingTop, ComposeHelpersExtra.addLongHash(this.labelFontSize, ComposeHelpersExtra.addFloatHash(this.tickLength, ComposeHelpersExtra.addFloatHash(this.tickStrokeWidth, ComposeHelpersExtra.addFloatHash(this.gridStrokeWidth, ComposeHelpersExtra.addFloatHash(this.axisStrokeWidth, ComposeHelpersExtra.addBooleanHash(this.barStackingEnabled, ComposeHelpersExtra.addFloatHash(this.barWidthRatio, IntHashing.addIntHash(this.xAxisLabelStep, IntHashing.addIntHash(this.xAxisHourCount, IntHashing.addIntHash(this.yAxisMajorTickCount, ComposeHelpersExtra.addFloatHash(this.yAxisMaxValueCalculationRatio, IntHashing.addIntHash(this.yAxisMinorStepCount, IntHashing.addIntHash(this.yAxisStepMinutes, ComposeHelpersExtra.addFloatHash(this.canvasPaddingEnd, ComposeHelpersExtra.addFloatHash(this.canvasPaddingBottom, ComposeHelpersExtra.addFloatHash(this.canvasPaddingTop, Float.hashCode(this.chartHeight) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("BarChartConfig(chartHeight=");
        // Each helper call appends the current value and then the label passed in, which names the
        // following field, so labels and values keep alternating in field order.
        ComposeHelpersExtra.appendDpField(this.chartHeight, sb, ", canvasPaddingTop=");
        ComposeHelpersExtra.appendDpField(this.canvasPaddingTop, sb, ", canvasPaddingBottom=");
        ComposeHelpersExtra.appendDpField(this.canvasPaddingBottom, sb, ", canvasPaddingEnd=");
        ComposeHelpersExtra.appendDpField(this.canvasPaddingEnd, sb, ", yAxisStepMinutes=");
        // From here to axisStrokeWidth, values are appended directly, each preceded by its own
        // separate label append.
        sb.append(this.yAxisStepMinutes);
        sb.append(", yAxisMinorStepCount=");
        sb.append(this.yAxisMinorStepCount);
        sb.append(", yAxisMaxValueCalculationRatio=");
        sb.append(this.yAxisMaxValueCalculationRatio);
        sb.append(", yAxisMajorTickCount=");
        sb.append(this.yAxisMajorTickCount);
        sb.append(", xAxisHourCount=");
        sb.append(this.xAxisHourCount);
        sb.append(", xAxisLabelStep=");
        sb.append(this.xAxisLabelStep);
        sb.append(", barWidthRatio=");
        sb.append(this.barWidthRatio);
        sb.append(", barStackingEnabled=");
        sb.append(this.barStackingEnabled);
        sb.append(", axisStrokeWidth=");
        ComposeHelpersExtra.appendDpField(this.axisStrokeWidth, sb, ", gridStrokeWidth=");
        ComposeHelpersExtra.appendDpField(this.gridStrokeWidth, sb, ", tickStrokeWidth=");
        ComposeHelpersExtra.appendDpField(this.tickStrokeWidth, sb, ", tickLength=");
        ComposeHelpersExtra.appendDpField(this.tickLength, sb, ", labelFontSize=");
        // The font size goes through a TextUnit helper because it is a packed long, not a
        // dimension float.
        ComposeHelpersExtra.appendTextUnitField(this.labelFontSize, sb, ", labelPaddingTop=");
        ComposeHelpersExtra.appendDpField(this.labelPaddingTop, sb, ", densityMultiplier=");
        // Appends the multiplier and the closing parenthesis, then returns the finished text.
        return ComposeHelpersExtra.finishWithFloat(sb, this.densityMultiplier, ')');
    }
}
