/*
 * Turns translator lifecycle points (create, load, translate) and model-download failures into
 * records and sends them through the shared zzps. Most methods build a zzne that carries
 * clientInfo, either through newLogEvent or logDownloadError, and then pass it to logEvent
 * together with an event code. Model-level results take a separate route: they build options with
 * zzpw.zzh and send them through clientService.zzf. Inference and load latencies are also reported
 * to zzoo, and inference results are reported to metrics. All three fields are final and set only
 * in the constructor, so each logger is bound to one zznx.
 */
package com.google.mlkit.nl.translate.internal;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_translate.zzks;
import com.google.android.gms.internal.mlkit_translate.zzku;
import com.google.android.gms.internal.mlkit_translate.zzlc;
import com.google.android.gms.internal.mlkit_translate.zzld;
import com.google.android.gms.internal.mlkit_translate.zzle;
import com.google.android.gms.internal.mlkit_translate.zzlf;
import com.google.android.gms.internal.mlkit_translate.zzlj;
import com.google.android.gms.internal.mlkit_translate.zzne;
import com.google.android.gms.internal.mlkit_translate.zznf;
import com.google.android.gms.internal.mlkit_translate.zznx;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzpj;
import com.google.android.gms.internal.mlkit_translate.zzps;
import com.google.android.gms.internal.mlkit_translate.zzpu;
import com.google.android.gms.internal.mlkit_translate.zzpv;
import com.google.android.gms.internal.mlkit_translate.zzpw;
import com.google.android.gms.internal.mlkit_translate.zzpx;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

public final class TranslateLogger {
  private final zzps clientService;
  private final zznx clientInfo;
  private final zzpu metrics;

  /**
   * Every zzne-based path ends here. The payload from logEvent.zzj() is wrapped in a fresh zzlf
   * that is always marked TYPE_THICK, and eventCode chooses the category under which zzd files it.
   */
  private final void logEvent(zzne logEvent, zzle eventCode) {
    zzps service = clientService;
    zzlf event = new zzlf();
    event.zze(zzlc.TYPE_THICK);
    event.zzj(logEvent.zzj());
    service.zzd(zzpx.zzf(event), eventCode);
  }

  /**
   * Shared by all the fixed-code download helpers below. Most of them pass
   * ON_DEVICE_TRANSLATOR_DOWNLOAD, but logRapidResponseNotWritten passes
   * ON_DEVICE_TRANSLATOR_LOAD.
   */
  private final void logDownloadError(zznf downloadError, zzle eventCode) {
    zzne logEvent = new zzne();
    logEvent.zze(clientInfo);
    logEvent.zzg(downloadError);
    logEvent(logEvent, eventCode);
  }

  /**
   * Returns the zzne without sending it, so the caller can add sizes or error details before
   * handing it to logEvent.
   */
  private final zzne newLogEvent(zzku metricEvent) {
    zzne logEvent = new zzne();
    logEvent.zze(clientInfo);
    logEvent.zzb(metricEvent);
    return logEvent;
  }

  /**
   * Bypasses the zzne/logEvent route and sends through clientService.zzf. The caller supplies
   * errorCode and modelState, and options.zzf(true) is set on every such call.
   */
  final void logModelLoad(
      RemoteModel model,
      zzld errorCode,
      boolean isSuccessful,
      ModelType modelType,
      zzlj modelState) {
    zzps service = clientService;
    zzpj eventBuilder = zzpx.zzg();
    zzpv options = zzpw.zzh();
    options.zzf(true);
    options.zzd(modelType);
    options.zzb(errorCode);
    options.zza(modelState);
    service.zzf(eventBuilder, model, options.zzh());
  }

  /**
   * Always records the model state as FAILED with DOWNLOAD_FAILED. Only reason, set through zzc,
   * and the model's own type vary from call to call.
   */
  final void logModelDownloadFailure(RemoteModel model, boolean status, int reason) {
    zzps service = clientService;
    zzpj eventBuilder = zzpx.zzg();
    zzpv options = zzpw.zzh();
    options.zzf(true);
    options.zzd(model.getModelType());
    options.zza(zzlj.FAILED);
    options.zzb(zzld.DOWNLOAD_FAILED);
    options.zzc(reason);
    service.zzf(eventBuilder, model, options.zzh());
  }

