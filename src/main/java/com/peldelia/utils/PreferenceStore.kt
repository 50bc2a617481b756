/*
 * Persists the app's local state in one private SharedPreferences file. Plain strings, ints and
 * booleans are stored directly, while agreement, configuration, order and product objects are
 * turned into JSON by one shared Gson instance and parsed back on each read. Every setter opens
 * its own editor and calls apply(), so each write touches a single key, is visible at once to
 * later reads and reaches disk in the background. Most getters first check contains() and return
 * null, an empty string, "0" or false for a key that was never written.
 */
package com.peldelia.utils

import app.notification.AddressList
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.ProductResponse
import deposit.AppConfig

/**
 * Every instance opens the same named file, so instances built from different Contexts read and
 * write the same values.
 */
class PreferenceStore(context: Context) {
    companion object {
        /**
         * All keys below live in this one file; changing a key string leaves any value already
         * saved under the old key unread.
         */
        private const val PREFS_NAME: String = "com.peldelia.siparis.prefs"

        private const val PREFS_DEVICE_TOKEN: String = "com.peldelia.siparis.device_token"
        private const val PREFS_EMOJI: String = "com.peldelia.siparis.emoji"
        private const val PREFS_AGREEMENT: String = "com.peldelia.siparis.agreement"
        private const val PREFS_KVKK: String = "com.peldelia.siparis.kvkk"
        private const val PREFS_ETK: String = "com.peldelia.siparis.etk"
        private const val PREFS_PARAMETERS: String = "com.peldelia.siparis.parameters"
        private const val PREFS_ADDRESSES: String = "com.peldelia.siparis.addresses"
        private const val PREFS_CAMPAIGN_ID: String = "com.peldelia.siparis.campaignid"
        private const val PREFS_BANNER_ID: String = "com.peldelia.siparis.bannerid"
        private const val PREFS_DEEPLINK_PRODUCT: String = "com.peldelia.siparis.deeplinkproduct"
        private const val PREFS_DEEPLINK_UNIT: String = "com.peldelia.siparis.deeplinkunit"
        private const val PREFS_PROMO_CODE: String = "com.peldelia.siparis.promocode"
        private const val PREFS_PREV_CALCULATED_LIST: String = "com.peldelia.siparis.prev_calculated_list"
        private const val PREFS_ORDER_COUNT_FOR_REVIEW: String = "com.peldelia.siparis.order_count_for_review"
        private const val PREFS_PRODUCT_RESPONSE: String = "com.peldelia.siparis.product_response"
        private const val PREFS_SHOW_PUSH_PERMISSIONS: String = "com.peldelia.siparis.showpushpermissions"
        private const val PREFS_SHOW_ON_ODEMELI: String = "com.peldelia.siparis.showonodemeli"
        private const val PREFS_CHOSEN: String = "com.peldelia.siparis.chosen"
        private const val PREFS_DEALER_CODE: String = "com.peldelia.siparis.dealercode"
        private const val PREFS_SPEND_POINT_AMOUNT: String = "com.peldelia.siparis.spendPointAmount"
    }

    /**
     * MODE_PRIVATE limits the file to this app's own process user.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One Gson instance serves every JSON-backed property; it maps stored text onto class fields
     * by reflection, so renaming fields in the stored classes changes how saved JSON is read back.
     */
    private val gson = Gson()

    fun setDeviceToken(token: String) {
        prefs.edit().putString(PREFS_DEVICE_TOKEN, token).apply()
    }

    val agreement: Agreement?
        get() {
            // contains() alone decides between null and parsing, so the "{}" default is never
            // actually used. After setAgreement(null) the key holds the text "null", which Gson
            // parses back to null. Each read builds a fresh object, so edits to it are not saved
            // until it is passed to setAgreement again.
            return if (prefs.contains(PREFS_AGREEMENT)) {
                val json = prefs.getString(PREFS_AGREEMENT, "{}")
                gson.fromJson(json, Agreement::class.java)
            } else {
                null
            }
        }

    fun setAgreement(agreement: Agreement?) {
        // Gson writes a null argument as the text "null", so the key still exists afterwards.
        prefs.edit().putString(PREFS_AGREEMENT, gson.toJson(agreement)).apply()
    }

