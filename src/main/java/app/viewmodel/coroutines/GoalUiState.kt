package app.viewmodel.coroutines

/** 付款方式（付款页的 selectedPaymentMethod） */
enum class GoalUiState { ALIPAY, GOOGLE_PLAY }
