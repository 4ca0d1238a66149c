/*
 * Creates TranslateLogger instances that all share one zzps built from zzqf.zzb("translate") and
 * one zzpu built from the application context; only the zznx passed to newEventLogger differs
 * between loggers.
 */
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.internal.mlkit_translate.zznx;
import com.google.android.gms.internal.mlkit_translate.zzps;
import com.google.android.gms.internal.mlkit_translate.zzpu;
import com.google.android.gms.internal.mlkit_translate.zzqf;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class TranslateLoggerFactory {
  private final zzps clientService;
  private final zzpu metrics;

  public TranslateLoggerFactory() {
    this.clientService =
        zzqf.zzb("translate");
    // MlKitContext is read when the factory is constructed, so it must already be set up by then.
    this.metrics = zzpu.zza(MlKitContext.getInstance().getApplicationContext());
  }

  public final TranslateLogger newEventLogger(zznx clientInfo) {
    return new TranslateLogger(clientService, metrics, clientInfo);
  }
}
