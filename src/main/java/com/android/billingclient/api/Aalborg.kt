/*
 * Packs several unrelated roles into one class by giving the four fields d, b, c and a a different
 * meaning for each constructor. The roles are a reference-counted looper provider locked on d, an
 * OkHttp callback for a GPT request with retries, a zzej billing-override callback, and holders
 * for a detached WebView, navigation entry state, an image load result and a resource table. Each
 * method casts the fields to the types one constructor stores, so it only works on objects built
 * through that constructor.
 */
package com.android.billingclient.api

import android.graphics.Bitmap
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewParent
import common.ColorTypeChunk
import common.DebugLog
import com.google.android.gms.internal.ads.Acanthia
import com.google.android.gms.internal.ads.zzcex
import com.google.android.gms.internal.mlkit_common.Abeokuta
import com.google.android.gms.internal.mlkit_common.abdominohysterectomy
import com.google.android.gms.internal.play_billing.Aaru
import com.google.android.gms.internal.play_billing.zzej
import com.google.android.material.color.A5_2
import com.google.android.material.color.a_2
import com.google.common.reflect.AA
import com.squareup.picasso.Picasso.LoadedFrom
import gpt.GptClient
import gpt.RetryRequest
import http.HttpResponse
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.TimeoutException
import java.util.function.Consumer
import navigation.NavBackStackEntry
import okhttp3.Call
import okhttp3.Callback
import okio.Source
import org.json.JSONObject
import overlay.OverlayException
import validation.Checks

class Aalborg : zzej, Callback {
    // The meaning of these fields depends on the constructor that was used.
    @JvmField
    val d: Any?

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var a: Int = 0

    /**
     * Looper-provider form: d is only a lock object for a(), which later stores the thread in b,
     * its Acanthia wrapper in c and the caller count in a.
     */
    constructor() {
        d = Any()
    }

    /**
     * Billing-override form: d is the aalii given to y() in zza and zzb, a is the operation code
     * passed to y(), b receives a positive override result and c runs otherwise.
     */
    constructor(
        billing: aalii,
        operation: Int,
        onOverride: Consumer<*>,
        onDefault: Runnable
    ) {
        this.a = operation
        this.b = onOverride
        this.c = onDefault
        this.d = billing
    }

    /**
     * Detaches the WebView, keeping its layout params in b, its parent in c and its old child
     * index in a; the index must be read before removeView, after which indexOfChild would return
     * -1.
     */
    @Throws(OverlayException::class)
    constructor(webView: zzcex) {
        b = webView.layoutParams
        val parent: ViewParent? = webView.parent
        d = webView.zzE()
        if (parent == null || parent !is ViewGroup) {
            throw OverlayException("Could not get the parent of the WebView for an overlay.")
        }
        c = parent
        a = parent.indexOfChild(webView.zzF())
        parent.removeView(webView.zzF())
        webView.zzaq(true)
    }


    /**
     * Captures a back-stack entry: b is its id, a the destination id, c its arguments, and d the
     * Bundle from abdominohysterectomy.a() that performSave fills with the entry's saved state.
     */
    constructor(entry: NavBackStackEntry, destinationId: Int) {
        this.b = entry.id
        this.a = destinationId
        val state = entry.state
        c = state.arguments
        d = abdominohysterectomy.a()
        state.savedStateController.performSave(d as Bundle)
    }

    /**
     * Restores the same four fields from the nav-entry-state keys; a missing id, args or
     * saved-state bundle passes its key to AA.a and then throws NullPointerException.
     */
    constructor(state: Bundle) {
        b = state.getString("nav-entry-state:id")
            ?: run {
                AA.a("nav-entry-state:id")
                throw NullPointerException()
            }
        a = Abeokuta.a("nav-entry-state:destination-id", state)
        c = state.getBundle("nav-entry-state:args")
            ?: run {
                AA.a("nav-entry-state:args")
                throw NullPointerException()
            }
        d = state.getBundle("nav-entry-state:saved-state")
            ?: run {
                AA.a("nav-entry-state:saved-state")
                throw NullPointerException()
            }
    }

    /**
     * GPT-callback form: a is the remaining retry count, d the prompt sent again on retry, b the
     * error handler and c the success handler.
     */
    constructor(
        retries: Int,
        prompt: String,
        onError: (Exception) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        this.b = onError
        this.a = retries
        this.c = onSuccess
        d = prompt
    }

    /**
     * Requires a source and delegates with no bitmap and exif orientation 0.
     */
    constructor(
        source: Source?, from: LoadedFrom?
    ) : this(null, source ?: throw NullPointerException("source == null"), from, 0) {
    }

    constructor(bitmap: Bitmap?, source: Source?, from: LoadedFrom?, exifOrientation: Int) {
        // xor is true only when exactly one of bitmap and source is set, so both null or both
        // present throws AssertionError.
        if ( !(bitmap != null).xor(source != null) ) {
            throw AssertionError()
        }
        c = bitmap
        d = source
        if (from == null) {
            throw NullPointerException("loadedFrom == null")
        }
        b = from
        a = exifOrientation
    }


