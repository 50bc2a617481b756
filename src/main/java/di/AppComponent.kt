package di

import android.content.Context
import app.address.AddressPresenter
import app.faq.FaqPresenter
import app.main.CheckInPresenter
import app.order.OrderCalculatorPresenter
import app.order.basket.OrderBasketPresenter
import app.orders.OrdersPresenter
import app.payment.card.CardPaymentPresenter
import app.pointshistory.PointsHistoryPresenter
import app.presenter.order.OrderCompletePresenter
import app.presenter.order.ViewInjector
import app.profile.PresenterInjector
import app.profile.ProfilePresenter
import app.rewards.base.BaseRewardPresenter
import app.rewards.list.RewardsPresenter
import app.startup.StartupPresenter
import auth.AuthPresenter
import certificatelist.CertificatesPresenter
import basket2.CampaignPresenter
import com.peldelia.ui.auth.otp.OtpPresenter
import com.peldelia.ui.main.address.add.AddressAddPresenter
import com.peldelia.ui.main.address.add.AddressFormInjector
import com.peldelia.ui.main.address.add.AddressLocationInjector
import com.peldelia.ui.main.address.add.ReverseGeocodePresenter
import com.peldelia.ui.main.address.list.AddressListPresenter
import com.peldelia.ui.main.home.HomePresenter2
import com.peldelia.ui.main.order.OrderPresenter
import deposit.DepositPresenter
import faqanswer.FaqAnswerPresenter
import feedback.FeedbackPresenter
import mvp.LandingPresenter
import navigation.PresenterBinder
import navigation.RewardPresenter
import order.calculation.CalculationPresenter
import ordertrack.OrderTrackPresenter
import ordertracking.OrderHistoryPresenter
import payment.PaymentPresenter
import paymentlist.PaymentListPresenter
import prepaid2.PrepaidPackagesPresenter
import productsearch.ProductSearchPresenter
import registration.customer.CustomerRegistrationPresenter
import rewards.ui.RewardHistoryPresenter
import support.SupportPresenter
import survey.SurveyPresenter
import sytavel.RightsPresenter

/**
 * The presenter component, written by hand: one inject per presenter type, each setting that
 * presenter's fields from the modules.
 */
class AppComponent(private val context: Context, appModule: AppModule, dataModule: DataModule) {
    private val authStore = appModule.authStore(context)
    private val preferenceStore = appModule.preferenceStore(context)
    private val errorMessageProvider = appModule.errorMessageProvider(context)
    private val service by lazy { dataModule.remoteApiService(context, authStore) }

    fun inject(presenter: OrderPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.context = context
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: app.orders2.OrderPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: StartupPresenter) {
        presenter.handler = errorMessageProvider
        presenter.service = service
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: AuthPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: OtpPresenter) {
        presenter.loyalty = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: CustomerRegistrationPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: AddressAddPresenter) {
        AddressFormInjector.setCallback(presenter, authStore)
        AddressFormInjector.setListener(presenter, errorMessageProvider)
        AddressFormInjector.setPresenter(presenter, service)
    }

    fun inject(presenter: AddressListPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
        presenter.storage = preferenceStore
    }

    fun inject(presenter: RewardHistoryPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: SupportPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
        presenter.storage = preferenceStore
    }

    fun inject(presenter: FaqPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: ProductSearchPresenter) {
    }

    fun inject(presenter: FeedbackPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: FaqAnswerPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: PaymentListPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: CardPaymentPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: PaymentPresenter) {
    }

    fun inject(presenter: ProfilePresenter) {
        PresenterInjector.injectAuthManager(presenter, authStore)
        PresenterInjector.injectHandler(presenter, errorMessageProvider)
        PresenterInjector.injectService(presenter, service)
        PresenterInjector.injectStorage(presenter, preferenceStore)
    }

    fun inject(presenter: OrderCompletePresenter) {
        ViewInjector.injectAuthManager(presenter, authStore)
        ViewInjector.injectHandler(presenter, errorMessageProvider)
        ViewInjector.injectService(presenter, service)
        ViewInjector.injectStorage(presenter, preferenceStore)
    }

    fun inject(presenter: RewardPresenter) {
        PresenterBinder.setPrimaryHandler(presenter, service)
        PresenterBinder.setSecondaryHandler(presenter, errorMessageProvider)
        PresenterBinder.setUtils(presenter, authStore)
    }

    fun inject(presenter: CheckInPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: SurveyPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: app.profile2.ProfilePresenter) {
        presenter.context = context
        presenter.service = service
        presenter.storage = preferenceStore
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: CampaignPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.storage = preferenceStore
    }

    fun inject(presenter: OrdersPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.tracker = preferenceStore
    }

    fun inject(presenter: RewardsPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
        presenter.storage = preferenceStore
    }

    fun inject(presenter: HomePresenter2) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
        presenter.storage = preferenceStore
    }

    fun inject(presenter: OrderBasketPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: DepositPresenter) {
    }

    fun inject(presenter: BaseRewardPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: PrepaidPackagesPresenter) {
        presenter.authManager = authStore
        presenter.orderRepository = service
        presenter.basketRepository = errorMessageProvider
        presenter.storage = preferenceStore
    }

    fun inject(presenter: RightsPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.utils = authStore
    }

    fun inject(presenter: app.faq2.FaqPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
    }

    fun inject(presenter: ReverseGeocodePresenter) {
        AddressLocationInjector.setListener(presenter, errorMessageProvider)
        AddressLocationInjector.setPresenter(presenter, service)
    }

    fun inject(presenter: app.location.ReverseGeocodePresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: basket.OrderPresenter) {
        presenter.service = service
        presenter.authManager = authStore
        presenter.storage = preferenceStore
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: CalculationPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.authManager = authStore
        presenter.storage = preferenceStore
    }

    fun inject(presenter: AddressPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.helper = authStore
    }

    fun inject(presenter: OrderTrackPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: OrderHistoryPresenter) {
    }

    fun inject(presenter: OrderCalculatorPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
        presenter.storage = preferenceStore
        presenter.authManager = authStore
    }

    fun inject(presenter: PointsHistoryPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }

    fun inject(presenter: LandingPresenter) {
        presenter.authStore = authStore
    }

    fun inject(presenter: CertificatesPresenter) {
        presenter.service = service
        presenter.handler = errorMessageProvider
    }
}
