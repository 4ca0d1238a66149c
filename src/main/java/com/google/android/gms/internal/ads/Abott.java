/*
 * A single Callable whose work is picked by a. Case 0 assembles an Abitibi request from resolved
 * futures and flags. Case 1 parses and checks a native-ad JSON into an abraxas. Case 2 pairs
 * resolved signals with a JSON future's result. Any other value wires a dependency graph and
 * returns the loaded ad. The blocking get() calls mean call() should run where waiting is
 * acceptable.
 */
package com.google.android.gms.internal.ads;

import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class Abott implements Callable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * Sets a=2. Note the slot order differs from the generic constructor: request goes to b,
     * signalsFuture to c and jsonFuture to d, matching what case 2 reads.
     */
    public Abott(abuttals signalsFuture, Abitibi request, abuttals jsonFuture) {
        this.a = 2;
        this.c = signalsFuture;
        this.b = request;
        this.d = jsonFuture;
    }

    public Abott(Object first, Object second, Object third, int i) {
        this.a = i;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws absorbefacient, InterruptedException, ExecutionException {
        switch (this.a) {
            case 0:
                aboudikro source = (aboudikro) this.b;
                // getClass() forces a NullPointerException early if the source is null.
                source.getClass();
                // Blocks on the bundle future held in c.c, and below on the future that source.g
                // supplies.
                abouchement bundles = (abouchement) ((abuttals) this.c).c.get();
                Bundle bundle = bundles.a;
                String fetched = (String) ((ListenableFuture) source.g.zzb()).get();
                // True only when flag E6 is on and j.zzN() also holds; the flag is checked first.
                boolean isDeprecatedTouchSignalEnabled = ((Boolean) adsclient.FlagStore.instance.values.a(Abelite.E6)).booleanValue() && source.j.zzN();
                boolean isReady = source.k.b();
                com.google.android.gms.ads.internal.util.client.a_2 clientInfo = source.b;
                return new Abitibi(bundle, clientInfo, source.c, source.d, source.e, source.f, fetched, source.h, null, null, isDeprecatedTouchSignalEnabled, isReady, (Bundle) this.d, bundles.b);
            case 1:
                abraxas ad = new abraxas();
                JSONObject json = (JSONObject) this.d;
                // A missing template_id becomes -1. Its string "-1" must then appear in
                // adRequest.g, or the check below throws.
                int templateId = json.optInt("template_id", -1);
                // Each field is written while holding ad's monitor.
                synchronized (ad) {
                    ad.a = templateId;
                }
                String customTemplateId = json.optString("custom_template_id");
                synchronized (ad) {
                    ad.u = customTemplateId;
                }
                JSONObject omidSettings = json.optJSONObject("omid_settings");
                String omidPartnerName = omidSettings != null ? omidSettings.optString("omid_partner_name") : null;
                Abury response = (Abury) this.b;
                synchronized (ad) {
                    ad.y = omidPartnerName;
                }
                abusage adRequest = (abusage) response.a.b;
                String templateKey = Integer.toString(ad.j());
                // The template id must be one of the request's allowed ids. For example, id 2 is
                // rejected unless "2" is in g.
                if (!adRequest.g.contains(templateKey)) {
                    String message = androidx.activity.A1_2.i(ad.j(), "Invalid template ID: ");
                    throw new absorbefacient(1, message);
                }
                // Template 3 also needs a custom template id, and that id must be listed in
                // adRequest.h.
                if (ad.j() == 3) {
                    if (ad.a() == null) {
                        throw new absorbefacient(1, "No custom template id for custom template ad response.");
                    }
                    if (!adRequest.h.contains(ad.a())) {
                        throw new absorbefacient(1, "Unexpected custom template id in the response.");
                    }
                }
                Abundantia config = (Abundantia) this.c;
                double rating = json.optDouble("rating", -1.0d);
                synchronized (ad) {
                    ad.r = rating;
                }
                String headline = json.optString("headline", null);
                // When config.M is set, the headline is prefixed with a resource string, or "Test
                // Ad" if resources are unavailable, joined by " : ".
                if (config.M) {
                    adsruntime.AdServices services = adsruntime.AdServices.instance;
                    adsutil.Helpers helpers = services.helpers;
                    Resources resources = services.resourceSource.b();
                    headline = com.google.android.gms.internal.mlkit_common.aarrgh.j(resources != null ? resources.getString(2132018432) : "Test Ad", " : ", headline);
                }
                // The optString calls pass null as fallback, so missing keys are stored as null.
                ad.g("headline", headline);
                ad.g("body", json.optString("body", null));
                ad.g("call_to_action", json.optString("call_to_action", null));
                ad.g("store", json.optString("store", null));
                ad.g("price", json.optString("price", null));
                ad.g("advertiser", json.optString("advertiser", null));
                return ad;
            case 2:
                // Blocks until the signals future resolves, even when the flag below is off.
                Abiu signals = (Abiu) ((abuttals) this.c).c.get();
                if (((Boolean) adsclient.FlagStore.instance.values.a(Abelite.b2)).booleanValue()) {
                    Abitibi request = (Abitibi) this.b;
                    BaseBundle timings = request.m;
                    // The timing bundle is optional. Start and end values come from signals.j and
                    // signals.k and are written only when both the flag and the bundle are
                    // present.
                    if (timings != null) {
                        timings.putLong(zzdre.GET_AD_DICTIONARY_SDKCORE_START.zza(), signals.j);
                        request.m.putLong(zzdre.GET_AD_DICTIONARY_SDKCORE_END.zza(), signals.k);
                    }
                }
                return new Absi((JSONObject) ((abuttals) this.d).c.get(), signals);
            default:
                // The generic constructor placed the factory in b, the response in c and the
                // config in d.
                absolvatory adFactory = (absolvatory) this.b;
                adFactory.getClass();
                Abury adResponse = (Abury) this.c;
                Abundantia adConfig = (Abundantia) this.d;
                // Builds the module and template from the response and config. Sets come from
                // root-graph providers, split into single and collection entries, and are wrapped
                // through accoutre.b; they are combined into an AdModule.
                abusefulness module = new abusefulness(adResponse, adConfig, null);
                zzbhn template = ((abusage) adResponse.a.b).a();
                AAG adSource = new AAG(adFactory, adResponse, adConfig, 6);
                abterminal terminal = new abterminal(25, template, adSource);
                aboded graph = (aboded) adFactory.a;
                aboded root = graph.e;
                aborticide moduleProvider = new aborticide(module, 3);
                aborticide sharedProvider = new aborticide(module, 0);
                int setCount = Accoville.c;
                List listenerSingles = Collections.emptyList();
                // Each list capacity matches the number of entries added next.
                List listenerCollections = new ArrayList<>(2);
                listenerCollections.add(root.J0);
                listenerCollections.add(root.K0);
                Accoville listenerSet = new Accoville(listenerSingles, listenerCollections);
                accoutre listenerSetProvider = accoutre.b(new abounded(listenerSet, 3));
                List callbackSingles = new ArrayList<>(4);
                List callbackCollections = new ArrayList<>(4);
                callbackSingles.add(root.b1);
                callbackCollections.add(root.c1);
                callbackSingles.add(root.d1);
                callbackSingles.add(root.e1);
                callbackCollections.add(root.o1);
                callbackCollections.add(root.p1);
                callbackCollections.add(root.q1);
                callbackSingles.add(root.f1);
                Accoville callbackSet = new Accoville(callbackSingles, callbackCollections);
                accoutre callbackSetProvider = accoutre.b(new abounded(callbackSet, 5));
                aborticide listenerProvider = new aborticide(module, 1);
                aborticide eventProvider = new aborticide(module, 2);
                adsmodules.ListenerModule listenerModule = new adsmodules.ListenerModule(sharedProvider, listenerProvider, root.y0, eventProvider, root.o);
                accoutre fixedProvider = accoutre.b(accomplement.y);
                List observerSingles = new ArrayList<>(1);
                List observerCollections = new ArrayList<>(1);
                observerCollections.add(root.s1);
                observerSingles.add(root.t1);
                Accoville observerSet = new Accoville(observerSingles, observerCollections);
                abounded observerSetProvider = new abounded(observerSet, 6);
                List handlerSingles = Collections.emptyList();
                List handlerCollections = new ArrayList<>(1);
                handlerCollections.add(root.Y0);
                Accoville handlerSet = new Accoville(handlerSingles, handlerCollections);
                accoutre handlerSetProvider = accoutre.b(new abounded(handlerSet, 18));
                adsmodules.AdModule adModule = new adsmodules.AdModule(moduleProvider, sharedProvider, listenerSetProvider, callbackSetProvider, root.r1, listenerModule, fixedProvider, observerSetProvider, handlerSetProvider);
                // The graph is built and resolved in one step through zzb(). The result passes
                // through Acalephae.E before it is returned.
                aborally loadedAd = (aborally) accoutre.b(new abominable(adModule, new abord(terminal, 1), new abord(terminal, 0), graph.d.c, 2)).zzb();
                Acalephae.E(loadedAd);
                return loadedAd;
        }
    }
}