    /**
     * Size comes from the last entry, which must hold the largest c; for example, a last c of 5
     * gives 6 slots. An empty list makes list[-1] throw.
     */
    constructor(list: MutableList<a_2>) {
        val len = list[list.size - 1].c + 1
        this.a = len
        val set = HashSet<Short>()
        for (resource in list) {
            set.add(resource.c)
        }
        val entryFlags = IntArray(len)
        this.c = entryFlags
        // A slot gets the flag constant only when some entry's c equals its index; every other
        // slot stays 0.
        for (i in 0 until this.a) {
            if (set.contains(i.toShort())) {
                entryFlags[i] = 1073741824
            }
        }
        // The third argument grows by 4 per slot on top of 16, so 6 slots give 40.
        this.b = A5_2(514.toShort(), 16.toShort(), (this.a * 4) + 16)
        this.d = ColorTypeChunk(list, set, this.a)
    }

    /**
     * Returns the shared looper and raises the caller count in a, all under d's monitor. The first
     * call creates and starts the HandlerThread and wraps its looper in Acanthia.
     */
    fun a(): Looper {
        synchronized(d!!) {
            if (this.a == 0) {
                // Create a new looper thread if needed.
                val handlerThread = this.b as HandlerThread?
                if (handlerThread == null) {
                    DebugLog.log("Starting the looper thread.")
                    this.b = HandlerThread("LooperProvider").apply { start() }
                    this.c =
                        Acanthia((this.b as HandlerThread).looper, 0)
                    DebugLog.log("Looper thread started.")
                } else {
                    // The thread already exists while the count is zero, so no new one is started
                    // and notifyAll wakes anything waiting on d.
                    DebugLog.log("Resuming the looper thread")
                    (d as java.lang.Object).notifyAll()
                }
            } else {
                // A nonzero count means an earlier call created the thread, and requireNonNull
                // enforces that invariant.
                Checks.requireNonNull("Invalid state: handlerThread should already been initialized.", this.b as HandlerThread?)
            }
            a += 1
            return (this.b as HandlerThread).looper
        }
    }


    /**
     * Network failures go straight to the error handler in b without any retry.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.localizedMessage
        GptClient.reportError(b as (Exception) -> Unit, e)
    }

    override fun onResponse(call: Call, response: HttpResponse) {
        val callback = c as (String) -> Unit
        val onError = b as (Exception) -> Unit
        val code = response.code

        // A 429 with retries left closes the body and posts a RetryRequest carrying the current a
        // after 1500 ms. With a = 2 a retry is scheduled, while a = 0 falls to the next branch and
        // reports the error.
        if (code == 429 && a > 0) {
            response.body?.close()
            GptClient.handler.postDelayed(RetryRequest(a, d as String, callback, onError), 1500)
            return
        } else if (code == 429) {
            response.body?.close()
            GptClient.reportError(onError, Exception("❌ GPT API rate limit exceeded too many times. Stopping retries."))
            return
        } else if (!response.isSuccessful) {
            // Each early exit closes the body so OkHttp can release the connection.
            response.body?.close()
            GptClient.reportError(onError, IOException("❌ GPT API error: HTTP $code - ${response.message}"))
            return
        }

        // Takes choices[0].message.content and trims it; a missing key or bad JSON throws
        // JSONException, which is caught below and reported as a parse failure.
        try {
            val body = response.body?.string()
            if (body == null) {
                GptClient.reportError(onError, Exception("❌ Empty response from GPT."))
                return
            }

            val json = JSONObject(body)
            val content = json
                .getJSONArray("choices")
                .getJSONObject(0)
                .getJSONObject("message")
                .getString("content")
                .trim()

            // Success is delivered through GptClient.handler rather than on the OkHttp callback
            // thread.
            GptClient.handler.post { callback(content) }

        } catch (e: Exception) {
            e.message
            GptClient.reportError(onError, Exception("❌ Failed to parse GPT response: ${e.message}"))
        }
    }

    /**
     * The lookup failed: a timeout and any other error pass different codes to y(), and then the
     * fallback in c runs.
     */
    override fun zza(e: Throwable?) {
        if (e is TimeoutException) {
            (d as aalii).y(114, 28, Aalto.s)
        } else {
            (d as aalii).y(107, 28, Aalto.s)
        }
        Aaru.g("BillingClientTesting")
        (c as Runnable).run()
    }

    override fun zzb(o: Any?) {
        val turn = o as Int

        // A positive value is an override: the result from Aalto.a goes to y() with operation a
        // and then to the consumer. Zero or negative values run the fallback in c.
        if (turn > 0) {
            val result: AAAA = Aalto.a(turn, "Billing override value was set by a license tester.")
            (d as aalii).y(105, a, result)
            (b as Consumer<AAAA>).accept(result)
        } else {
            (c as Runnable).run()
        }
    }

}
