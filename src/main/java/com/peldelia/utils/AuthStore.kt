/*
 * Persists session and customer state in one private SharedPreferences file named peldelia.auth,
 * one key per value. Tokens, the basket, the customer and the profile are stored as Gson JSON
 * strings and parsed again on every read. Each getter therefore returns a fresh object, and
 * changes reach storage only through the matching save call. Most getters return null when their
 * key was never written, which keeps "unset" apart from a stored default. Writes use apply(), so
 * later reads through the same preferences see them at once while the disk write happens
 * asynchronously.
 */
package com.peldelia.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.Token

private const val KEY_IS_ANONIM_LOGGED = "peldelia.is_anonim_logged"
private const val KEY_IS_ANONIM_LOGGING_SUCCESS = "peldelia.is_anonim_logging_success"
private const val KEY_CUSTOMER = "peldelia.customer"
private const val KEY_CUSTOMER_PROFILE = "peldelia.customer_profile"
private const val KEY_CUSTOMER_TOKEN = "peldelia.customer_token"
private const val KEY_CUSTOMER_ANONIM_TOKEN = "peldelia.canonim_ustomer_token"
private const val KEY_IS_LOGIN = "peldelia.is_login"
private const val KEY_BASKET = "peldelia.basket"
private const val KEY_ADDRESS_CODE = "peldelia.adress_code"
private const val KEY_BASKET_DEPOSIT = "peldelia.basket_deposit"
private const val KEY_BASKET_DEPOSIT_SHOWN = "peldelia.basket_deposit.is_shown"
private const val KEY_IS_FIRST_FIRST = "peldelia.isfirstrun"
private const val KEY_MAIL = "peldelia.mail"
private const val KEY_REMAIN_TIME = "peldelia.remain_time"
private const val KEY_PHONE_NUMBER = "peldelia.pgone_number"
private const val KEY_WHATSAPP_ACTIVE = "peldelia.whatsapp_active"
private const val KEY_SYSTEM_TOKEN = "peldelia.system_token"
private const val KEY_ICON_VALUE = "peldelia.icon_value"

class AuthStore(context: Context) {
    private val authPrefs: SharedPreferences =
        context.getSharedPreferences("peldelia.auth", Context.MODE_PRIVATE)
    private val gson = Gson()

    // ---------------------------------------------
    // IsFirstRun
    // ---------------------------------------------
    fun getFirstRun(): Int {
        // Returns 0 both when the key is absent and when 0 was stored, so callers cannot tell the
        // two apart.
        return if (authPrefs.contains(KEY_IS_FIRST_FIRST)) {
            authPrefs
                .getInt(KEY_IS_FIRST_FIRST, 0)
        } else 0
    }

    fun setFirstRun(i: Int) {
        authPrefs.edit().putInt(KEY_IS_FIRST_FIRST, i).apply()
    }
    // --------------------------------------
    // IsLoggedIn?
    // --------------------------------------

    fun isLoggedIn(): Boolean {
        return authPrefs
            .getBoolean(KEY_IS_LOGIN, false)
    }

    fun setLoggedIn(b: Boolean) {
        authPrefs.edit().putBoolean(KEY_IS_LOGIN, b).apply()
    }


    // ---------------------------------------------
    // System Token
    // ---------------------------------------------

    val systemToken: Token? get() {
        // An unsaved token reads as null. The "{}" fallback is never used, because contains has
        // already confirmed the key.
        return if (authPrefs.contains(KEY_SYSTEM_TOKEN)) {
            gson
                .fromJson(authPrefs.getString(KEY_SYSTEM_TOKEN, "{}"), Token::class.java)
        } else {
            null
        }
    }

    /**
     * Requires a non-null token, since !! throws NullPointerException. refreshExpiration runs
     * before serialization, so whatever it updates is part of the stored JSON.
     */
    fun saveSystemToken(token: Token?) {
        token!!.refreshExpiration()
        authPrefs.edit().putString(KEY_SYSTEM_TOKEN, gson.toJson(token)).apply()
    }


    // ---------------------------------------------
    // Session
    // ---------------------------------------------

