package com.oblatia.app.utils

/** 首页的水平内边距与条目间距（dp） */
class HomeLayoutSpacing(val horizontalPadding: Float, val itemSpacing: Float)
