/*
 * Acts as one multipurpose adapter. The int kind picks which collaborator payload holds, and each
 * interface method casts payload to the type it needs, so a method only works on an object built
 * with the matching kind and payload. The success callback zzb(Object), the failure callback
 * zza(Throwable) and the consumer zza_3 switch on kind to pick a branch, while the other methods
 * serve a single payload type. getInstance keeps one shared kind-0 object built from a Context,
 * and its lock on the class is the same monitor that clearVendorGpidIds takes.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.common.util.Predicate;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

public final class Acanthocephala implements zzdys, zzfvb, zzguu, zzgzw, zzabv, zzakf, zzfol, Predicate, SignalCallbacks, zzgcd, zzfx, zzezu, zzdbi, zzbbi {
    /**
     * Shared buffer built once and placed next to Abagail.k in the array that the default branch
     * of the int constructor hands to acanthine.
     */
    public static final Abagail defaultBuffer = new Abagail(8);

    /**
     * Created lazily by getInstance and returned by every later call.
     */
    public static Acanthocephala instance;
    /**
     * Selects which branch the switching methods take and implies the runtime type stored in
     * payload; both fields are final and set once by a constructor.
     */
    public final int kind;
    public final Object payload;

    public Acanthocephala(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds payload itself from the kind: 7, 10, 13 and 15 each get their own object, and any
     * other value falls to the default acanthine built from two buffers.
     */
    public Acanthocephala(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.payload = new absenteeship();
                return;
            case 10:
                this.payload = new HashMap();
                return;
            case 13:
                this.payload = new WeakHashMap();
                return;
            case 15:
                // Content type 0, flags 0 and usage 1 are fixed, and the extra builder calls below
                // apply only when absorbs.a is at least 29 and, separately, at least 32.
                AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
                if (absorbs.a >= 29) {
                    androidx.core.view.AAU.n(usage);
                }
                if (absorbs.a >= 32) {
                    ablatively.d(usage);
                }
                this.payload = usage.build();
                return;
            default:
                accompt accomptVar = accompt.c;
                zzgza[] zzgzaVarArr = {Abagail.k, defaultBuffer};
                this.payload = new acanthine(3, zzgzaVarArr);
                Charset charset = accompliceship.a;
                return;
        }
    }

    /**
     * The null check and the assignment both happen inside the class lock, so concurrent first
     * calls create only one object, and the Context of the first call is the one used.
     */
    public static final Acanthocephala getInstance(Context context) {
        Acanthocephala acanthocephala;
        synchronized (Acanthocephala.class) {
            if (instance == null) {
                instance = new Acanthocephala(context);
            }
            acanthocephala = instance;
        }
        return acanthocephala;
    }

    @Override
    public boolean apply(Object obj) {
        zzbjp zzbjpVar = (zzbjp) obj;
        // True only when obj is an Abie whose field a equals payload; any other zzbjp gives false.
        return (zzbjpVar instanceof Abie) && ((Abie) zzbjpVar).a.equals((zzbjp) this.payload);
    }

    /**
     * The check, insert and read run under this object's lock so two callers never get different
     * references for one key, and no read meets the map while another caller's insert resizes it.
     */
    public AtomicReference getOrCreateReference(String str) {
        synchronized (this) {
            if (!((HashMap) this.payload).containsKey(str)) {
                ((HashMap) this.payload).put(str, new AtomicReference());
            }
            return (AtomicReference) ((HashMap) this.payload).get(str);
        }
    }

    @Override
    public void onFailure(t9.a_2 adError) {
        // Forwards the error's a() value to the remote callback; a RemoteException is caught,
        // Aachen.f() is called, and the caller never sees the exception.
        try {
            ((zzbrg) this.payload).zzg(adError.a());
        } catch (RemoteException e) {
            com.google.android.gms.ads.internal.util.client.Aachen.f();
        }
    }

    @Override
    public long zza(long l) {
        AAM aam = (AAM) this.payload;
        // Scales l by aam.e per million and clamps the result to 0 through j - 1. For example, l =
        // 2,000,000 and e = 48,000 give 96,000, which becomes 49,999 if j is 50,000.
        return Math.max(0L, Math.min(l * aam.e / 1000000L, aam.j + -1L));
    }

    @Override
    public void zzb(int i, long l, String s) {
        // Turns the start timestamp l into elapsed milliseconds before reporting; a start of 1,000
        // read at 1,500 reports 500.
        long elapsed = System.currentTimeMillis() - l;
        ((F1.A1_2) this.payload).n(i, elapsed, null, null, s);
    }

    @Override
    public Object zza(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes null as the second argument, so only the string key reaches zzgve.
        return ((zzgve) this.payload).zza(str, null);
    }

    @Override
    public void onFailure(String str) {
        try {
            ((zzbrg) this.payload).zzf(str);
        } catch (RemoteException e) {
            com.google.android.gms.ads.internal.util.client.Aachen.f();
        }
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public void onSuccess(String str) {
        try {
            ((zzbrg) this.payload).zze(str);
        } catch (RemoteException e) {
            com.google.android.gms.ads.internal.util.client.Aachen.f();
        }
    }

    public void clearVendorGpidIds() throws IOException {
        // Holds the class monitor, the same one getInstance uses, while l is called for both
        // vendor-scoped entries one after the other.
        synchronized (Acanthocephala.class) {
            abrenounce abrenounceVar = (abrenounce) this.payload;
            abrenounceVar.l("vendor_scoped_gpid_v2_id");
            abrenounceVar.l("vendor_scoped_gpid_v2_creation_time");
        }
    }

    public void postResponse(abaton abatonVar, abator abatorVar, accelerated acceleratedVar) {
        // The flag i is set under abatonVar.e's lock before anything is posted, so it is already
        // set when the posted runnable runs.
        synchronized (abatonVar.e) {
            abatonVar.i = true;
        }
        // The AAG runnable goes to post on abating's b, which is built from the Handler given to
        // the kind-8 constructor, so delivery happens later rather than inside this call.
        abatonVar.d("post-response");
        ((abating) this.payload).b.post(new AAG(abatonVar, abatorVar, acceleratedVar, 1));
    }

    @Override
    public void zzb(Object obj) {
        switch (this.kind) {
            case 14:
                // Kind 14 drops its future from abjurement.l on success, just as zza(Throwable)
                // does on failure.
                abjurement.l.remove((ListenableFuture) this.payload);
                return;
            case 18:
                ((abortin) this.payload).f.zzn(true);
                return;
            case 25:
                try {
                    // Only the first list element is used. An empty list or a wrong element type
                    // throws and is caught below, and a null element leads to no action.
                    zzcex viewSource = (zzcex) ((List) obj).get(0);
                    if (viewSource != null) {
                        abreuvoir abreuvoirVar = (abreuvoir) this.payload;
                        abreuvoirVar.c.execute(new aboon(viewSource, 3));
                        return;
                    }
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    abeles abelesVar = Abelite.a5;
                    // The caught exception is reported only when flag a5 is enabled; otherwise it
                    // is dropped.
                    if (((Boolean) z9.aah.d.c.a(abelesVar)).booleanValue()) {
                        y9.AAAS.B.g.h("omid native display exp", e);
                        return;
                    }
                    return;
                }
            case 26:
                zzcex viewSource2 = (zzcex) obj;
                ablatives ablativesVar = (ablatives) this.payload;
                // A missing view fails the ablatives with an absorbefacient error of code 1
                // instead of registering the handler.
                if (viewSource2 == null) {
                    ablativesVar.b(new absorbefacient(1, "Missing webview from video view future."));
                    return;
                }
                // The /video handler is registered before zzaa is called on the view.
                viewSource2.zzag("/video", new abhominable(4, new academian(4, ablativesVar)));
                viewSource2.zzaa();
                return;
            case 27:
                ((zzcex) obj).zzd("sendMessageToNativeJs", (Map) this.payload);
                return;
            default:
                Abury abury = (Abury) obj;
                abeles abelesVar2 = Abelite.P5;
                // Only with flag P5 on does the result update the shared absinthiating: f goes
                // into b under lock g, and g goes into c under lock h.
                if (((Boolean) z9.aah.d.c.a(abelesVar2)).booleanValue()) {
                    absinthiating absinthiatingVar = ((absence) this.payload).e;
                    int i = abury.b.b.f;
                    synchronized (absinthiatingVar.g) {
                        absinthiatingVar.b = i;
                    }
                    absinthiating absinthiatingVar2 = ((absence) this.payload).e;
                    long j = abury.b.b.g;
                    synchronized (absinthiatingVar2.h) {
                        absinthiatingVar2.c = j;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void zza(Throwable th) {
        switch (this.kind) {
            case 14:
                abjurement.l.remove((ListenableFuture) this.payload);
                return;
            case 18:
                ((abortin) this.payload).f.zzn(false);
                return;
            case 25:
                abeles abelesVar = Abelite.a5;
                if (((Boolean) z9.aah.d.c.a(abelesVar)).booleanValue()) {
                    y9.AAAS.B.g.h("omid native display exp", th);
                    return;
                }
                return;
            case 26:
                // Logs the failure, then fails the ablatives with the same throwable, so whatever
                // waits on it receives the original cause.
                com.google.android.gms.ads.internal.util.client.Aachen.e("Failed to load media data due to video view load failure.");
                ((ablatives) this.payload).b(th);
                return;
            case 27:
                return;
            default:
                abeles abelesVar2 = Abelite.P5;
                if (((Boolean) z9.aah.d.c.a(abelesVar2)).booleanValue()) {
                    // The failure message must match absence.h in full; group 1 is then parsed as
                    // an int and stored as b under lock g, and a message that does not match
                    // leaves b unchanged.
                    Matcher matcher = absence.h.matcher(th.getMessage());
                    if (matcher.matches()) {
                        int parseInt = Integer.parseInt(matcher.group(1));
                        absinthiating absinthiatingVar = ((absence) this.payload).e;
                        synchronized (absinthiatingVar.g) {
                            absinthiatingVar.b = parseInt;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public zzgzv zza(Class cls) {
        Abagail abagail = accordant.a;
        if (!accomplice.class.isAssignableFrom(cls)) {
            accompt accomptVar = accompt.c;
        }
        // Looks up per-class info from the acanthine payload. If info.zzb() is true, an
        // accomplishments object wraps info.zza(); otherwise accomplishment.r builds the result.
        zzgyz info = ((acanthine) this.payload).zzb(cls);
        if (info.zzb()) {
            accompt accomptVar2 = accompt.c;
            Abagail abagail2 = accordant.a;
            accesses accessesVar = accompanist.a;
            return new accomplishments(abagail2, info.zza());
        }
        accompt accomptVar3 = accompt.c;
        int i = accomplisht.a;
        int i2 = accomplishable.a;
        Abagail abagail3 = accordant.a;
        // accesses is null only when info.zzc() is 2, since 2 - 1 == 1; for zzc() of 1 or 3,
        // accompanist.a is passed.
        accesses accessesVar2 = info.zzc() - 1 != 1 ? accompanist.a : null;
        int i3 = accomplishers.a;
        return accomplishment.r(info, abagail3, accessesVar2);
    }

    @Override
    public ListenableFuture zza(Abitibi abitibi) {
        // Fetches absfarad from the provider in abysmal.d on each call and passes abitibi.h to its
        // e.
        return ((absfarad) ((zzhel) ((abysmal) this.payload).d).zzb()).e(abitibi.h);
    }

    @Override
    public Iterator zza(acanthotic acanthoticVar, CharSequence sequence) {
        acanthopomatous acanthopomatousVar = (acanthopomatous) this.payload;
        // Matches the sequence against acanthopomatous's pattern and wraps the matcher in an
        // iterator over that same sequence.
        abundances abundancesVar = new abundances(acanthopomatousVar.a.matcher(sequence));
        return new acanthopterygian(sequence, abundancesVar, 1);
    }

    @Override
    public void zza(int i, long l) {
        // Uses the same elapsed-time conversion as zzb but reports through l, without a string.
        long elapsed = System.currentTimeMillis() - l;
        ((F1.A1_2) this.payload).l(i, elapsed);
    }

    @Override
    public void zza(abeyancies abeyanciesVar) {
        // Builders for the outer and nested messages come from the current zze(). d() is called on
        // each builder before its value is set, and the inner result goes into the outer builder
        // before the outer result goes into abeyancies, so the change is written back one level at
        // a time.
        accompletive outerBuilder = (abdominous) abeyanciesVar.zze().m();
        accompletive innerBuilder = (abedge) abeyanciesVar.zze().zzad().m();
        String stringValue = ((Abury) this.payload).b.b.b;
        innerBuilder.d();
        Abednego.w((Abednego) innerBuilder.b, stringValue);
        outerBuilder.d();
        abdominovaginal.x((abdominovaginal) outerBuilder.b, (Abednego) innerBuilder.b());
        abeyanciesVar.d();
        abeyant.y((abeyant) abeyanciesVar.b, (abdominovaginal) outerBuilder.b());
    }

    @Override
    public zzfy zza_4() {
        // Each call returns a new acanthology over the byte array held in payload.
        return new acanthology((byte[]) this.payload);
    }

    @Override
    public abstention zza_5() {
        // Returns what the accoutre provider built by the kind-17 constructor yields.
        return (abstention) ((accoutre) this.payload).zzb();
    }

    @Override
    public void zza(byte[] rawData, int offset, int length, abalones abalonesVar, zzdb zzdbVar) {
        // Parses MP4-embedded WebVTT: each top-level box starts with a size and a type, only vttc
        // boxes produce cues, and every other box is skipped by its size.
        absenteeship absenteeshipVar = (absenteeship) this.payload;
        // Limits the buffer to offset + length and then moves to offset, so only the given slice
        // of rawData is read.
        absenteeshipVar.h(offset + length, rawData);
        absenteeshipVar.j(offset);
        ArrayList cues = new ArrayList();
        while (absenteeshipVar.o() > 0) {
            academicism.T("Incomplete Mp4Webvtt Top Level box header found.", absenteeshipVar.o() >= 8);
            // remaining is the box body after the 8-byte header; for a 40-byte vttc box it starts
            // at 32.
            int remaining = absenteeshipVar.r() - 8;
            // "vttc" box
            if (absenteeshipVar.r() == 1987343459) {
                CharSequence cueText = null;
                abolishments cueBuilder = null;
                while (remaining > 0) {
                    academicism.T("Incomplete vtt cue box header found.", remaining >= 8);
                    int boxSize = absenteeshipVar.r();
                    int boxType = absenteeshipVar.r();
                    // A child box of size 20 carries a 12-byte payload, which is decoded as UTF-8
                    // and skipped, and leaves 32 - 20 = 12 bytes of the parent.
                    int payloadSize = boxSize - 8;
                    String str = new String(absenteeshipVar.a, absenteeshipVar.b, payloadSize, StandardCharsets.UTF_8);
                    absenteeshipVar.k(payloadSize);
                    remaining -= boxSize;
                    // "sttg" settings box, "payl" payload box
                    if (boxType == 1937011815) {
                        abarticulation abarticulationVar = new abarticulation();
                        Abas.f(str, abarticulationVar);
                        cueBuilder = abarticulationVar.a();
                    } else if (boxType == 1885436268) {
                        cueText = Abas.a(null, str.trim(), Collections.emptyList());
                    }
                }
                // A vttc box with no payl child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                abomasusi abomasusiVar;
                // Settings parsed from sttg are kept by putting the text on that builder; without
                // settings, a fresh default builder is used.
                if (cueBuilder != null) {
                    cueBuilder.a = cueText;
                    abomasusiVar = cueBuilder.a();
                } else {
                    abarticulation abarticulationVar2 = new abarticulation();
                    abarticulationVar2.c = cueText;
                    abomasusiVar = abarticulationVar2.a().a();
                }
                cues.add(abomasusiVar);
            } else {
                // Other boxes are skipped by their body size so the next header lines up.
                absenteeshipVar.k(remaining);
            }
        }
        // All cues from the sample are delivered together through zzdbVar as one abalienation.
        zzdbVar.zza_3(new abalienation(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void zza_3(Object obj) {
        // Each kind hands its payload to the matching callback on obj; the default branch treats
        // obj as zzayk.
        switch (this.kind) {
            case 19:
                ((zzcvw) obj).zzdz((z9.Aaronson) this.payload);
                return;
            case 20:
                zzcwj zzcwjVar = (zzcwj) obj;
                String message = ((Abramson) this.payload).getMessage();
                // A null message is replaced with a fixed text before academicism.K wraps it with
                // code 12.
                zzcwjVar.zzq(academicism.K(12, message == null ? "Internal show error." : message, null));
                return;
            case 21:
                ((zzcye) obj).zzh((z9.abacot) this.payload);
                return;
            case 23:
                ((zzdbc) obj).zzi((abecedaire) this.payload);
                return;
            default:
                ((zzayk) obj).zzdn((abdicant) this.payload);
                return;
        }
    }

    public Acanthocephala(Handler handler) {
        this.kind = 8;
        // Kind 8 wraps the Handler that postResponse later posts to.
        this.payload = new abating(handler, 0);
    }

    public Acanthocephala(Context context) {
        this.kind = 0;
        // abrenounce.d is created on first use and then shared by every object built from a
        // Context.
        if (abrenounce.d == null) {
            abrenounce.d = new abrenounce(context, 21);
        }
        this.payload = abrenounce.d;
        acanthine.a(context);
    }

    public Acanthocephala(aboardage aboardageVar, Context context, String str, z9.Abaco abaco) {
        this.kind = 17;
        accoutred contextFactory = accoutred.a(context);
        accoutred abacoFactory = accoutred.a(abaco);
        accoutred stringFactory = accoutred.a(str);
        accoutre baseProvider = aboardageVar.y;
        // firstScoped and secondScoped are each passed both to combinedScoped and to the final
        // provider, so both receive the same wrapper objects.
        accoutre firstScoped = accoutre.b(new abscesses(baseProvider, 11));
        accoutre secondScoped = accoutre.b(new abscesses(aboardageVar.G0, 18));
        accoutre combinedScoped = accoutre.b(new I9.aalii(contextFactory, aboardageVar.c, aboardageVar.B, firstScoped, secondScoped, 19));
        // Kind 17 stores only the outermost provider, which zza_5 reads from.
        this.payload = accoutre.b(new I9.aahed(contextFactory, abacoFactory, stringFactory, combinedScoped, firstScoped, secondScoped, aboardageVar.j, aboardageVar.D, aboardageVar.y));
    }
}
