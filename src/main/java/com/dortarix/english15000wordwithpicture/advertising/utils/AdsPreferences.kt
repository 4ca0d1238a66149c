/*
 * Stores ad-removal purchase flags in a private SharedPreferences file and reports whether ads
 * should be hidden. The preferences field is lateinit, so init must run before any flag is read or
 * written, or the access throws UninitializedPropertyAccessException. Each flag is a Pair of its
 * key and a false default, so a key that was never written reads as false. Writes go through the
 * edit helper, which applies each change asynchronously.
 */
package com.dortarix.english15000wordwithpicture.advertising.utils

import android.content.Context
import android.content.SharedPreferences

object AdsPreferences {

    private const val NAME = "Ads_Setting"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Assigned only in init; calling init again simply rebinds it to the same named file.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * Inside this helper, edit() resolves to the SharedPreferences member that returns an Editor,
     * because members win over extensions. apply() updates memory at once and writes to disk
     * later, so a read that follows sees the new value.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    // True when any of the stored ads-remove purchase flags is set
    fun isAdsRemove(): Boolean {
        // The || chain stops at the first true flag. For example, a user holding only the annual
        // flag costs four false reads and then one true read. On a fresh install every key is
        // missing, so the result is false.
        return isAdsRemoveLifeTimeKeyOne() || isAdsRemoveLifeTimeKeyTwo() || isAdsRemoveMonthly() || isAdsRemove6Month() || isAdsRemoveAnnual()
    }

    /**
     * first is the stored key and second is the default passed to getBoolean.
     */
    private val IS_ADS_REMOVE_LIFETIME_KEY_ONE = Pair("com.dortarix.english15000wordwithpicture.ads.remove", false)
    private fun isAdsRemoveLifeTimeKeyOne(): Boolean {
        return preferences.getBoolean(IS_ADS_REMOVE_LIFETIME_KEY_ONE.first, IS_ADS_REMOVE_LIFETIME_KEY_ONE.second)
    }
    private fun setAdsRemoveLifeTimeKeyOne(value: Boolean) {
        preferences.edit {
            it.putBoolean(IS_ADS_REMOVE_LIFETIME_KEY_ONE.first, value)
        }
    }

    /** True when ads are removed for life (either lifetime product), not by a subscription. */
    val isAdsRemoveLifeTime: Boolean
        get() = isAdsRemoveLifeTimeKeyOne() || isAdsRemoveLifeTimeKeyTwo()

    /** The one-time "remove ads" product's flag, as the billing sheet sets it. */
    fun setAdsRemove(value: Boolean) = setAdsRemoveLifeTimeKeyOne(value)

    private val IS_ADS_REMOVE_LIFETIME_KEY_TWO = Pair("premium_sub_lifetime", false)
    private fun isAdsRemoveLifeTimeKeyTwo(): Boolean {
        return preferences.getBoolean(IS_ADS_REMOVE_LIFETIME_KEY_TWO.first, IS_ADS_REMOVE_LIFETIME_KEY_TWO.second)
    }
    private fun setAdsRemoveLifeTimeKeyTwo(value: Boolean) {
        preferences.edit {
            it.putBoolean(IS_ADS_REMOVE_LIFETIME_KEY_TWO.first, value)
        }
    }

    private val IS_ADS_REMOVE_MONTHLY = Pair("premium_sub_month", false)
    private fun isAdsRemoveMonthly(): Boolean {
        return preferences.getBoolean(IS_ADS_REMOVE_MONTHLY.first, IS_ADS_REMOVE_MONTHLY.second)
    }
    private fun setAdsRemoveMonthly(value: Boolean) {
        preferences.edit {
            it.putBoolean(IS_ADS_REMOVE_MONTHLY.first, value)
        }
    }

    private val IS_ADS_REMOVE_6MONTH = Pair("premium_sub_6month", false)
    private fun isAdsRemove6Month(): Boolean {
        return preferences.getBoolean(IS_ADS_REMOVE_6MONTH.first, IS_ADS_REMOVE_6MONTH.second)
    }
    private fun setAdsRemove6Month(value: Boolean) {
        preferences.edit {
            it.putBoolean(IS_ADS_REMOVE_6MONTH.first, value)
        }
    }

    private val IS_ADS_REMOVE_ANNUAL = Pair("premium_sub_annual", false)
    private fun isAdsRemoveAnnual(): Boolean {
        return preferences.getBoolean(IS_ADS_REMOVE_ANNUAL.first, IS_ADS_REMOVE_ANNUAL.second)
    }
    private fun setAdsRemoveAnnual(value: Boolean) {
        preferences.edit {
            it.putBoolean(IS_ADS_REMOVE_ANNUAL.first, value)
        }
    }

    /**
     * The stored purchase flag of one product (its id is its key), or, with no id, whether any
     * purchase removes ads.
     */
    fun isAdsRemoved(productId: String? = null): Boolean {
        return if (productId == null) isAdsRemove() else preferences.getBoolean(productId, false)
    }

    fun setAdsRemoved(productId: String, areRemoved: Boolean) {
        when (productId) {
            IS_ADS_REMOVE_LIFETIME_KEY_ONE.first -> setAdsRemoveLifeTimeKeyOne(areRemoved)
            IS_ADS_REMOVE_LIFETIME_KEY_TWO.first -> setAdsRemoveLifeTimeKeyTwo(areRemoved)
            IS_ADS_REMOVE_MONTHLY.first -> setAdsRemoveMonthly(areRemoved)
            IS_ADS_REMOVE_6MONTH.first -> setAdsRemove6Month(areRemoved)
            IS_ADS_REMOVE_ANNUAL.first -> setAdsRemoveAnnual(areRemoved)
        }
    }
}
