/*
 * Abstract zzcuz implementation that adds no members of its own.
 */
package com.google.android.gms.internal.ads;

public abstract class Abronia implements zzcuz {}
