/*
 * Context helpers for showing a resource-string toast and launching an activity with extras.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import kotlin.reflect.KProperty1

fun Context.toast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, getString(resId), length).show()

/**
 * Each pair's property name becomes the extra key, so SomeClass::id to 5 puts 5 under "id";
 * bundleOf rejects values a Bundle cannot hold.
 */
inline fun <reified T : AppCompatActivity> Context.startActivity(vararg params: Pair<KProperty1<out Any?, Any?>, Any?>) =
    startActivity(Intent(this, T::class.java).putExtras(
        bundleOf(*params.map { it.first.name to it.second }.toTypedArray())))
