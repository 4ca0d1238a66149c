/*
 * Adapts a remote zzbht ad to the NativeAd API. The constructor converts the image list, the
 * second list from zzv and the icon once, and stores them. The remaining getters forward each call
 * to the remote ad. When a call throws RemoteException, the getter calls Aachen.f() and returns
 * null, so a failed remote call never reaches the caller as an exception.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdh;
import com.google.android.gms.ads.internal.client.zzdy;
import com.google.android.gms.ads.internal.util.client.Aachen;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Abipon extends NativeAd {
    public final zzbht a;
    /**
     * Images converted from zzu, each as abiotrophic. This list is filled only in the constructor.
     */
    public final ArrayList b = new ArrayList();
    /**
     * Entries converted from zzv, each wrapped in retrofit2.AAAAAA. Filled only in the
     * constructor.
     */
    public final ArrayList d = new ArrayList();

    public final abiotrophic c;

    @Override
    public final String a() {
        try {
            return this.a.zzn();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final String b() {
        try {
            return this.a.zzo();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final String c() {
        try {
            return this.a.zzp();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final String d() {
        try {
            return this.a.zzq();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final abiotrophic e() {
        return this.c;
    }

    @Override
    public final adclient.MediaContentWrapper f() {
        zzbht nativeAd = this.a;
        try {
            // Returns null when the remote ad reports no media content, and otherwise wraps what
            // zzj returns.
            if (nativeAd.zzj() != null) {
                return new adclient.MediaContentWrapper(nativeAd.zzj());
            }
            return null;
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final String g() {
        try {
            return this.a.zzs();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final adcore.AdResponseInfo h() {
        zzdy responseInfo;
        try {
            responseInfo = this.a.zzg();
        } catch (RemoteException e) {
            Aachen.f();
            responseInfo = null;
        }
        if (responseInfo != null) {
            return new adcore.AdResponseInfo(responseInfo);
        }
        return null;
    }

    @Override
    public final Double i() {
        try {
            double zze = this.a.zze();
            // The -1.0 sentinel that Abington.zze sends for a missing rating becomes null here.
            if (zze == -1.0d) {
                return null;
            }
            return Double.valueOf(zze);
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final String j() {
        try {
            return this.a.zzt();
        } catch (RemoteException e) {
            Aachen.f();
            return null;
        }
    }

    @Override
    public final IObjectWrapper k() {
        IObjectWrapper iObjectWrapper;
        try {
            iObjectWrapper = this.a.zzm();
        } catch (RemoteException e) {
            Aachen.f();
            iObjectWrapper = null;
        }
        return iObjectWrapper;
    }

    @Override
    public final void recordEvent(Bundle bundle) {
        try {
            this.a.zzB(bundle);
        } catch (RemoteException e) {
            Aachen.f();
        }
    }

    public Abipon(zzbht nativeAd) {
        abiotrophic iconImage;
        this.a = nativeAd;
        // Each remote list is read in its own try block, so a RemoteException while reading one
        // list leaves the other list and the icon still loaded. List items that are not IBinder,
        // or whose conversion gives null, are skipped.
        try {
            List<Object> imageList = nativeAd.zzu();
            if (imageList != null) {
                for (Object next : imageList) {
                    zzbfw image = null;
                    if (next instanceof IBinder) {
                        image = aberrative.b((IBinder) next);
                    }
                    if (image != null) {
                        this.b.add(new abiotrophic(image));
                    }
                }
            }
        } catch (RemoteException e) {
            Aachen.f();
        }
        try {
            List adImages = this.a.zzv();
            if (adImages != null) {
                Iterator it = adImages.iterator();
                while (it.hasNext()) {
                    zzdh adImage = null;
                    Object item = it.next();
                    if (item instanceof IBinder) {
                        adImage = adclient.AdImageStub.asInterface((IBinder) item);
                    }
                    if (adImage != null) {
                        this.d.add(new retrofit2.AAAAAA(adImage));
                    }
                }
            }
        } catch (RemoteException e) {
            Aachen.f();
        }
        try {
            zzbfw icon = this.a.zzk();
            if (icon != null) {
                iconImage = new abiotrophic(icon);
            } else {
                iconImage = null;
            }
        } catch (RemoteException e) {
            Aachen.f();
            iconImage = null;
        }
        // c is assigned once, after the try, so the final field gets a value on every path: the
        // converted icon, or null when the icon is absent or the call fails.
        this.c = iconImage;
        try {
            if (nativeAd.zzi() != null) {
                new acanthine(nativeAd.zzi());
            }
        } catch (RemoteException e) {
            Aachen.f();
        }
    }
}