    val kvkk: Agreement?
        get() {
            // Same contains-then-parse pattern as agreement, under its own key.
            return if (prefs.contains(PREFS_KVKK)) {
                val json = prefs.getString(PREFS_KVKK, "{}")
                gson.fromJson(json, Agreement::class.java)
            } else {
                null
            }
        }

    fun  setKvkk(agreement: Agreement?) {
        prefs.edit().putString(PREFS_KVKK, gson.toJson(agreement)).apply()
    }

    val etk: Agreement?
        get() {
            // Same contains-then-parse pattern as agreement, under its own key.
            return if (prefs.contains(PREFS_ETK)) {
                val json = prefs.getString(PREFS_ETK, "{}")
                gson.fromJson(json, Agreement::class.java)
            } else {
                null
            }
        }

    fun  setEtk(agreement: Agreement?) {
        prefs.edit().putString(PREFS_ETK, gson.toJson(agreement)).apply()
    }

    val parameters: AppConfig?
        get() {
            // Parsed into AppConfig; a key that was never set yields null rather than an empty
            // config.
            return if (prefs.contains(PREFS_PARAMETERS)) {
                val json = prefs.getString(PREFS_PARAMETERS, "{}")
                gson.fromJson(json, AppConfig::class.java)
            } else {
                null
            }
        }

    fun setEmoji(emoji: Int?) {
        prefs.edit().putInt(PREFS_EMOJI, emoji!!).apply()
    }

    fun setParameters(parameters: AppConfig?) {
        prefs.edit().putString(PREFS_PARAMETERS, gson.toJson(parameters)).apply()
    }

    val emoji: Int?
        get() {
            // getInt cannot tell a stored 0 from a missing key, so contains() is what lets an
            // unset emoji read as null instead of 0.
            return if (prefs.contains(PREFS_EMOJI)) {
                prefs.getInt(PREFS_EMOJI, 0)
            } else {
                null
            }
        }

    fun setAddresses(addressList: List<*>?) {
        // The list is wrapped in an AddressList before it is turned into JSON.
        prefs.edit().putString(PREFS_ADDRESSES, gson.toJson(AddressList(addressList!!))).apply()
    }


    var dealerCode: String
        get() {
            // Both the missing-key branch and the getString default give "", so an unset dealer
            // code reads as an empty string, never null.
            return if (prefs.contains(PREFS_DEALER_CODE)) {
                prefs.getString(PREFS_DEALER_CODE, "")!!
            } else {
                ""
            }
        }
        set(dealerCode) {
            prefs.edit().putString(PREFS_DEALER_CODE, dealerCode).apply()
        }


    var campaignId: String
        get() {
            // Same empty-string default as dealerCode.
            return if (prefs.contains(PREFS_CAMPAIGN_ID)) {
                prefs.getString(PREFS_CAMPAIGN_ID, "")!!
            } else {
                ""
            }
        }
        set(campaignId) {
            prefs.edit().putString(PREFS_CAMPAIGN_ID, campaignId).apply()
        }


    var bannerId: String
        get() {
            return if (prefs.contains(PREFS_BANNER_ID)) {
                prefs.getString(PREFS_BANNER_ID, "")!!
            } else {
                ""
            }
        }
        set(bannerId) {
            prefs.edit().putString(PREFS_BANNER_ID, bannerId).apply()
        }


    var deeplinkProduct: String
        get() {
            // Same empty-string default as dealerCode; the setter overwrites the stored value.
            return if (prefs.contains(PREFS_DEEPLINK_PRODUCT)) {
                prefs.getString(PREFS_DEEPLINK_PRODUCT, "")!!
            } else {
                ""
            }
        }
        set(deeplinkProduct) {
            prefs.edit().putString(PREFS_DEEPLINK_PRODUCT, deeplinkProduct).apply()
        }


    var deeplinkUnit: String
        get() {
            return if (prefs.contains(PREFS_DEEPLINK_UNIT)) {
                prefs.getString(PREFS_DEEPLINK_UNIT, "")!!
            } else {
                ""
            }
        }
        set(deeplinkUnit) {
            prefs.edit().putString(PREFS_DEEPLINK_UNIT, deeplinkUnit).apply()
        }

    val deviceToken: String
        get() {
            return if (prefs.contains(PREFS_DEVICE_TOKEN)) {
                // The elvis fallback turns a null from getString into "" instead of throwing.
                prefs.getString(PREFS_DEVICE_TOKEN, "") ?: ""
            } else {
                ""
            }
        }

