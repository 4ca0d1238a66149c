/*
 * A checked exception that carries only a message.
 */
package com.google.android.gms.internal.ads;

public final class Abrahamitic extends Exception
{
    public Abrahamitic(String str)
    {
        super(str);
    }
}
