/*
 * Holds a retry delay in seconds that callers grow with increaseBackoff and clear with
 * resetBackoff; the field is package-visible.
 */
package com.google.mlkit.nl.translate.internal;

public final class Backoff {
  double delaySeconds;

  // Doubles the delay (at least 0.5s, capped at 60s) and adds random jitter of up to the same amount.
  static void increaseBackoff(Backoff backoff) {
    backoff.delaySeconds = Math.max(backoff.delaySeconds, 0.5D);
    backoff.delaySeconds += backoff.delaySeconds;
    if (backoff.delaySeconds > 60.0) {
      backoff.delaySeconds = 60.0;
    }

    // Jitter is added after the cap. For example, 40 doubles to 80, is capped at 60, and the
    // jitter then lifts it to just under 120.
    backoff.delaySeconds += Math.random() * backoff.delaySeconds;
  }

  static void resetBackoff(Backoff backoff) {
    backoff.delaySeconds = 0.0;
  }

}
