/*
 * Tests the product screen, opened for a catalogue item together with the saved basket.
 * actionButton adds the product, thumbnailView steps its count up and closeIcon steps it down.
 * Each change is waited for in StubServer's basket, with no dialog left open. Back returns
 * RESULT_OK with the recalculated order as JSON under "calculated". A server refusal shows its
 * text in a dialog, and none appears once the screen has been destroyed.
 */
package com.peldelia.order

import android.app.Activity
import com.google.gson.Gson
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.ui.main.order.product.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProductDetailTest : ShopTest() {

    /**
     * The screen gets the item as the home list builds it and the basket saved in AuthStore.
     */
    private fun open(code: String) =
        start(ProductDetailActivity::class.java, ProductDetailActivity.createIntent(app, item(code), store.basket, false))

    @Test
    fun addToBasketThenStepQuantity() {
        shop()
        basket("PET05" to 1)
        val screen = open("DMC19")
        assertTrue(text(screen).contains("Peldelia Damacana Su 19 L"))
        // Each tap waits for its answer to close the loading dialog, which keeps a finger off the
        // screen until then: the next change builds on the order that answer brings.
        screen.binding.actionButton.performClick()
        // Adding DMC19 leaves the PET05 line already in the basket untouched.
        waitFor(what = "DMC19 in the server basket") { serverBasket() == mapOf("PET05" to 1, "DMC19" to 1) && noDialog() }
        screen.binding.thumbnailView.performClick()
        waitFor(what = "two DMC19") { serverBasket()["DMC19"] == 2 && screen.binding.subtitleView.text == "2" && noDialog() }
        screen.binding.closeIcon.performClick()
        waitFor(what = "one DMC19") { serverBasket()["DMC19"] == 1 && screen.binding.subtitleView.text == "1" && noDialog() }
        // At one, the next tap takes it out, and only that is sent.
        screen.binding.closeIcon.performClick()
        waitFor(what = "no DMC19") { serverBasket() == mapOf("PET05" to 1) && noDialog() }
        // After removal, subtitleView still reads 1, and actionButton adds the product again.
        assertEquals("1", screen.binding.subtitleView.text.toString())
        screen.binding.actionButton.performClick()
        waitFor(what = "DMC19 again") { serverBasket() == mapOf("PET05" to 1, "DMC19" to 1) && noDialog() }

        // Back hands the basket to the home tab.
        screen.onBackPressedDispatcher.onBackPressed()
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result carries the basket as JSON, read back here into CalculatedOrder.
        val calculated = Gson().fromJson(result.resultIntent.getStringExtra("calculated"), CalculatedOrder::class.java)
        assertEquals(1, calculated.items.first { it.productCode == "DMC19" }.count)
    }

    @Test
    fun serverRefusalShowsItsText() {
        shop()
        basket("DMC10" to 10)
        val screen = open("DMC10")
        // With ten DMC10 in the basket, the screen starts at 10.
        assertEquals("10", screen.binding.subtitleView.text.toString())
        screen.binding.thumbnailView.performClick()
        // A step up past ten is refused, and the dialog shows the server's own message.
        dialogWith("en fazla 10 adet")
        // The refused step leaves the server count at 10.
        assertEquals(10, serverBasket()["DMC10"])
    }

    @Test
    fun refusalAfterTheScreenIsGoneShowsNothing() {
        shop()
        basket("DMC10" to 10)
        val controller = Robolectric.buildActivity(ProductDetailActivity::class.java,
            ProductDetailActivity.createIntent(app, item("DMC10"), store.basket, false)).setup()
        // The refused step is sent, then the screen is destroyed before the answer arrives.
        controller.get().binding.thumbnailView.performClick()
        controller.pause().stop().destroy()
        idleAwhile()
        // The late refusal must not open any dialog.
        assertEquals(emptyList<String>(), dialogTexts())
    }
}