    fun clearSession() {
        // Log out user.
        val systemToken = this.systemToken
        // The system token is read before the clear and written back after it, so it is the only
        // key that survives. When no system token is stored, nothing is written back.
        authPrefs.edit().clear().apply()
        // Writing back goes through saveSystemToken, so refreshExpiration runs again on the
        // restored token.
        if (systemToken != null) saveSystemToken(systemToken)
    }

    fun saveMail(mail: String?) {
        authPrefs.edit().putString(KEY_MAIL, mail!!).apply()
    }

    /**
     * null means never saved; the "" default is unused once the key is known to exist.
     */
    fun getMail(): String? {
        return if (authPrefs.contains(KEY_MAIL)) {
            authPrefs.getString(KEY_MAIL, "")
        } else {
            null
        }
    }

    fun getRemainTime(): Int? {
        // The 90 default is never returned here, since the key is known to be present; an absent
        // key yields null.
        return if (authPrefs.contains(KEY_REMAIN_TIME)) {
            authPrefs.getInt(KEY_REMAIN_TIME, 90)
        } else {
            null
        }
    }

    fun saveRemainTime(remainTime: Int?) {
        authPrefs.edit().putInt(KEY_REMAIN_TIME, remainTime!!).apply()
    }

    val phoneNumber: String? get() {
        return if (authPrefs.contains(KEY_PHONE_NUMBER)) {
            authPrefs.getString(KEY_PHONE_NUMBER, "")
        } else {
            null
        }
    }

    fun savePhoneNumber(phone: String?) {
        authPrefs.edit().putString(KEY_PHONE_NUMBER, phone!!).apply()
    }

    /**
     * An absent key or an empty string both yield an empty map. The TypeToken keeps the
     * HashMap<String, AcceptanceStatus> generic type, so Gson maps names like "ACCEPTED" to enum
     * constants. A new map is built on each read, so edits persist only when passed to
     * saveIconValue.
     */
    val iconValue: HashMap<String, AcceptanceStatus> get() {
        return if (authPrefs.contains(KEY_ICON_VALUE)) {
            val iconValue = authPrefs.getString(KEY_ICON_VALUE, null)
            if (iconValue == null || iconValue.isEmpty()) {
                HashMap()
            } else {
                val type = object : TypeToken<HashMap<String, AcceptanceStatus>>() {}.type
                gson.fromJson<HashMap<String, AcceptanceStatus>>(iconValue, type)!!
            }
        } else {
            HashMap()
        }
    }

    fun saveIconValue(value: HashMap<String, AcceptanceStatus>) {
        authPrefs.edit().putString(KEY_ICON_VALUE, gson.toJson(value)).apply()
    }

    enum class AcceptanceStatus {
        ACCEPTED,
        REJECTED
    }

    fun saveWhatsappActive(active: Boolean?) {
        authPrefs.edit().putBoolean(KEY_WHATSAPP_ACTIVE, active!!).apply()
    }


    // ---------------------------------------------------------
    // Anonim Customer
    // ---------------------------------------------------------


    var isAnonimLogged: Boolean? get() {
        // Three states: null when never set, otherwise the stored flag. The setter throws
        // NullPointerException on null.
        return if (authPrefs.contains(KEY_IS_ANONIM_LOGGED)) {
            authPrefs
                .getBoolean(KEY_IS_ANONIM_LOGGED, false)
        } else {
            null
        }
    }

    set(b) {
        authPrefs.edit().putBoolean(KEY_IS_ANONIM_LOGGED, b!!).apply()
    }

    val anonimCustomerToken: Token? get() {
        return if (authPrefs.contains(KEY_CUSTOMER_ANONIM_TOKEN)) {
            gson.fromJson(
                authPrefs.getString(KEY_CUSTOMER_ANONIM_TOKEN, "{}"),
                Token::class.java
            )
        } else {
            null
        }
    }

    /**
     * Unlike saveCustomerToken, this stores the token without calling refreshExpiration. Passing
     * null stores the JSON text null, which contains() still sees as present while the getter
     * parses it back to null.
     */
    fun saveAnonimCustomerToken(token: Token?) {
        authPrefs.edit().putString(KEY_CUSTOMER_ANONIM_TOKEN, gson.toJson(token)).apply()
    }


