package app.ui.screens

import android.app.Activity
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.manager.AlipayPaymentManager
import com.oblatia.app.ui.viewmodel.PaymentViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** Paying through the Alipay stand-in ends cancelled and leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {
    @Test fun payingEndsCancelledAndUnpaid() {
        val f = RepoFixture()
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(f.db.userDao(), api, f.context, null)
        val vm = PaymentViewModel(users, AlipayPaymentManager(f.context, users), null)
        OffTimeComposeUtils.pay(vm, Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { vm.uiState.value.errorMessage == "Payment cancelled" }
        assertFalse(vm.uiState.value.isPaymentSuccess || vm.uiState.value.isLoading)
    }
}
