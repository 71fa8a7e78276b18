package app.chart

/** One sample of [EasingCurves.evaluate]: the eased value and the curve's gradient there. */
class OrderedItem(val easing: Float, val gradient: Float)
