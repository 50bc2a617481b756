/*
 * Drives the address screens against StubServer, the in-process server AppTest starts fresh for
 * each test. It covers listing, choosing the default, deleting by swipe and by button, adding with
 * one refusal per empty field, editing, guest and new-customer registration ending at OTP, and
 * filling the form from the Google and Huawei map screens. Each test signs in or seeds the
 * AuthStore, works the views through clicks, typed text and picker choices, then checks both the
 * screen and what StubServer.addresses or StubServer.customer hold. AddressChangedEvent
 * subscriptions count what the list posts.
 */
package com.peldelia.address

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.events.AddressChangedEvent
import app.events.EventBus
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.data.remote.AddAddress
import com.peldelia.server.StubServer
import com.peldelia.ui.auth.anonim_login.AnonimLoginActivity
import com.peldelia.ui.auth.otp.OtpActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import com.peldelia.ui.main.address.add.SelectLocationActivity
import com.peldelia.ui.main.address.add.huawei.HuaweiSelectLocationActivity
import com.peldelia.utils.AuthStore
import com.peldelia.ui.main.address.list.AddressListActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.api.HuaweiApiAvailability
import com.peldelia.data.remote.Customer
import com.peldelia.ui.auth.otp.OtpPresenter
import di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AddressTest : AppTest() {

    /**
     * Runs after each test, passed or failed, and switches Huawei services off again after
     * huaweiMapCentresOnDeviceLocationAndFillsTheForm turns them on, so later tests open the
     * Google map screen.
     */
    @After
    fun googleDevice() = HuaweiApiAvailability.setHuaweiMobileServicesAvailable(false)

    /**
     * The demo customer's addresses as the server holds them, as JSON objects in server order: the
     * original Ev address is at index 0 and added ones follow it.
     */
    private fun addresses() = StubServer.addresses(DEMO_PHONE)

    /**
     * Tests check adapter itemCount to know the data arrived and childCount to know the rows are
     * laid out, because a row can be clicked or swiped only once it is a child.
     */
    private fun rows(list: AddressListActivity) = list.findViewById<RecyclerView>(R.id.recyclerView)

    /** Gives the demo customer a second address, on Beşiktaş's Barbaros Bulvarı. */
    private fun addSecondAddress() {
        // signIn returns the store holding the new customer token, so the service built on it acts
        // as the signed-in demo customer.
        val service = DataModule.remoteApiService(app, signIn())
        // 3402010002 is the street code the add test gets by picking Barbaros Bulvarı, and İş is
        // the tag the list test looks for.
        service.addCustomerAddress(AddAddress(streetCode = "3402010002", houseNumber = "5", doorNumber = "8", addressTag = "İş",
            phone = DEMO_PHONE)).blockingFirst()
    }

    /** Opens a picker field's list (once it has loaded) and chooses the row with this text, as a tap on it does. */
    private fun pick(form: Activity, field: Int, label: String) {
        // The picker lists load asynchronously, so each pass clicks the field again and dismisses
        // a dialog that lacks the label, which lets the next pass open a fresh one.
        waitFor(what = "the list of $label") {
            form.findViewById<View>(field).performClick()
            val shown = shownDialog()
            // The adapter's item list is internal to the dialogs library, so its getter is reached
            // by reflection under the mangled name getItems$core; when no dialog or adapter is
            // there the index comes out as -1.
            val adapter = shown?.getListAdapter() as PlainListDialogAdapter?
            @Suppress("UNCHECKED_CAST")
            val items = adapter?.javaClass?.getMethod("getItems\$core")?.invoke(adapter) as List<CharSequence>?
            val index = items?.indexOfFirst { it.toString() == label } ?: -1
            // itemClicked chooses the row as a tap on it would.
            if (index >= 0) adapter!!.itemClicked(index) else shown?.dismiss()
            // The lambda's result tells waitFor whether to stop.
            index >= 0
        }
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    private fun type(form: Activity, field: Int, text: String) = form.findViewById<EditText>(field).setText(text)

    /** Saves the form and returns the message of the dialog it shows. */
    private fun saveRefused(form: Activity): String {
        // Each save with an empty required field shows a refusal dialog instead of saving.
        form.findViewById<View>(R.id.address_save_button).performClick()
        // The message is read first, then the positive button closes the dialog so the next save
        // starts with none open; the !! fail the test if no dialog appeared.
        return dialogMessage()!!.also { shownDialog()!!.press(WhichButton.POSITIVE) }
    }

    @Test
    fun addressListChoosesDefaultAndDeletesBySwipe() {
        // Seeds a second address, so the list opens with Ev and İş.
        addSecondAddress()
        val events = ArrayList<Any>()
        // Subscribed before the list opens so the event from changing the default is caught.
        val subscription = EventBus.eventsOfType(AddressChangedEvent::class.java).subscribe { events.add(it) }
        val list = start(AddressListActivity::class.java, AddressListActivity.createIntent(app))
        // Waits for both conditions so that getChildAt(1) exists.
        waitFor(what = "two rows") { rows(list).adapter?.itemCount == 2 && rows(list).childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("Ev", "İş")))

        // Tapping a row makes its address the default: the server flag, the stored addressCode and
        // exactly one AddressChangedEvent all follow.
        rows(list).getChildAt(1).performClick()
        waitFor(what = "the second address made default") { addresses()[1].get("IsDefault").asBoolean && events.size == 1 }
        assertEquals(addresses()[1].get("AddressCode").asString, AuthStore(app).addressCode)
        // Stops collecting once the single event from the default change has been counted.
        subscription.dispose()

        // The swipe helper is the list's first item decoration, and its callback sits in the
        // private field mCallback.
        val swipe = rows(list).getItemDecorationAt(0) as ItemTouchHelper
        // The callback is read by reflection so onSwiped can be called directly in place of a
        // touch gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        // The list reloads after the change: its rows come back with the second one ticked.
        waitFor(what = "rows again") { rows(list).childCount == 2 && rows(list).getChildAt(1).findViewById<View>(R.id.first_image).isShown }
        // Swiping the first row, Ev, asks for confirmation; pressing NEGATIVE is what deletes it.
        callback.onSwiped(rows(list).getChildViewHolder(rows(list).getChildAt(0)), ItemTouchHelper.LEFT)
        assertTrue(dialogTexts().contains(app.getString(R.string.delete_address_message)))
        shownDialog()!!.press(WhichButton.NEGATIVE)
        waitFor(what = "the address deleted") { addresses().size == 1 && rows(list).adapter?.itemCount == 1 }
        // İş is the one left, so the swiped first row was the one removed.
        assertEquals("İş", addresses()[0].get("AddressTag").asString)

        // The last address stays: a swipe only tells so.
        waitFor(what = "one row") { rows(list).childCount == 1 }
        // With a single address left, the swipe shows single_address_message instead of a delete
        // prompt.
        callback.onSwiped(rows(list).getChildViewHolder(rows(list).getChildAt(0)), ItemTouchHelper.LEFT)
        assertTrue(dialogTexts().contains(app.getString(R.string.single_address_message)))
        shownDialog()!!.press(WhichButton.POSITIVE)
        // Pressing that dialog's positive button deleted nothing.
        assertEquals(1, addresses().size)
    }

    @Test
    fun addFromListRefusesEachEmptyFieldThenSavesAndListReloads() {
        signIn()
        val list = start(AddressListActivity::class.java, AddressListActivity.createIntent(app))
        // The demo customer starts with one address.
        waitFor(what = "one row") { rows(list).adapter?.itemCount == 1 }
        // listButton opens the add form for a result while the list stays open beneath it.
        list.findViewById<View>(R.id.listButton).performClick()
        // The request intent is kept so receiveResult can later be matched to it.
        val add = shadowOf(list).nextStartedActivityForResult
        assertFalse(list.isFinishing)
        val form = follow<AddAddressActivity>(add.intent)

        // Each save is refused with the message for the first empty field in a fixed order, tag,
        // city, county, district, street, house number, door number, so filling one field at a
        // time walks through every message.
        assertEquals(app.getString(R.string.error_address_info), saveRefused(form))
        type(form, R.id.address_tag_input, "Yazlık")
        assertEquals(app.getString(R.string.error_city), saveRefused(form))
        pick(form, R.id.address_city_input, "İstanbul")
        assertEquals(app.getString(R.string.error_county), saveRefused(form))
        pick(form, R.id.address_county_input, "Beşiktaş")
        assertEquals(app.getString(R.string.error_district), saveRefused(form))
        pick(form, R.id.address_district_input, "Sinanpaşa")
        assertEquals(app.getString(R.string.error_street), saveRefused(form))
        pick(form, R.id.address_street_input, "Barbaros Bulvarı")
        assertEquals(app.getString(R.string.error_house_no), saveRefused(form))
        type(form, R.id.address_house_no_input, "7")
        assertEquals(app.getString(R.string.error_door_no), saveRefused(form))
        // None of the refused saves reached the server.
        assertEquals(1, addresses().size)

        type(form, R.id.address_door_no_input, "4")
        // With the door number filled the save goes through, and the form finishes with RESULT_OK.
        form.findViewById<View>(R.id.address_save_button).performClick()
        waitFor(what = "the form closed") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val saved = addresses()[1]
        // Picking Barbaros Bulvarı stored street code 3402010002 together with the typed tag and
        // numbers.
        assertEquals(listOf("Yazlık", "3402010002", "7", "4"), listOf("AddressTag", "StreetCode", "HouseNumber", "DoorNumber").map { saved.get(it).asString })

        val events = ArrayList<Any>()
        val subscription = EventBus.eventsOfType(AddressChangedEvent::class.java).subscribe { events.add(it) }
        // The form's result is handed to the list by hand; the list then reloads to two rows and
        // posts one AddressChangedEvent.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null)
        waitFor(what = "the list reloaded") { rows(list).adapter?.itemCount == 2 && events.size == 1 }
        subscription.dispose()
    }

    @Test
    fun editFromListUpdatesAndDeleteButtonRemoves() {
        addSecondAddress()
        val list = start(AddressListActivity::class.java, AddressListActivity.createIntent(app))
        waitFor(what = "two rows") { rows(list).childCount == 2 }
        // Tapping row_third_text on the first row opens the original address in the edit form.
        rows(list).getChildAt(0).findViewById<View>(R.id.row_third_text).performClick()
        val form = follow<AddAddressActivity>(shadowOf(list).nextStartedActivityForResult.intent)
        // Waits for the form to fill from the address it was given before reading its fields.
        waitFor(what = "the address's street") { form.findViewById<EditText>(R.id.address_street_input).text.toString() == "Moda Caddesi" }
        // The original address: tag Ev, İstanbul, Kadıköy, Caferağa, house 12, door 3.
        assertEquals(listOf("Ev", "İstanbul", "Kadıköy", "Caferağa", "12", "3"), listOf(R.id.address_tag_input, R.id.address_city_input,
            R.id.address_county_input, R.id.address_district_input, R.id.address_house_no_input, R.id.address_door_no_input)
            .map { form.findViewById<EditText>(it).text.toString() })
        // Choosing Neşet Ömer Sokak changes the street code to 3401010002; the door number, left
        // alone, stays 3.
        pick(form, R.id.address_street_input, "Neşet Ömer Sokak")
        type(form, R.id.address_house_no_input, "14")
        form.findViewById<View>(R.id.address_save_button).performClick()
        waitFor(what = "the form closed") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals(listOf("3401010002", "14", "3"), listOf("StreetCode", "HouseNumber", "DoorNumber").map { addresses()[0].get(it).asString })

        // Opens the second address for editing through editIntent, built from the server's JSON,
        // without going through the list.
        val again = follow<AddAddressActivity>(AddAddressActivity.factory.editIntent(app, com.google.gson.Gson().fromJson(addresses()[1],
            com.peldelia.data.remote.Address::class.java), 2))
        again.findViewById<View>(R.id.address_delete_button).performClick()
        // As in the swipe dialog, NEGATIVE is the button that deletes.
        shownDialog()!!.press(WhichButton.NEGATIVE)
        // The delete both closes the form and leaves the server one address.
        waitFor(what = "the address deleted") { again.isFinishing && addresses().size == 1 }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    /** Fills the form with Kadıköy's Bahariye Caddesi and saves it. */
    private fun fillAndSave(form: Activity) {
        type(form, R.id.address_tag_input, "Ev")
        pick(form, R.id.address_city_input, "İstanbul")
        pick(form, R.id.address_county_input, "Kadıköy")
        pick(form, R.id.address_district_input, "Osmanağa")
        // Bahariye Caddesi gives street code 3401020001, which the registration tests check.
        pick(form, R.id.address_street_input, "Bahariye Caddesi")
        type(form, R.id.address_house_no_input, "21")
        type(form, R.id.address_door_no_input, "6")
        form.findViewById<View>(R.id.address_save_button).performClick()
    }

    @Test
    fun guestRegistersAnonymouslyThenConfirmsByOtp() {
        // A guest gives only a phone number; submitting opens the address form before any code is
        // sent.
        val guest = start(AnonimLoginActivity::class.java, AnonimLoginActivity.createIntent(app))
        guest.findViewById<EditText>(R.id.inputField).setText("5559876543")
        guest.findViewById<View>(R.id.submitButton).performClick()
        val form = follow<AddAddressActivity>(nextStarted())
        fillAndSave(form)
        // Saving the address creates the customer and the address on the server and then moves on
        // to OtpActivity.
        val otpIntent = nextStarted()
        assertEquals(OtpActivity::class.java.name, otpIntent.component!!.className)
        assertTrue(StubServer.customer("5559876543") != null)
        assertEquals(listOf("3401020001", "21", "6"), listOf("StreetCode", "HouseNumber", "DoorNumber").map { StubServer.addresses("5559876543")[0].get(it).asString })

        val otp = follow<OtpActivity>(otpIntent)
        // StubServer.lastOtp returns the code issued for the phone, once the OTP screen has asked
        // for it.
        waitFor(what = "the code sent") { StubServer.lastOtp("5559876543") != null }
        // Each digit goes into its own box and no button is pressed, so entering the last digit
        // sends the code, and MainActivity opens after it is accepted.
        StubServer.lastOtp("5559876543")!!.forEachIndexed { i, digit ->
            otp.findViewById<EditText>(listOf(R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4, R.id.otpDigit5, R.id.otpDigit6)[i]).setText("$digit")
        }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The anonymous customer's token has been stored.
        assertTrue(AuthStore(app).anonimCustomerToken?.token != null)
    }

    @Test
    fun newCustomerFromRegistrationFormRegistersWithAddress() {
        // What the registration form stores before it opens the address form.
        AuthStore(app).apply {
            // This customer is in the local store only, not on the server; isAnonimLogged false
            // marks a regular registration.
            saveCustomer(Customer("Can", "Demir", "5551112233", "can@example.com", null, false, false, true, 3, null, true, false, false))
            isAnonimLogged = false
        }
        // Saving registers the stored customer on the server together with the address.
        fillAndSave(start(AddAddressActivity::class.java, AddAddressActivity.newIntent(app)))
        val otp = nextStarted()
        // Comparing the extras strings checks that the OTP screen got the phone number and the
        // ADDRESS origin just as createIntent builds them.
        assertEquals(OtpActivity.createIntent(app, "5551112233", OtpPresenter.OtpOrigin.ADDRESS).extras.toString(), otp.extras.toString())
        assertEquals(listOf("Can", "Demir"), listOf("FirstName", "LastName").map { StubServer.customer("5551112233")!!.get(it).asString })
        assertEquals("3401020001", StubServer.addresses("5551112233")[0].get("StreetCode").asString)
    }

    /** Opens the form's map screen, as its map button does, with location permission granted. */
    private fun openMap(form: AddAddressActivity): Pair<android.content.Intent, Activity> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        form.findViewById<View>(R.id.address_map_button).performClick()
        // The map screen is started for a result; the intent's component shows whether the Google
        // or the Huawei screen was chosen.
        val map = shadowOf(form).nextStartedActivityForResult.intent
        return map to follow(map)
    }

    /** Confirms the map screen, hands its answer to the form, and checks the names the form took from it. */
    private fun confirmAndCheckForm(form: AddAddressActivity, mapIntent: android.content.Intent, map: Activity, confirm: Int) {
        // The confirm button's id differs between the two map screens, hence the parameter.
        map.findViewById<View>(confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        // Hands the map's result intent to the form, as returning from the map screen would.
        shadowOf(form).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        // The form fills its pickers from the map's answer: İstanbul, Kadıköy, Osmanağa and
        // Bahariye Caddesi.
        waitFor(what = "the form filled from the map") { form.findViewById<EditText>(R.id.address_street_input).text.toString() == "Bahariye Caddesi" }
        assertEquals(listOf("İstanbul", "Kadıköy", "Osmanağa"), listOf(R.id.address_city_input, R.id.address_county_input, R.id.address_district_input)
            .map { form.findViewById<EditText>(it).text.toString() })
        type(form, R.id.address_tag_input, "Ofis")
        type(form, R.id.address_house_no_input, "3")
        type(form, R.id.address_door_no_input, "1")
        form.findViewById<View>(R.id.address_save_button).performClick()
        // The demo customer had one address, so a count of two means the new one was saved;
        // 3401020001 is the Bahariye Caddesi code, as in fillAndSave.
        waitFor(what = "the address saved") { addresses().size == 2 }
        assertEquals("3401020001", addresses()[1].get("StreetCode").asString)
    }

    @Test
    fun googleMapCentreFillsTheForm() {
        signIn()
        val form = start(AddAddressActivity::class.java, AddAddressActivity.newIntent(app))
        val (mapIntent, map) = openMap(form)
        assertEquals(SelectLocationActivity::class.java.name, mapIntent.component!!.className)
        // The user pans the map; where it stops, the centre is geocoded. Far from any street the server
        // knows, its refusal is shown and there is nothing to confirm.
        val pan = { lat: Double, lng: Double ->
            ((map as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                .getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f)) }
        }
        pan(39.92, 32.85)
        waitFor(what = "the refusal") { shownDialog() != null }
        assertEquals(listOf("Konum seçilemedi", "Seçtiğiniz konumda hizmet bölgemiz bulunmamaktadır."), dialogTexts().take(2))
        shownDialog()!!.press(WhichButton.POSITIVE)
        // With no address found at the centre, the confirm button leaves the map screen open.
        map.findViewById<View>(R.id.primaryButton).performClick()
        assertFalse(map.isFinishing)
        // 40.9884, 29.0301 geocodes to Bahariye Caddesi in Osmanağa, which the caption then shows.
        pan(40.9884, 29.0301)
        val caption = map.findViewById<android.widget.TextView>(R.id.caption)
        waitFor(what = "the geocoded address") { caption.text.startsWith("Bahariye Caddesi, Osmanağa Mah.") }
        confirmAndCheckForm(form, mapIntent, map, R.id.primaryButton)
    }

    @Test
    fun huaweiMapCentresOnDeviceLocationAndFillsTheForm() {
        // Set before the form opens, so its map button starts the Huawei map screen.
        HuaweiApiAvailability.setHuaweiMobileServicesAvailable(true)
        signIn()
        // The device's last fix, near Bahariye Caddesi.
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The last fix is simulated on the enabled GPS provider before the map opens, so the
        // Huawei screen centres on it without any panning.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.9884; longitude = 29.0301 })
        val form = start(AddAddressActivity::class.java, AddAddressActivity.newIntent(app))
        val (mapIntent, map) = openMap(form)
        assertEquals(HuaweiSelectLocationActivity::class.java.name, mapIntent.component!!.className)
        val status = map.findViewById<android.widget.TextView>(R.id.status_text)
        // The status text shows the geocoded address of the device fix; submit_button is this
        // screen's confirm button.
        waitFor(what = "the geocoded address") { status.text.startsWith("Bahariye Caddesi, Osmanağa Mah.") }
        confirmAndCheckForm(form, mapIntent, map, R.id.submit_button)
    }
}
