/*
 * Adapts a Continuation by handing the finished Task to callback.zzc and returning null. Anything
 * zzc throws becomes the failure of the continuation Task.
 */
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskCallbackAdapter implements Continuation {
  public final zzac callback;

  @Override
  public final Object then(Task task) throws Exception {
    this.callback.zzc(task);
    return null;
  }

  public TaskCallbackAdapter(zzac callback) {
    this.callback = callback;
  }
}
