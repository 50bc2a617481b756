package com.peldelia.order

import android.app.Activity
import android.app.Dialog
import android.provider.Settings
import com.peldelia.AppTest
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.home.CategoryAdapter
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import di.DataModule
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/**
 * The ordering jobs start where the home tab leaves a signed-in customer: the catalogue of the
 * default address stored (HomePresenter2.onProductsLoaded) and the basket saved on the server and
 * in AuthStore (HomePresenter2.calculateOrder).
 */
abstract class ShopTest : AppTest() {

    protected lateinit var store: AuthStore
    protected val prefs get() = PreferenceStore(app)
    protected val service get() = DataModule.remoteApiService(app, store)

    /** A device has an ANDROID_ID (the basket and completion screens send it with their events). */
    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1d9e8a7b6c40")
    }

    protected fun shop(): AuthStore {
        store = signIn()
        store.saveAddressCode(service.getCustomerAddressList().blockingFirst().first { it.isDefault }.addressCode)
        val catalogue = service.getProductList(hashMapOf("AddressCode" to store.addressCode!!)).blockingFirst()
        // Working hours pinned to the whole day, so fast delivery does not depend on the clock.
        catalogue.workStartHour = "00:00"
        catalogue.workEndHour = "23:59"
        prefs.setProductResponse(catalogue)
        return store
    }

    /** A catalogue product as the home list hands it to the product screen. */
    protected fun item(code: String): ProductItem =
        CategoryAdapter.toCategories(prefs.productResponse!!.categoryList, null).flatMap { it.items }.first { it.id == code }

    protected fun products() = ArrayList(CategoryAdapter.toCategories(prefs.productResponse!!.categoryList, null).flatMap { it.items })

    /** Saves a basket of (code, count) lines, as the home tab's boxes do. */
    protected fun basket(vararg lines: Pair<String, Int>): CalculatedOrder {
        val unit = { code: String -> if (code.startsWith("DMC") || code.startsWith("DEP")) "ADT" else "KOL" }
        val order = service.saveBasket(CalculateOrder(lines.map { CalculateOrder.Item(it.second, it.first, false, unit(it.first), false, arrayListOf()) },
            store.addressCode)).blockingFirst()
        store.saveBasket(order)
        return order
    }

    /** The basket saved on the server, gift lines left out. */
    protected fun serverBasket(): Map<String, Int> =
        com.peldelia.server.StubServer.basket(DEMO_PHONE)?.getAsJsonArray("OrderItemList")?.map { it.asJsonObject }
            ?.filter { !it["IsBenefit"].asBoolean }?.associate { it["ProductCode"].asString to it["Count"].asInt }.orEmpty()

    protected fun noDialog() = (ShadowDialog.getLatestDialog() as Dialog?)?.isShowing != true

    protected fun text(activity: Activity) = texts(activity).joinToString(" | ")
}