    fun setPromoCode(promoCode: String) {
        prefs.edit().putString(PREFS_PROMO_CODE, promoCode).apply()
    }

    fun clearPromoCode() {
        // Removing the key rather than writing "" makes contains() false, so promoCode falls back
        // to its default.
        prefs.edit().remove(PREFS_PROMO_CODE).apply()
    }

    fun setSpendPointAmount(spendPointAmount: String) {
        prefs.edit().putString(PREFS_SPEND_POINT_AMOUNT, spendPointAmount).apply()
    }

    fun clearSpendPointAmount() {
        prefs.edit().remove(PREFS_SPEND_POINT_AMOUNT).apply()
    }

    val spendPointAmount: String
        get() {
            return if (prefs.contains(PREFS_SPEND_POINT_AMOUNT)) {
                // The default is "0" in both branches, so after clearSpendPointAmount() the amount
                // reads as "0", not as an empty string.
                prefs.getString(PREFS_SPEND_POINT_AMOUNT, "0")!!
            } else {
                "0"
            }
        }

    val promoCode: String
        get() {
            return if (prefs.contains(PREFS_PROMO_CODE)) {
                prefs.getString(PREFS_PROMO_CODE, "")!!
            } else {
                ""
            }
        }

    fun setPrevCalculatedList(calculatedOrder: CalculatedOrder?) {
        prefs.edit().putString(PREFS_PREV_CALCULATED_LIST, gson.toJson(calculatedOrder)).apply()
    }

    val prevCalculatedList: CalculatedOrder?
        get() {
            // Same contains-then-parse pattern as agreement; a key set with null reads back as
            // null.
            return if (prefs.contains(PREFS_PREV_CALCULATED_LIST)) {
                val json = prefs.getString(PREFS_PREV_CALCULATED_LIST, "{}")
                gson.fromJson(json, CalculatedOrder::class.java)
            } else {
                null
            }
        }

    fun setOrderCountForReview(orderCountForReview: Int) {
        prefs.edit().putInt(PREFS_ORDER_COUNT_FOR_REVIEW, orderCountForReview).apply()
    }

    val orderCountForReview: Int
        get() {
            // No contains() check here: a count that was never set and a stored 0 both read as 0.
            return prefs.getInt(PREFS_ORDER_COUNT_FOR_REVIEW, 0)
        }

    fun setProductResponse(product: ProductResponse?) {
        prefs.edit().putString(PREFS_PRODUCT_RESPONSE, gson.toJson(product)).apply()
    }

    val productResponse: ProductResponse?
        get() {
            // Same contains-then-parse pattern as agreement, under the product key.
            return if (prefs.contains(PREFS_PRODUCT_RESPONSE)) {
                val json = prefs.getString(PREFS_PRODUCT_RESPONSE, "{}")
                gson.fromJson(json, ProductResponse::class.java)
            } else {
                null
            }
        }


    var showPushPermissions: Boolean
        get() {
            return if (prefs.contains(PREFS_SHOW_PUSH_PERMISSIONS)) {
                // Both branches give false, so callers cannot tell an unset flag from a stored
                // false.
                prefs.getBoolean(PREFS_SHOW_PUSH_PERMISSIONS, false)
            } else {
                false
            }
        }
        set(showPushPermissions) {
            prefs.edit().putBoolean(PREFS_SHOW_PUSH_PERMISSIONS, showPushPermissions).apply()
        }


    var showOnOdemeli: Boolean
        get() {
            return if (prefs.contains(PREFS_SHOW_ON_ODEMELI)) {
                // Same false-by-default reading as showPushPermissions.
                prefs.getBoolean(PREFS_SHOW_ON_ODEMELI, false)
            } else {
                false
            }
        }
        set(showOnOdemeli) {
            prefs.edit().putBoolean(PREFS_SHOW_ON_ODEMELI, showOnOdemeli).apply()
        }

    fun setChosen(chosen: Boolean) {
        prefs.edit().putBoolean(PREFS_CHOSEN, chosen).apply()
    }

    val isChosen: Boolean
        get() {
            // Same false-by-default reading as showPushPermissions.
            return if (prefs.contains(PREFS_CHOSEN)) {
                prefs.getBoolean(PREFS_CHOSEN, false)
            } else {
                false
            }
        }
}
