/*
 * Tints a seek bar, turns a Fuel request into a (request, response, result) triple through
 * Aalesund(this).call(), and queues requests on an executor. c, d, e and f each wrap one handler
 * into two callbacks tagged 0 and 1 and pass them to g as the success and failure callbacks. g
 * builds a RequestCallable and a RequestTask, submits the task to the request's executor service
 * and returns the RequestFuture kept under RequestFuture.requestKey.
 */
package com.google.android.gms.internal.mlkit_common

import android.graphics.PorterDuff
import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Handler
import com.github.kittinunf.fuel.core.ResponseHandler
import com.google.firebase.database.core.Aalesund
import execution.RequestCallable
import http.FuelError
import http.Function1Callback
import http.Function3Callback
import http.HandlerCallback
import http.Response
import http.ResponseHandlerCallback
import http.SuccessHandlerCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import request.Request
import request.RequestFuture
import result.Failure
import result.Success
import task.RequestTask

object Abderite {

    @JvmStatic
    fun ObservableSeekBar.a(color: Int) {
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        thumb.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    @JvmStatic
    fun <T : Any> Request.b(deserializable: Deserializable<T>): Triple<Request, Response, Any> {
        val rawResponse = runCatching {
            Aalesund(this).call()
        }.onFailure { throwable ->
            val error = FuelError.wrap(throwable, Response(url))
            // Because onFailure is inline, this return leaves b at once. The error carries a
            // Response built from the url alone, so getOrThrow never sees a failure.
            return Triple(this, error.response, Failure(error))
        }.getOrThrow()
        // A failure while deserializing is wrapped with the real response, so the third element is
        // either Success with the value or Failure with the FuelError.
        return runCatching {
            Triple(this, rawResponse, Success(deserializable.deserialize(rawResponse)))
        }.recover { throwable ->
            Triple(this, rawResponse, Failure(FuelError.wrap(throwable, rawResponse)))
        }.getOrThrow()
    }

    @JvmStatic
    fun <T : Any> Request.c(deserializable: Deserializable<T>, handler: Handler<T>): RequestFuture {
        return g(deserializable, HandlerCallback(handler, 0), HandlerCallback(handler, 1))
    }

    @JvmStatic
    fun <T : Any> Request.d(deserializable: Deserializable<T>, handler: ResponseHandler<T>): RequestFuture {
        return g(deserializable, ResponseHandlerCallback(handler, 0), ResponseHandlerCallback(handler, 1))
    }

    @JvmStatic
    fun <T : Any> Request.e(deserializable: Deserializable<T>, handler: Function1<*, *>): RequestFuture {
        return g(deserializable, Function1Callback(0, handler), Function1Callback(1, handler))
    }

    @JvmStatic
    fun <T : Any> Request.f(deserializable: Deserializable<T>, handler: Function3<*, *, *, *>): RequestFuture {
        return g(deserializable, Function3Callback(handler, 0), Function3Callback(handler, 1))
    }

    @JvmStatic
    fun <T : Any> Request.g(
        deserializable: Deserializable<T>,
        successCallback: Function3<*, *, *, *>,
        failureCallback: Function3<*, *, *, *>
    ): RequestFuture {
        val callable = RequestCallable(this, deserializable, successCallback, failureCallback)
        val task = RequestTask(this, callable, SuccessHandlerCallback(this, failureCallback))
        // The task is submitted before the lookup, so it is queued even when an existing
        // RequestFuture is returned instead of one wrapping this new Future.
        val future = executionOptions.executorService.submit(task)
        // Reuses the future already registered on the request, if any
        val requestFuture = enabledFeatures[RequestFuture.requestKey] as? RequestFuture ?: RequestFuture(this, future)
        // featureMap gets the future under requestKey unless that object is this request itself.
        if (this as Any !== requestFuture) {
            featureMap[RequestFuture.requestKey] = requestFuture
        }
        return requestFuture
    }
}
