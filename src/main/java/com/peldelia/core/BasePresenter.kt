package com.peldelia.core

import app.address.AddressPresenter
import auth.AuthPresenter
import app.order.basket.OrderBasketPresenter
import basket2.CampaignPresenter
import order.calculation.CalculationPresenter
import app.payment.card.CardPaymentPresenter
import app.main.CheckInPresenter
import com.peldelia.ui.auth.otp.OtpPresenter
import com.peldelia.ui.main.address.add.AddressAddPresenter
import com.peldelia.ui.main.address.add.ReverseGeocodePresenter
import com.peldelia.ui.main.address.list.AddressListPresenter
import com.peldelia.ui.main.home.HomePresenter2
import com.peldelia.ui.main.order.OrderPresenter
import deposit.DepositPresenter
import di.AppComponent
import di.AppModule
import app.di.ComponentFactory
import di.DataModule
import app.faq.FaqPresenter
import faqanswer.FaqAnswerPresenter
import feedback.FeedbackPresenter
import navigation.RewardPresenter
import app.order.OrderCalculatorPresenter
import app.presenter.order.OrderCompletePresenter
import app.orders.OrdersPresenter
import ordertracking.OrderHistoryPresenter
import ordertrack.OrderTrackPresenter
import payment.PaymentPresenter
import paymentlist.PaymentListPresenter
import app.pointshistory.PointsHistoryPresenter
import prepaid2.PrepaidPackagesPresenter
import sytavel.RightsPresenter
import productsearch.ProductSearchPresenter
import app.profile.ProfilePresenter
import registration.customer.CustomerRegistrationPresenter
import app.rewards.base.BaseRewardPresenter
import rewards.ui.RewardHistoryPresenter
import app.rewards.list.RewardsPresenter
import app.startup.StartupPresenter
import certificatelist.CertificatesPresenter
import mvp.LandingPresenter
import support.SupportPresenter
import survey.SurveyPresenter

/**
 * Each presenter builds its own component from its view, so presenters never share an injector
 * instance.
 */
abstract class BasePresenter<V : ContextProvider>(@JvmField val view: V) {

    private var debug = false

    /**
     * Declared above the init block so the component exists when injectSelf runs; Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val injector: AppComponent = ComponentFactory.newBuilder().view(view).appModule(AppModule).dataModule(DataModule).build()


    init {
        injectSelf()
    }

    /**
     * Runs inside the base constructor, before any subclass property initializers. A subclass
     * initializer that assigns an injected property therefore overwrites the injected value.
     */
    private fun injectSelf() {
        // Dispatch is by runtime type, and each branch calls the inject overload for its
        // smart-cast type. The first matching branch wins, so a listed type that extends another
        // listed type must come first. A presenter missing from this list matches nothing and
        // stays uninjected, because the when has no else. Names such as OrderPresenter,
        // FaqPresenter, ProfilePresenter and ReverseGeocodePresenter appear twice with different
        // packages and are distinct types.
        when (this) {
            is OrderPresenter -> injector.inject(this)
            is app.orders2.OrderPresenter -> injector.inject(this)
            is StartupPresenter -> injector.inject(this)
            is AuthPresenter -> injector.inject(this)
            is OtpPresenter -> injector.inject(this)
            is CustomerRegistrationPresenter -> injector.inject(this)
            is AddressAddPresenter -> injector.inject(this)
            is AddressListPresenter -> injector.inject(this)
            is RewardHistoryPresenter -> injector.inject(this)
            is SupportPresenter -> injector.inject(this)
            is FaqPresenter -> injector.inject(this)
            is ProductSearchPresenter -> injector.inject(this)
            is FeedbackPresenter -> injector.inject(this)
            is FaqAnswerPresenter -> injector.inject(this)
            is PaymentListPresenter -> injector.inject(this)
            is CardPaymentPresenter -> injector.inject(this)
            is PaymentPresenter -> injector.inject(this)
            is ProfilePresenter -> injector.inject(this)
            is OrderCompletePresenter -> injector.inject(this)
            is RewardPresenter -> injector.inject(this)
            is CheckInPresenter -> injector.inject(this)
            is SurveyPresenter -> injector.inject(this)
            is app.profile2.ProfilePresenter -> injector.inject(this)
            is CampaignPresenter -> injector.inject(this)
            is OrdersPresenter -> injector.inject(this)
            is RewardsPresenter -> injector.inject(this)
            is HomePresenter2 -> injector.inject(this)
            is OrderBasketPresenter -> injector.inject(this)
            is DepositPresenter -> injector.inject(this)
            is BaseRewardPresenter -> injector.inject(this)
            is PrepaidPackagesPresenter -> injector.inject(this)
            is RightsPresenter -> injector.inject(this)
            is app.faq2.FaqPresenter -> injector.inject(this)
            is ReverseGeocodePresenter -> injector.inject(this)
            is app.location.ReverseGeocodePresenter -> injector.inject(this)
            is basket.OrderPresenter -> injector.inject(this)
            is CalculationPresenter -> injector.inject(this)
            is AddressPresenter -> injector.inject(this)
            is OrderTrackPresenter -> injector.inject(this)
            is OrderHistoryPresenter -> injector.inject(this)
            is OrderCalculatorPresenter -> injector.inject(this)
            is PointsHistoryPresenter -> injector.inject(this)
            is LandingPresenter -> injector.inject(this)
            is CertificatesPresenter -> injector.inject(this)
        }
    }

    /**
     * Empty hooks for subclasses to override.
     */
    open fun onStart() {

    }

    open fun onStop() {
    }

    protected fun getView(): ContextProvider {
        return view
    }
}
