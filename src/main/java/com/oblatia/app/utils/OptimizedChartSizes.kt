package com.oblatia.app.utils

/** 首页图表尺寸（dp） */
class OptimizedChartSizes(val chartHeight: Float)