  /**
   * This helper and the similar ones below each record one fixed zznf constant and differ only in
   * that constant.
   */
  final void logDownloadCannotResume() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_CANNOT_RESUME, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadDeviceNotFound() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_DEVICE_NOT_FOUND, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadFileAlreadyExists() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadFileError() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_FILE_ERROR, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadHttpDataError() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_HTTP_DATA_ERROR, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * When zznf.zzb maps errorCode to NO_ERROR, the event is recorded as
   * DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS instead, so this method never logs NO_ERROR.
   */
  final void logDownloadHttpStatus(int errorCode) {
    zznf downloadError = zznf.zzb(errorCode);
    if (downloadError == zznf.NO_ERROR) {
      logDownloadError(
          zznf.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
      return;
    }
    logDownloadError(
        downloadError, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadInsufficientSpace() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_INSUFFICIENT_SPACE, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadServiceMissing() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_SERVICE_MISSING, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadTooManyRedirects() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadUnhandledHttpCode() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logDownloadUnknownError() {
    logDownloadError(
        zznf.DOWNLOAD_MANAGER_UNKNOWN_ERROR, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * The one download helper that records NO_ERROR rather than a failure code.
   */
  final void logNoError() {
    logDownloadError(
        zznf.NO_ERROR, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * startMs must come from SystemClock.elapsedRealtime, because latency is measured against that
   * clock. For example, a start of 1000 and a current reading of 1250 give 250 ms. When exception
   * is null, no error code is set on the builder.
   */
  public final void logLoadEvent(long startMs, Exception exception) {
    long latencyMs = SystemClock.elapsedRealtime() - startMs;
    zzoo.zzd("translate-load").zzb(latencyMs);
    zzks builder = new zzks();
    builder.zza(latencyMs);
    if (exception != null) {
      builder.zzb(zzld.UNKNOWN_ERROR);
    }
    zzne logEvent = newLogEvent(builder.zzd());
    // Only the cause is inspected, and only a zzl cause adds detail through zzd; any other
    // exception is logged with UNKNOWN_ERROR alone.
    if (exception != null && (exception.getCause() instanceof zzl)) {
      logEvent.zzd(((zzl) exception.getCause()).zza());
    }
    logEvent(logEvent, zzle.ON_DEVICE_TRANSLATOR_LOAD);
  }

  final void logMetadataFileUnavailable() {
    logDownloadError(
        zznf.METADATA_FILE_UNAVAILABLE, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logMetadataHashNotFound() {
    logDownloadError(
        zznf.METADATA_HASH_NOT_FOUND, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logMetadataJsonInvalid() {
    logDownloadError(
        zznf.METADATA_JSON_INVALID, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logMetadataEntryNotFound() {
    logDownloadError(
        zznf.METADATA_ENTRY_NOT_FOUND, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logPostDownloadMoveFailed() {
    logDownloadError(
        zznf.POST_DOWNLOAD_MOVE_FILE_FAILED, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logPostDownloadFileNotFound() {
    logDownloadError(
        zznf.POST_DOWNLOAD_FILE_NOT_FOUND, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  final void logPostDownloadUnzipFailed() {
    logDownloadError(
        zznf.POST_DOWNLOAD_UNZIP_FAILED, zzle.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * Filed under the load event code even though it goes through the download-error helper.
   */
  final void logRapidResponseNotWritten() {
    logDownloadError(
        zznf.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, zzle.ON_DEVICE_TRANSLATOR_LOAD);
  }

  public final void logCreateEvent() {
    // The zzks builder is left empty, so the create event carries no latency, error code or
    // detection flag.
    logEvent(newLogEvent(new zzks().zzd()), zzle.ON_DEVICE_TRANSLATOR_CREATE);
  }

  /**
   * task must already be complete, and on success its result must be a String, because it is cast
   * and measured here. text must not be null.
   */
  public final void logInferenceEvent(String text, boolean isDetected, long callTimeInMs, Task task) {
    zzoo.zzd("translate-inference").zzb(callTimeInMs);
    zzld errorCode;
    // Task success alone decides errorCode, and the same value feeds both the zzks record and the
    // metrics call at the end.
    if (task.isSuccessful()) {
      errorCode = zzld.NO_ERROR;
    } else {
      errorCode = zzld.UNKNOWN_ERROR;
    }
    zzks builder = new zzks();
    builder.zza(callTimeInMs);
    builder.zzc(isDetected);
    builder.zzb(errorCode);
    zzne logEvent = this.newLogEvent(builder.zzd());
    logEvent.zzc(text.length());
    // -1 marks a failed translation with no output
    logEvent.zzf(task.isSuccessful() ? ((String) task.getResult()).length() : -1);
    Exception exception = task.getException();
    if (exception != null) {
      // A zzl cause sets zzd and a zzn cause sets zzh. Any other cause adds no detail beyond
      // UNKNOWN_ERROR.
      if (exception.getCause() instanceof zzl) {
        logEvent.zzd(((zzl)exception.getCause()).zza());
      } else if (exception.getCause() instanceof zzn) {
        logEvent.zzh(((zzn)exception.getCause()).zza());
      }
    }

    this.logEvent(logEvent, zzle.ON_DEVICE_TRANSLATOR_TRANSLATE);
    // The metrics report follows the event and reads wall-clock time through
    // System.currentTimeMillis, unlike logLoadEvent, which uses elapsedRealtime.
    long nowInMs = System.currentTimeMillis();
    metrics.zzc(24605, errorCode.zza(), nowInMs - callTimeInMs, nowInMs);
  }

  /**
   * Package-private. Instances are obtained through TranslateLoggerFactory.newEventLogger, which
   * supplies the shared service and metrics objects.
   */
  TranslateLogger(zzps clientService, zzpu metrics, zznx clientInfo) {
    this.clientService = clientService;
    this.clientInfo = clientInfo;
    this.metrics = metrics;
  }
}
