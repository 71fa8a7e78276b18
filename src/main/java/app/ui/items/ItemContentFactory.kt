package app.ui.items

import androidx.navigation.NavOptionsBuilder

object ItemContentFactory {
    /** 首次设置完成进入首页时，把 onboarding 从返回栈移除 */
    val INSTANCE: NavOptionsBuilder.() -> Unit = { popUpTo("onboarding") { inclusive = true } }
}
