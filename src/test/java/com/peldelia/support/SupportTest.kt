/*
 * Tests of the support hub and the screens it opens: contact, agreements, FAQ and answers, the
 * about screen with its rating and dealer mail, and the feedback form. They also cover the ETK
 * consent round trip and refusals for an expired session or an unknown question. openSupport signs
 * in, stores the default address code and starts SupportActivity with the customer profile. It
 * then waits until the presenter holds the customer and all three agreements, so the cards can be
 * tapped at once. Screens keep their binding and presenter private, so a reflective helper reads
 * them by name; tap clicks a view and returns the started intent, and pick chooses an item in the
 * latest dialog.
 */
package com.peldelia.support

import android.app.Activity
import android.content.Intent
import android.view.View
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.data.remote.request.EtkChecked
import com.peldelia.data.remote.request.SurveyRequest
import com.peldelia.server.StubServer
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.profile.common.HtmlViewerActivity
import com.peldelia.ui.main.profile.support.SupportActivity
import com.peldelia.ui.main.profile.support.about.AboutActivity
import com.peldelia.ui.main.profile.support.about.feedback.FeedbackActivity
import com.peldelia.ui.main.profile.support.faq.FaqActivity
import com.peldelia.ui.main.profile.support.faq.faqAnswer.FaqAnswerActivity
import com.peldelia.utils.AuthStore
import about.AboutPresenter
import di.DataModule
import feedback.FeedbackPresenter
import support.SupportPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SupportTest : AppTest() {

    /**
     * A new service is built on each read with a new AuthStore, so a call made after signIn or
     * after a token change uses the store as it then is.
     */
    private val service get() = DataModule.remoteApiService(app, AuthStore(app))

    /** The support hub as the profile menu opens it: with the signed-in customer's profile. */
    private fun openSupport(): SupportActivity {
        val store = signIn()
        // The profile tab (profile2.ProfilePresenter) keeps the default address's code before its menu is used.
        store.saveAddressCode(service.getCustomerAddressList().blockingFirst().first { it.isDefault }.addressCode)
        val support = start(SupportActivity::class.java, SupportActivity.createIntent(app, service.getCustomerProfile().blockingFirst()))
        // Waits for the customer named Ayşe and for the ETK, terms and privacy agreements; a card
        // tapped earlier could find a null agreement.
        waitFor(what = "customer and agreements") {
            support.p.customerLiveData.value?.firstName == "Ayşe" && support.p.getEtkAgreement() != null &&
                support.p.getTermsAgreement() != null && support.p.getPrivacyAgreement() != null
        }
        return support
    }

    /** A screen's private member (its binding, its presenter), read as the screen holds it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T {
        // Walks from the runtime class up through each superclass, because declaredFields lists
        // only the fields a class itself declares, so a field in a base screen class would be
        // missed. The first match is made accessible and its value cast without a check, so a
        // wrong T fails only where the value is used. A name found in no class ends in
        // error(name), an IllegalStateException carrying that name.
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) as T }
            type = type.superclass
        }
        error(name)
    }

    /**
     * The hub's presenter, read from its private presenter field.
     */
    private val SupportActivity.p get() = field<SupportPresenter>("presenter")

    private fun tap(view: View): Intent {
        // Returns the intent of the activity the click started, for asserting on or following.
        view.performClick()
        return nextStarted()
    }

    /** Picks the list item showing [label] in the latest dialog. */
    private fun pick(label: String) {
        // Finds the label's view in the latest dialog's window and clicks the row that row() gives
        // for it. It then idles the main looper so work the click posted has run before the next
        // assertion.
        row(waitText(ShadowDialog.getLatestDialog().window!!.decorView, label)).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun hubOpensContactAgreementsFaqAndAbout() {
        val support = openSupport()
        // The hub's cards are reached through its private binding, each opening one screen:
        // bodyCard the contact page, tailCard the sales agreement, promoCard the privacy text,
        // footerCard the FAQ, headerCard the about screen and loadingLayout an ACTION_VIEW intent.
        val b = support.field<app.binding.CardLayoutBinding>("binding")

        val contact = follow<HtmlViewerActivity>(tap(b.bodyCard))
        // The texts list is used as the failure message, so a failing run shows what the contact
        // page held.
        assertTrue(texts(contact).toString(), texts(contact).any { it.startsWith("Müşteri hizmetleri: 0850 000 00 00") })
        assertTrue(texts(contact).contains(support.getString(R.string.header_more)))

        assertTrue(texts(follow<AgreementActivity>(tap(b.tailCard))).contains("Mesafeli Satış Sözleşmesi"))
        assertTrue(texts(follow<AgreementActivity>(tap(b.promoCard))).contains("KVKK Aydınlatma Metni"))
        assertEquals(FaqActivity::class.java.name, tap(b.footerCard).component!!.className)
        val about = tap(b.headerCard)
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        // The about intent carries the customer as a string extra under arg_customer; only the
        // first name is checked in it.
        assertTrue(about.getStringExtra("arg_customer")!!.contains("Ayşe"))
        assertEquals(Intent.ACTION_VIEW, tap(b.loadingLayout).action)
    }

    @Test
    fun etkConsentComesBackAndIsSentToTheServer() {
        signIn()
        // Approves ETK on the server before the hub opens, so the customer it loads reports
        // etkStatusId 1.
        service.approveEtk(EtkChecked(true)).blockingFirst()
        val support = openSupport()
        waitFor(what = "the server's ETK status") { support.p.customerLiveData.value?.etkStatusId == 1 }
        // actionCard opens the ETK agreement, and pressing back there must finish it with
        // RESULT_OK.
        val etkIntent = tap(support.field<app.binding.CardLayoutBinding>("binding").actionCard)
        val etk = follow<AgreementActivity>(etkIntent)
        assertTrue(texts(etk).contains("Ticari Elektronik İleti Onayı"))
        etk.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(etk).resultCode)

        val before = AuthStore(app).customerToken!!.token
        // Delivers that result to the hub as if the agreement had returned. The hub then updates
        // the profile, which is seen here as a changed stored customer token. Afterwards the
        // server's customer must have ETK approved and still carry the first name.
        shadowOf(support).receiveResult(etkIntent, shadowOf(etk).resultCode, shadowOf(etk).resultIntent)
        waitFor(what = "the profile update") { AuthStore(app).customerToken!!.token != before }
        val customer = StubServer.customer(DEMO_PHONE)!!
        assertTrue(customer.get("IsETKApproved").asBoolean)
        assertEquals("Ayşe", customer.get("FirstName").asString)
    }

    @Test
    fun expiredSessionShowsTheServersRefusal() {
        signIn()
        // Resetting the server after signIn leaves the stored session unknown to it, so the hub's
        // first request is refused and the refusal text is shown.
        StubServer.reset()
        start(SupportActivity::class.java, SupportActivity.createIntent(app))
        waitFor(what = "the error dialog") { shownDialog() != null }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Oturumunuz sona erdi. Lütfen tekrar giriş yapın."))
    }

    @Test
    fun aboutRatesTheAppAndMailsTheDealer() {
        val support = openSupport()
        val about = follow<AboutActivity>(tap(support.field<app.binding.CardLayoutBinding>("binding").headerCard))
        val p = about.field<AboutPresenter>("presenter")
        // The presenter must hold the dealer's email, the dealer detail and the customer address
        // before rating or mailing.
        waitFor(what = "dealer details") { p.dealerAddress.emailAddress != null && p.dealerDetail != null && p.customerAddress != null }

        about.imgRateHappy.performClick()
        // Choosing happy keeps that icon at full alpha and dims the other two to 0.3. The rating
        // must then reach the server, where the survey with this id reports userIsSolve.
        assertEquals(listOf(1f, 0.3f, 0.3f), listOf(about.imgRateHappy.alpha, about.imgRateConfused.alpha, about.imgRateSad.alpha))
        waitFor(what = "the rating saved") {
            service.getSurvey(SurveyRequest("a1f0c3d2-7b8e-4c59-9d61-3e2f4a5b6c7d")).blockingFirst().userIsSolve
        }

        val b = about.field<app.binding.ToolbarFormBinding>("binding")
        // filterPanel opens the subject list. With only a subject picked, the send button stays
        // hidden until a message is typed.
        b.filterPanel.performClick()
        pick("Teslimat")
        assertFalse(b.primaryButton.isShown)
        b.nameInput.setText("Kurye çok nazikti.")
        assertTrue(b.primaryButton.isShown)
        // The mail goes as ACTION_SENDTO to the dealer's address, with the picked subject. Each
        // expected body part is checked on its own, and its message names the part and the whole
        // body.
        val mail = tap(b.primaryButton)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("kadikoy@bayi.peldelia.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Teslimat", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        for (part in listOf("Kurye çok nazikti.", "Ayşe Yılmaz", "5321234567", "D001", "Kadıköy Su Bayi", "Anadolu Yakası", "1.8.2(10802)"))
            assertTrue("$part in $body", body.contains(part))

        // No mail app to take it: a notice.
        shadowOf(app).checkActivities(true)
        b.primaryButton.performClick()
        assertTrue(dialogTexts().contains(about.getString(R.string.mailAppNotFindMsg)))
    }

    @Test
    fun aboutWithoutAProfileStillMails() {
        // Without a profile in its intent, the about screen still loads dealer details from the
        // stored address code. It can send the mail without a subject being picked.
        signIn().saveAddressCode(service.getCustomerAddressList().blockingFirst().first { it.isDefault }.addressCode)
        val about = start(AboutActivity::class.java, AboutActivity.createIntent(app))
        val p = about.field<AboutPresenter>("presenter")
        waitFor(what = "dealer details") { p.dealerAddress.emailAddress != null && p.dealerDetail != null && p.customerAddress != null }
        val b = about.field<app.binding.ToolbarFormBinding>("binding")
        b.nameInput.setText("Kurye çok nazikti.")
        assertEquals(Intent.ACTION_SENDTO, tap(b.primaryButton).action)
    }

    @Test
    fun feedbackMailsSubjectMessageAndDevice() {
        val store = signIn()
        // The customer goes in as JSON under arg_customer, the key the hub's about intent also
        // carries.
        val intent = Intent(app, FeedbackActivity::class.java)
            .putExtra("arg_customer", com.google.gson.Gson().toJson(store.customer))
        val feedback = start(FeedbackActivity::class.java, intent)
        val b = feedback.field<app.binding.FormScreenBinding2>("binding")
        // The form opens with the subject Öneri and the app's own mail address; the test waits for
        // the send button to be enabled and for the presenter's dealer detail.
        assertEquals("Öneri", b.nameInput.text.toString())
        assertEquals(feedback.getString(R.string.etmail), b.emailInput.text.toString())
        waitFor(what = "dealer detail") { b.submitButton.isEnabled && feedback.field<FeedbackPresenter>("presenter").getDealerDetail() != null }

        b.nameInput.performClick()
        pick("Şikayet")
        b.stateAwareInput.setText("Damacana geç geldi.")
        // Feedback goes to the app's address from R.string.etmail, not the dealer's, and the body
        // must include the device model from Build.MODEL.
        val mail = tap(b.submitButton)
        assertEquals(listOf(feedback.getString(R.string.etmail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Şikayet", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        for (part in listOf("Damacana geç geldi.", "Ayşe Yılmaz", "Kadıköy Su Bayi", android.os.Build.MODEL, "1.8.2(10802)"))
            assertTrue("$part in $body", body.contains(part))

        // The mail app comes back: no notice, the form stays.
        shadowOf(feedback).receiveResult(mail, Activity.RESULT_CANCELED, null)
        assertFalse(dialogTexts().contains(feedback.getString(R.string.mailAppNotFindMsg)))
        // No mail app to take it: a notice, then the form closes.
        shadowOf(app).checkActivities(true)
        b.submitButton.performClick()
        assertTrue(dialogTexts().contains(feedback.getString(R.string.mailAppNotFindMsg)))
        // The form closes some time after the notice, so the main looper is advanced by 500 ms
        // before checking that it is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun faqListOpensItsAnswer() {
        val support = openSupport()
        val faq = follow<FaqActivity>(tap(support.field<app.binding.CardLayoutBinding>("binding").footerCard))
        // The list loads later, so the test waits for a known question before using it. Position 1
        // must have a bound view holder, or the !! fails the test.
        waitFor(what = "the FAQ list") { texts(faq).contains("Boş damacanamı nasıl iade ederim?") }
        val list = faq.field<app.binding.ListProgressToolbarBinding>("binding").list
        val answer = follow<FaqAnswerActivity>(tap(list.findViewHolderForAdapterPosition(1)!!.itemView))
        waitFor(what = "the answer") { texts(answer).any { it.startsWith("Boş damacananızı teslimat sırasında kuryemize") } }
        // The answer's HTML must be rendered: no text may still contain a raw <p> tag.
        assertFalse(texts(answer).any { it.contains("<p>") })
    }

    @Test
    fun faqAnswerShowsTheServersRefusal() {
        signIn()
        // A question id the server does not know must bring the server's refusal text in a dialog.
        start(FaqAnswerActivity::class.java, FaqAnswerActivity.createIntent(app, com.peldelia.data.remote.Faq("YOK", "Yok")))
        waitFor(what = "the error dialog") { shownDialog() != null }
        assertTrue(dialogTexts().contains("Soru bulunamadı."))
    }

    @Test
    fun htmlViewerShowsTheHtmlItsCallerPasses() {
        // The reward form of the viewer's intent titles the page Kampanya Koşulları. It shows the
        // passed HTML as plain text with its tags removed, compared after trimming surrounding
        // whitespace.
        val viewer = start(HtmlViewerActivity::class.java, HtmlViewerActivity.createRewardIntent(app, "<p>Kupon <b>50 TL</b> değerindedir.</p>"))
        assertTrue(texts(viewer).contains("Kampanya Koşulları"))
        assertTrue(texts(viewer).toString(), texts(viewer).any { it.trim() == "Kupon 50 TL değerindedir." })
    }
}