    fun clearAnonimCustomerToken() {
        authPrefs.edit().remove(KEY_CUSTOMER_ANONIM_TOKEN).apply()
    }

    var isAnonimLoggingSuccess: Boolean? get() {
        return if (authPrefs.contains(KEY_IS_ANONIM_LOGGING_SUCCESS)) {
            authPrefs
                .getBoolean(KEY_IS_ANONIM_LOGGING_SUCCESS, false)
        } else {
            // Unlike isAnonimLogged, an absent key reads as false, so this getter never returns
            // null.
            false
        }
    }

    set(b) {
        authPrefs.edit().putBoolean(KEY_IS_ANONIM_LOGGING_SUCCESS, b!!).apply()
    }


    // ---------------------------------------------
    // Basket
    // ---------------------------------------------


    val basket: CalculatedOrder? get() {
        return if (authPrefs.contains(KEY_BASKET)) {
            gson.fromJson(
                authPrefs.getString(KEY_BASKET, "{}"),
                CalculatedOrder::class.java
            )
        } else {
            null
        }
    }

    fun saveBasket(basket: CalculatedOrder?) {
        // A null basket is stored as the JSON text "null": basket then returns null but the key
        // remains, whereas clearBasket removes it.
        authPrefs.edit().putString(KEY_BASKET, gson.toJson(basket)).apply()
    }

    fun clearBasket() {
        authPrefs.edit().remove(KEY_BASKET).apply()
    }

    fun setBasketDeposit(isShow: Boolean?) {
        authPrefs.edit().putBoolean(KEY_BASKET_DEPOSIT, isShow!!).apply()
    }

    fun setBasketDepositShown(isShown: Boolean) {
        authPrefs.edit().putBoolean(KEY_BASKET_DEPOSIT_SHOWN, isShown).apply()
    }

    fun getBasketDepositShown(): Boolean {
        return authPrefs.getBoolean(KEY_BASKET_DEPOSIT_SHOWN, false)
    }

    fun saveAddressCode(address: String?) {
        authPrefs.edit().putString(KEY_ADDRESS_CODE, address!!).apply()
    }

    val addressCode: String? get() {
        return if (authPrefs.contains(KEY_ADDRESS_CODE)) {
            authPrefs.getString(KEY_ADDRESS_CODE, "")
        } else {
            null
        }
    }
    // ---------------------------------------------
    // Customer
    // ---------------------------------------------


    val customer: Customer? get() {
        return if (authPrefs.contains(KEY_CUSTOMER)) {
            gson.fromJson(
                authPrefs.getString(KEY_CUSTOMER, "{}"),
                Customer::class.java
            )
        } else {
            null
        }
    }

    fun saveCustomer(customer: Customer?) {
        authPrefs.edit().putString(KEY_CUSTOMER, gson.toJson(customer)).apply()
    }


    fun saveCustomerProfile(customerProfile: CustomerProfile?) {
        authPrefs.edit().putString(KEY_CUSTOMER_PROFILE, gson.toJson(customerProfile)).apply()
    }

    val customerProfile: CustomerProfile? get() {
        return if (authPrefs.contains(KEY_CUSTOMER_PROFILE)) {
            gson.fromJson(
                authPrefs.getString(KEY_CUSTOMER_PROFILE, "{}"),
                CustomerProfile::class.java
            )
        } else {
            null
        }
    }


    val customerToken: Token? get() {
        return if (authPrefs.contains(KEY_CUSTOMER_TOKEN)) {
            gson.fromJson(
                authPrefs.getString(KEY_CUSTOMER_TOKEN, "{}"),
                Token::class.java
            )
        } else {
            null
        }
    }


    /**
     * Requires a non-null token. refreshExpiration runs before serialization, so its effect is
     * saved along with the token.
     */
    fun saveCustomerToken(token: Token?) {
        token!!.refreshExpiration()
        authPrefs.edit().putString(KEY_CUSTOMER_TOKEN, gson.toJson(token)).apply()
    }


    fun hasValidCustomerToken(): Boolean {
        // Reads and parses the stored JSON twice through the customerToken getter. The result is
        // true only when a token is stored and its isValid() returns true.
        if (customerToken != null && customerToken!!.isValid()) {
            return true
        }
        return false
    }

    companion object
}
