/*
 * Holds an optional task whose text c returns, or "" when none is set, and d clears the task.
 */
package com.google.android.gms.internal.ads;

public final class Acanthocephali extends Accad {
    public com.google.android.gms.tasks.AAAL task;

    @Override
    public final String c() {
        com.google.android.gms.tasks.AAAL aaal = this.task;
        if (aaal == null) {
            return "";
        }
        return aaal.toString();
    }

    @Override
    public final void d() {
        this.task = null;
    }
}
