/*
 * Exposes a mapped native ad to a Binder caller. The constructor keeps the ad and passes the
 * interface descriptor to the superclass. a(code, data, reply) switches on the transaction code.
 * Each case reads a field of the ad or calls one of the zz getters, then writes the result into
 * reply. Several getters convert values before sending them: a missing star rating becomes -1.0,
 * the icon and images become aberrative objects, the AdChoices content is wrapped in a_2, and the
 * video controller is read under its holder's lock.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Abington extends Abderite implements zzbpt {
    /**
     * The wrapped ad. Every getter reads its fields at call time, and nothing is cached in this
     * class.
     */
    public final admediation.MappedNativeAd a;

    @Override
    public final boolean a(int code, Parcel data, Parcel reply) {
        // Each handled case calls writeNoException before it writes the payload, so the reading
        // side finds the no-exception marker first and then the value. Codes 2 to 25 are handled,
        // and any other code falls to default.
        switch (code) {
            case 2:
                String headline = this.a.headline;
                reply.writeNoException();
                reply.writeString(headline);
                break;
            case 3:
                List images = zzv();
                reply.writeNoException();
                reply.writeList(images);
                break;
            case 4:
                String body = this.a.body;
                reply.writeNoException();
                reply.writeString(body);
                break;
            case 5:
                zzbfw icon = zzl();
                reply.writeNoException();
                Abderus.e(reply, icon);
                break;
            case 6:
                String callToAction = this.a.callToAction;
                reply.writeNoException();
                reply.writeString(callToAction);
                break;
            case 7:
                String advertiser = this.a.advertiser;
                reply.writeNoException();
                reply.writeString(advertiser);
                break;
            case 8:
                // The reply carries -1.0 when the ad has no rating; see zze.
                double starRating = zze();
                reply.writeNoException();
                reply.writeDouble(starRating);
                break;
            case 9:
                String store = this.a.store;
                reply.writeNoException();
                reply.writeString(store);
                break;
            case 10:
                String price = this.a.price;
                reply.writeNoException();
                reply.writeString(price);
                break;
            case 11:
                zzeb videoController = zzj();
                reply.writeNoException();
                Abderus.e(reply, videoController);
                break;
            case 12:
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            case 13:
                zzm();
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            case 14:
                zzn();
                reply.writeNoException();
                reply.writeStrongBinder(null);
                break;
            case 15:
                IObjectWrapper content = zzo();
                reply.writeNoException();
                Abderus.e(reply, content);
                break;
            case 16:
                Bundle bundle = this.a.extras;
                reply.writeNoException();
                Abderus.d(reply, bundle);
                break;
            case 17:
                boolean overrideImpressionRecording = this.a.overrideImpressionRecording;
                reply.writeNoException();
                // Booleans go over the wire as an int, 1 for true and 0 for false.
                reply.writeInt(overrideImpressionRecording ? 1 : 0);
                break;
            case 18:
                boolean overrideClickHandling = this.a.overrideClickHandling;
                reply.writeNoException();
                reply.writeInt(overrideClickHandling ? 1 : 0);
                break;
            case 19:
                zzx();
                reply.writeNoException();
                break;
            case 20:
                // Binders are read in the order the caller wrote them. In case 21, swapping any of
                // the three reads would hand the wrong objects to zzy.
                IObjectWrapper clickedView = a_2.b(data.readStrongBinder());
                Abderus.b(data);
                zzw(clickedView);
                reply.writeNoException();
                break;
            case 21:
                IObjectWrapper trackedView = a_2.b(data.readStrongBinder());
                IObjectWrapper clickableAssets = a_2.b(data.readStrongBinder());
                IObjectWrapper nonClickableAssets = a_2.b(data.readStrongBinder());
                Abderus.b(data);
                zzy(trackedView, clickableAssets, nonClickableAssets);
                reply.writeNoException();
                break;
            case 22:
                IObjectWrapper untrackedView = a_2.b(data.readStrongBinder());
                Abderus.b(data);
                zzz(untrackedView);
                reply.writeNoException();
                break;
            case 23:
                float aspectRatio = zzf();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                break;
            case 24:
                float currentTime = zzh();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                break;
            case 25:
                float duration = zzg();
                reply.writeNoException();
                reply.writeFloat(duration);
                break;
            default:
                // Returning false reports the code as unhandled, and reply stays untouched.
                return false;
        }
        return true;
    }

    public Abington(admediation.MappedNativeAd mappedAd) {
        // The descriptor string names the interface this object answers for.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.a = mappedAd;
    }

    @Override
    public final boolean zzA() {
        return this.a.overrideClickHandling;
    }

    @Override
    public final boolean zzB() {
        return this.a.overrideImpressionRecording;
    }

    @Override
    public final double zze() {
        // -1.0 stands for an absent rating, and Abipon.i turns -1.0 back into null. A real rating
        // of exactly -1.0 would therefore also read as absent there.
        Double d = this.a.starRating;
        if (d != null) {
            return d;
        }
        return -1.0d;
    }

    @Override
    public final float zzf() {
        this.a.getClass();
        return 0.0f;
    }

    @Override
    public final float zzg() {
        this.a.getClass();
        return 0.0f;
    }

    @Override
    public final float zzh() {
        this.a.getClass();
        return 0.0f;
    }

    @Override
    public final Bundle zzi() {
        return this.a.extras;
    }

    @Override
    public final zzeb zzj() {
        adcore.VideoControllerHolder videoController = this.a.videoController;
        if (videoController != null) {
            // The controller is read while holding the holder's lock, so the read is ordered with
            // any other code that locks the same object.
            synchronized (videoController.lock) {
                return videoController.controller;
            }
        }
        return null;
    }

    @Override
    public final zzbfp zzk() {
        return null;
    }

    @Override
    public final zzbfw zzl() {
        aberuncator icon = this.a.icon;
        if (icon != null) {
            // The icon's fields are copied in the order drawable b, uri c, scale d, width e,
            // height f, which is the same mapping zzv uses for each image.
            return new aberrative(icon.b, icon.c, icon.d, icon.e, icon.f);
        }
        return null;
    }

    @Override
    public final IObjectWrapper zzm() {
        this.a.getClass();
        return null;
    }

    @Override
    public final IObjectWrapper zzn() {
        this.a.getClass();
        return null;
    }

    @Override
    public final IObjectWrapper zzo() {
        // The content is wrapped only when it is present, so the caller gets null rather than a
        // wrapper around null.
        Object obj = this.a.adChoicesContent;
        if (obj == null) {
            return null;
        }
        return new a_2(obj);
    }

    @Override
    public final String zzp() {
        return this.a.advertiser;
    }

    @Override
    public final String zzq() {
        return this.a.body;
    }

    @Override
    public final String zzr() {
        return this.a.callToAction;
    }

    @Override
    public final String zzs() {
        return this.a.headline;
    }

    @Override
    public final String zzt() {
        return this.a.price;
    }

    @Override
    public final String zzu() {
        return this.a.store;
    }

    @Override
    public final List zzv() {
        // The result is an empty list, never null, when the ad has no images. Otherwise there is
        // one aberrative per image, in list order, and each list element must be an aberuncator or
        // the cast throws.
        ArrayList images = this.a.images;
        ArrayList result = new ArrayList();
        if (images != null) {
            for (aberuncator image : (ArrayList<aberuncator>) images) {
                Drawable drawable = image.b;
                int width = image.e;
                int height = image.f;
                Uri uri = image.c;
                double scale = image.d;
                result.add(new aberrative(drawable, uri, scale, width, height));
            }
        }
        return result;
    }

    @Override
    public final void zzw(IObjectWrapper iObjectWrapper) {
        View rawPresentedView = (View) a_2.c(iObjectWrapper);
        this.a.getClass();
    }

    @Override
    public final void zzx() {
        this.a.getClass();
    }

    @Override
    public final void zzy(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) {
        // Each unwrapped value is cast to HashMap or View, so a wrapper holding any other type
        // throws ClassCastException here.
        HashMap clickableAssets = (HashMap) a_2.c(iObjectWrapper2);
        HashMap nonClickableAssets = (HashMap) a_2.c(iObjectWrapper3);
        View view = (View) a_2.c(iObjectWrapper);
        ((com.google.ads.mediation.a_2) this.a).getClass();
        if (adviews.ViewRegistry.registeredViews.get(view) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public final void zzz(IObjectWrapper iObjectWrapper) {
        View rawPresentedView = (View) a_2.c(iObjectWrapper);
        this.a.getClass();
    }
}
