package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ThreadUtil;
import androidx.recyclerview.widget.TileList;
import androidx.recyclerview.widget.Y_2;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.h_2;

import cache.CacheKeys;
import cache.CacheStore;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.overlay.zzy;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzapz;
import com.google.android.gms.internal.ads.zzaqc;
import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzaqq;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzarc;
import com.google.android.gms.internal.ads.zzauk;
import com.google.android.gms.internal.ads.zzauv;
import com.google.android.gms.internal.ads.zzauw;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbog;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzbpd;
import com.google.android.gms.internal.ads.zzbpu;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzcbw;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzcgu;
import com.google.android.gms.internal.ads.zzchu;
import com.google.android.gms.internal.ads.zzcic;
import com.google.android.gms.internal.ads.zzcpk;
import com.google.android.gms.internal.ads.zzcxx;
import com.google.android.gms.internal.ads.zzczd;
import com.google.android.gms.internal.ads.zzczi;
import com.google.android.gms.internal.ads.zzdit;
import com.google.android.gms.internal.ads.zzdiu;
import com.google.android.gms.internal.ads.zzdpx;
import com.google.android.gms.internal.ads.zzefd;
import com.google.android.gms.internal.ads.zzeff;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzffq;
import com.google.android.gms.internal.ads.zzfhw;
import com.google.android.gms.internal.ads.zzfmt;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfps;
import com.google.android.gms.internal.ads.zzfrq;
import com.google.android.gms.internal.ads.zzfrs;
import com.google.android.gms.internal.ads.zzfx;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.internal.ads.zzgyj;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsh;
import com.google.android.gms.internal.ads.zzup;
import com.google.android.gms.internal.ads.zzuy;
import com.google.android.gms.internal.ads.zzvd;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzvr;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brisato.lib.controller.InputInjector;

import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.client.cache.HttpCacheEntry;
import cz.msebera.android.httpclient.client.cache.HttpCacheUpdateCallback;
import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.impl.conn.tsccm.BasicPoolEntry;
import cz.msebera.android.httpclient.impl.conn.tsccm.ConnPoolByRoute;
import cz.msebera.android.httpclient.impl.conn.tsccm.PoolEntryRequest;
import cz.msebera.android.httpclient.impl.conn.tsccm.WaitingThreadAborter;

import instanceid.TokenFactory;
import instanceid.TokenResult;
import instanceid.TokenStore;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import support.MessageQueue;

/**
 * One class serves many unrelated callback interfaces. The meaning and runtime type of the four
 * Object fields depend on kind, so every cast in a method is valid only for the kind that uses
 * that method.
 */
public final class TaskDispatcher implements ResultCallback, SuccessContinuation, ThreadUtil.MainThreadCallback, HttpCacheUpdateCallback, zzgea, zzcca, zzdiu, zzfps, zzvr, zzsh, InputInjector, PoolEntryRequest {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;

    /**
     * Each constructor fixes what these four slots hold. Read a method's casts together with the
     * constructor that sets the matching kind.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object delegate;

    /**
     * Kind 15 leaves all four fields null.
     */
    public TaskDispatcher() {
        this.kind = 15;
    }

    public static String encodeSignals(byte[] bytes) {
        // Null bytes, which computeSignals returns after a failure, give a null string rather than
        // an encoded empty payload.
        if (bytes == null) {
            return null;
        }
        zzauv builder = zzauw.zza();
        builder.zzb(zzauk.DG);
        builder.zza(zzgyj.zzv(bytes, 0, bytes.length));
        // The result is one line, has no trailing '=', and uses '-' and '_'.
        return Base64.encodeToString(((zzauw) builder.zzbr()).zzaV(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Override
    public final void zza(Object obj) {
        zzbog engine = (zzbpd) obj;
        zze.zza("callJs > getEngine: Promise fulfilled");
        Object args = this.secondary;
        zzcbw future = (zzcbw) this.tertiary;
        zzbow reference = (zzbow) this.primary;
        zzbpu call = (zzbpu) this.delegate;
        try {
            zzu.zzp();
            // A random UUID is registered with the pending call before the script runs, so the
            // reply can be matched back to this call by its id.
            String uuid = UUID.randomUUID().toString();
            zzbkx.zzo.zzc(uuid, new t2_2(call, reference, future));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", uuid);
            jsonObject.put("args", call.b.zzb(args));
            engine.zzl(call.d, jsonObject);
        } catch (Exception e) {
            // On failure the future is completed with the error, and the reference is released in
            // finally even if completing or logging throws.
            try {
                future.zzd(e);
                zzm.zzh("Unable to invokeJavascript", e);
            } finally {
                reference.zzb();
            }
        }
    }

    /**
     * Synchronized with holdIfInFlight so that parking, promoting and releasing waiters never see
     * the map half-updated. An empty or absent list leaves the key removed.
     */
    public final synchronized void resendNextWaiting(zzaqq request) {
        String cacheKey = request.zzj();
        List list = (List) ((HashMap) this.primary).remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (zzarc.zzb) {
                zzarc.zzd("%d waiting requests for cacheKey=%s; resend to network", Integer.valueOf(list.size()), cacheKey);
            }
            // The first waiter becomes the new network request. The rest are put back under the
            // same key so the key stays marked in flight and later duplicates keep queueing behind
            // it.
            zzaqq next = (zzaqq) list.remove(0);
            ((HashMap) this.primary).put(cacheKey, list);
            // Registering this dispatcher on the promoted request makes its response come back
            // through handleResponse or resendNextWaiting.
            next.h(this);
            try {
                ((BlockingQueue) this.tertiary).put(next);
            } catch (InterruptedException e) {
                zzarc.zzb("Couldn't add request to queue. %s", e.toString());
                // Catching InterruptedException clears the thread's interrupt status, so it is set
                // again here for callers up the stack.
                Thread.currentThread().interrupt();
                ((zzaqc) this.secondary).zzb();
            }
        }
    }

    @Override
    public final void abortRequest() {
        ConnPoolByRoute connPoolByRoute = (ConnPoolByRoute) this.delegate;
        // Abort runs while holding the pool's lock. The lock is released in finally even if abort
        // throws.
        connPoolByRoute.a.lock();
        try {
            ((WaitingThreadAborter) this.primary).abort();
        } finally {
            connPoolByRoute.a.unlock();
        }
    }

    @Override
    public final void addTile(int generation, TileList.Tile tile) {
        // Every tile callback enqueues its message and then posts the same runnable, so messages
        // from any thread are drained on the thread of the Handler.
        Y_2 item = Y_2.a(2, generation, 0, 0, 0, 0, tile);
        ((MessageQueue) this.primary).enqueue(item);
        ((Handler) this.secondary).post((h0_2) this.tertiary);
    }

    @Override
    public final void stop() {
        // Repeated calls are harmless: after the first, primary is null and nothing happens.
        HandlerThread handlerThread = (HandlerThread) this.primary;
        if (handlerThread != null) {
            handlerThread.quit();
            this.primary = null;
        }
    }

    @Override
    public final void inject(InputEvent inputEvent, int delay) {
        if (this.secondary == null) {
            stop();
            this.primary = new HandlerThread("insturment-thread");
            ((HandlerThread) this.primary).start();
            this.secondary = new Handler(((HandlerThread) this.primary).getLooper());
        }
        Handler handler = (Handler) this.secondary;
        if (handler != null) {
            // A delay of zero posts at once. Any other value is passed to postDelayed in
            // milliseconds.
            if (delay == 0) {
                handler.post(new com.facebook.appevents.InputEventTask(24, this, inputEvent, false));
            } else {
                handler.postDelayed(new com.facebook.appevents.InputEventTask(24, this, inputEvent, false), delay);
            }
        }
    }

    public final void handleResponse(zzaqq request, zzaqw response) {
        zzapz cacheEntry = response.zzb;
        // An absent entry, or one whose zze time is already past, cannot answer the waiters, so
        // one of them is sent to the network instead.
        if (cacheEntry == null || cacheEntry.zze < System.currentTimeMillis()) {
            resendNextWaiting(request);
            return;
        }
        List<zzaqq> list = null;
        String cacheKey = request.zzj();
        // Only the removal is locked. Waiters are delivered outside the lock, and once the key is
        // gone the next request for it goes to the network again.
        synchronized (this) {
            list = (List) ((HashMap) this.primary).remove(cacheKey);
        }
        if (list != null) {
            if (zzarc.zzb) {
                zzarc.zzd("Releasing %d waiting requests for cacheKey=%s.", Integer.valueOf(list.size()), cacheKey);
            }
            for (zzaqq waiting : list) {
                ((zzaqh) this.delegate).zzb(waiting, response, null);
            }
        }
    }

    /**
     * Returns true when an identical cacheKey is already in flight and the request was parked, so
     * the caller must not send it. Returns false after registering the key, in which case the
     * caller sends it.
     */
    public final synchronized boolean holdIfInFlight(zzaqq request) {
        String cacheKey = request.zzj();
        if (((HashMap) this.primary).containsKey(cacheKey)) {
            List list = (List) ((HashMap) this.primary).get(cacheKey);
            if (list == null) {
                list = new ArrayList();
            }
            request.zzm("waiting-for-response");
            list.add(request);
            ((HashMap) this.primary).put(cacheKey, list);
            if (zzarc.zzb) {
                zzarc.zza("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((HashMap) this.primary).put(cacheKey, null);
        request.h(this);
        if (zzarc.zzb) {
            zzarc.zza("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * The two arrays in tertiary and delegate are allocated with one slot per zzc of the tracks,
     * all starting false.
     */
    public TaskDispatcher(zzxk tracks, boolean[] flags) {
        this.kind = 14;
        this.primary = tracks;
        this.secondary = flags;
        int count = tracks.zzc;
        this.tertiary = new boolean[count];
        this.delegate = new boolean[count];
    }

    /**
     * The initial dispatchers are built for a null period and replaced by updateSession when
     * events name a different one.
     */
    public TaskDispatcher(zzup mediaSource, Object id) {
        this.kind = 13;
        this.delegate = mediaSource;
        this.secondary = mediaSource.zze(null);
        this.tertiary = mediaSource.zzc(null);
        this.primary = id;
    }

    /**
     * Methods on the delegate are looked up by name at run time. Any failure, including a missing
     * method or a wrong return type, surfaces as zzfrq with a fixed code.
     */
    public final synchronized int fetchCode() throws zzfrq {
        try {
            return ((Integer) this.primary.getClass().getDeclaredMethod("lcs", new Class[0]).invoke(this.primary, new Object[0])).intValue();
        } catch (Exception e) {
            throw new zzfrq(2006, e);
        }
    }

    @Override
    public final BasicPoolEntry getPoolEntry(long timeout, TimeUnit timeUnit) throws ConnectionPoolTimeoutException, InterruptedException {
        return ((ConnPoolByRoute) this.delegate).getEntryBlocking((HttpRoute) this.secondary, this.tertiary, timeout, timeUnit, (WaitingThreadAborter) this.primary);
    }

    public final zzvd rewriteRange(zzvd loadData, zzvh periodId) {
        long start = loadData.zzc;
        zzup mediaSource = (zzup) this.delegate;
        Object id = this.primary;
        start = mediaSource.zzx(id, start, periodId);
        long end = loadData.zzd;
        end = mediaSource.zzx(id, end, periodId);
        if (start == loadData.zzc && end == loadData.zzd) {
            return loadData;
        }
        return new zzvd(1, loadData.zza, loadData.zzb, 0, (zzam) null, start, end);
    }

    public final synchronized void closeDelegate() throws zzfrq {
        long currentTimeMillis;
        try {
            // Elapsed time is reported only after close returns normally. A failure throws before
            // the report.
            currentTimeMillis = System.currentTimeMillis();
            this.primary.getClass().getDeclaredMethod("close", new Class[0]).invoke(this.primary, new Object[0]);
            ((zzfpp) this.delegate).zzd(3001, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new zzfrq(2003, e);
        }
    }

    @Override
    public final void j(Context context) {
    }

    public final boolean updateSession(zzvh periodId) {
        Object id = this.primary;
        zzup mediaSource = (zzup) this.delegate;
        zzvh mappedId = null;
        // A null periodId passes through as null. A non-null one that cannot be mapped drops the
        // event, so the zza* forwarders send nothing.
        if (periodId != null) {
            mappedId = mediaSource.zzy(id, periodId);
            if (mappedId == null) {
                return false;
            }
        }
        mediaSource.zzw(id, 0);
        zzvq mediaEvents = (zzvq) this.secondary;
        // The event dispatchers are recreated only when their period differs from the mapped one.
        // Repeated events for the same period reuse them.
        if (!zzfx.zzG(mediaEvents.zzb, mappedId)) {
            this.secondary = mediaSource.zzf(0, mappedId);
        }
        zzsg drmEvents = (zzsg) this.tertiary;
        if (!zzfx.zzG(drmEvents.zzb, mappedId)) {
            this.tertiary = mediaSource.zzd(0, mappedId);
        }
        return true;
    }

    public final synchronized boolean initDelegate() throws zzfrq {
        try {
            return ((Boolean) this.primary.getClass().getDeclaredMethod("init", new Class[0]).invoke(this.primary, new Object[0])).booleanValue();
        } catch (Exception e) {
            throw new zzfrq(2001, e);
        }
    }

    /**
     * Calls the delegate's "xss" method by reflection. Any failure is reported with the elapsed
     * time and yields null instead of throwing.
     */
    public final synchronized byte[] computeSignals(Map map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return (byte[]) this.primary.getClass().getDeclaredMethod("xss", new Class[]{Map.class, Map.class}).invoke(this.primary, new Object[]{null, map});
        } catch (Exception e) {
            ((zzfpp) this.delegate).zzc(2007, System.currentTimeMillis() - currentTimeMillis, e);
            return null;
        }
    }

    @Override
    public final void removeTile(int generation, int position) {
        Y_2 item = Y_2.a(3, generation, position, 0, 0, 0, (TileList.Tile) null);
        ((MessageQueue) this.primary).enqueue(item);
        ((Handler) this.secondary).post((h0_2) this.tertiary);
    }

    @Override
    public final Task then(Object obj) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.primary;
        String entity = (String) this.secondary;
        String scope = (String) this.tertiary;
        String id = (String) this.delegate;
        String token = (String) obj;
        String storeId = instanceId.f();
        TokenStore tokenStore = FirebaseInstanceId.j;
        String appVersionCode = instanceId.c.getAppVersionCode();
        // The token entry is written under the store's lock. commit() writes synchronously before
        // the result is returned. A null entry writes nothing, but the token is still returned.
        synchronized (tokenStore) {
            String entry = TokenFactory.encode(token, System.currentTimeMillis(), appVersionCode);
            if (entry != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) tokenStore.preferences).edit();
                edit.putString(TokenStore.createKey(storeId, entity, scope), entry);
                edit.commit();
            }
        }
        return Tasks.forResult(new TokenResult(id, token));
    }

    @Override
    public final HttpCacheEntry update(HttpCacheEntry existing) throws IOException {
        HttpRequest httpRequest = (HttpRequest) this.primary;
        String uri = httpRequest.getRequestLine().getUri();
        CacheStore cacheStore = (CacheStore) this.delegate;
        HttpCacheEntry variantEntry = (HttpCacheEntry) this.secondary;
        return cacheStore.updateParentEntry(uri, existing, variantEntry, CacheKeys.variantKey(httpRequest, variantEntry), (String) this.tertiary);
    }

    @Override
    public final void updateItemCount(int generation, int itemCount) {
        Y_2 item = Y_2.a(1, generation, itemCount, 0, 0, 0, (TileList.Tile) null);
        ((MessageQueue) this.primary).enqueue(item);
        ((Handler) this.secondary).post((h0_2) this.tertiary);
    }

    @Override
    public final void zza() {
        ((TileHolder) this.secondary).active = false;
        ((FusedLocationProviderClient) this.primary).removeLocationUpdates((LocationCallback) this.tertiary);
        // The holder is marked inactive and updates are removed before the optional callback runs.
        ResultCallback callback = (ResultCallback) this.delegate;
        if (callback != null) {
            callback.zza();
        }
    }

    @Override
    public final void zzae(int index, zzvh periodId, zzvd loadData) {
        if (updateSession(periodId)) {
            ((zzvq) this.secondary).zzc(rewriteRange(loadData, periodId));
        }
    }

    @Override
    public final void zzaf(int index, zzvh periodId, zzuy loadInfo, zzvd loadData) {
        if (updateSession(periodId)) {
            ((zzvq) this.secondary).zzd(loadInfo, rewriteRange(loadData, periodId));
        }
    }

    @Override
    public final void zzag(int index, zzvh periodId, zzuy loadInfo, zzvd loadData) {
        if (updateSession(periodId)) {
            ((zzvq) this.secondary).zze(loadInfo, rewriteRange(loadData, periodId));
        }
    }

    @Override
    public final void zzah(int index, zzvh periodId, zzuy loadInfo, zzvd loadData, IOException error, boolean wasCanceled) {
        if (updateSession(periodId)) {
            ((zzvq) this.secondary).zzf(loadInfo, rewriteRange(loadData, periodId), error, wasCanceled);
        }
    }

    @Override
    public final void zzai(int index, zzvh periodId, zzuy loadInfo, zzvd loadData) {
        if (updateSession(periodId)) {
            ((zzvq) this.secondary).zzg(loadInfo, rewriteRange(loadData, periodId));
        }
    }

    @Override
    public final synchronized String zzb(Context context, String requestId, View view, Activity activity) {
        Map params = ((zzfrs) this.tertiary).zzc();
        // Each of the three signal entry points sets "f" to its own value ("v", "q" or "c") before
        // handing the map to computeSignals.
        params.put("f", "v");
        params.put("ctx", context);
        params.put("aid", null);
        params.put("view", view);
        params.put("act", activity);
        return encodeSignals(computeSignals(params));
    }

    @Override
    public final synchronized String zzc(Context context, String requestId) {
        Map params = ((zzfrs) this.tertiary).zzb();
        params.put("f", "q");
        params.put("ctx", context);
        params.put("aid", null);
        return encodeSignals(computeSignals(params));
    }

    @Override
    public final synchronized void zzd(String requestId, MotionEvent motionEvent) throws zzfrq {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap hashMap = new HashMap();
            // A fresh Throwable records the stack of the calling thread at this moment.
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            this.primary.getClass().getDeclaredMethod("he", new Class[]{Map.class}).invoke(this.primary, new Object[]{hashMap});
            ((zzfpp) this.delegate).zzd(3003, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new zzfrq(2005, e);
        }
    }

    @Override
    public final synchronized String zza(Context context, String requestId, String clickSignal, View view, Activity activity) {
        Map params = ((zzfrs) this.tertiary).zza();
        params.put("f", "c");
        params.put("ctx", context);
        params.put("cs", clickSignal);
        params.put("aid", null);
        params.put("view", view);
        params.put("act", activity);
        return encodeSignals(computeSignals(params));
    }

    @Override
    public final void zzb(Object obj) {
        // Only kinds 5, 7 and 8 have their own branch here. Every other kind falls into the URL
        // branch below.
        if (this.kind == 5) {
            String url = (String) obj;
            zzblk gmsgHandler = (zzblk) this.delegate;
            zza target = (zza) this.primary;
            zzcgm webView = (zzcgm) target;
            zzffn adConfig = webView.zzD();
            zzffq adResponse = webView.zzP();
            boolean canIntercept;
            String adId;
            // Without both config and response, interception is off and the ad id is empty.
            if (adConfig == null || adResponse == null) {
                canIntercept = false;
                adId = "";
            } else {
                adId = adResponse.zzb;
                canIntercept = adConfig.zzaj;
            }
            Map params = (Map) this.secondary;
            boolean scEnabled;
            // Example: with the flag on and "sc" equal to "0", scEnabled is false. In every other
            // case it is true.
            if (!((Boolean) zzba.zzc().zza(zzbdz.zzkt)).booleanValue() || !params.containsKey("sc") || !((String) params.get("sc")).equals("0")) {
                scEnabled = true;
            } else {
                scEnabled = false;
            }
            String action = (String) this.tertiary;
            if ("expand".equalsIgnoreCase(action)) {
                // An already expanded view returns early and does not touch gmsgHandler.
                if (webView.zzaC()) {
                    zzm.zzj("Cannot expand WebView that is already expanded.");
                    return;
                }
                gmsgHandler.e(false);
                ((zzchu) target).zzaH(zzblk.zzf(params), zzblk.zzb(params), scEnabled);
            } else if ("webapp".equalsIgnoreCase(action)) {
                gmsgHandler.e(false);
                boolean lockScreenAllowed = ((Boolean) zzba.zzc().zza(zzbdz.zzlA)).booleanValue() && Objects.equals(params.get("is_allowed_for_lock_screen"), "1");
                // With a URL the web app opens that URL. Otherwise it loads the "html" parameter
                // against "baseurl".
                if (url != null) {
                    ((zzchu) target).zzaJ(zzblk.zzf(params), zzblk.zzb(params), url, scEnabled, lockScreenAllowed);
                } else {
                    ((zzchu) target).zzaI(zzblk.zzf(params), zzblk.zzb(params), (String) params.get("html"), (String) params.get("baseurl"), scEnabled);
                }
            } else if ("chrome_custom_tab".equalsIgnoreCase(action)) {
                webView.getContext();
                boolean customTabsEnabled = false;
                if (((Boolean) zzba.zzc().zza(zzbdz.zzey)).booleanValue()) {
                    if (((Boolean) zzba.zzc().zza(zzbdz.zzeC)).booleanValue()) {
                        zze.zza("User opt out chrome custom tab.");
                    } else {
                        customTabsEnabled = true;
                    }
                }
                boolean customTabsSupported = zzbew.zzg(webView.getContext());
                // Custom tabs need both the flag enabled and device support. If they are disabled,
                // or enabled but unsupported (reported as g(4)), the call falls through to the
                // generic open below.
                if (customTabsEnabled) {
                    if (customTabsSupported) {
                        gmsgHandler.e(true);
                        // An empty URL is reported as g(7) and stops here, without a fallback.
                        if (TextUtils.isEmpty(url)) {
                            zzm.zzj("Cannot open browser with null or empty url");
                            gmsgHandler.g(7);
                            return;
                        }
                        Uri tabUri = zzblk.b(zzblk.a(webView.getContext(), webView.zzI(), Uri.parse(url), webView.zzF(), webView.zzi(), webView.zzQ()));
                        // When interception is allowed and gmsgHandler.f accepts the URL, nothing
                        // else is opened.
                        if (canIntercept && gmsgHandler.e != null && gmsgHandler.f(target, webView.getContext(), tabUri.toString(), adId)) {
                            return;
                        }
                        gmsgHandler.g = new g2_2(gmsgHandler);
                        IBinder binder = ObjectWrapper.wrap(gmsgHandler.g).asBinder();
                        ((zzchu) target).zzaF(new zzc((String) null, tabUri.toString(), (String) null, (String) null, (String) null, (String) null, (String) null, (zzy) null, binder, true), scEnabled);
                        return;
                    }
                    gmsgHandler.g(4);
                }
                // Only the fallback after a failed custom tab adds these two hints. The "app"
                // branch calls d with the params unchanged.
                params.put("use_first_package", "true");
                params.put("use_running_process", "true");
                gmsgHandler.d(target, params, canIntercept, adId, scEnabled);
            } else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                gmsgHandler.d(target, params, canIntercept, adId, scEnabled);
            } else if ("open_app".equalsIgnoreCase(action)) {
                if (((Boolean) zzba.zzc().zza(zzbdz.zzii)).booleanValue()) {
                    gmsgHandler.e(true);
                    String packageName = (String) params.get("p");
                    // A missing package name or missing package manager opens nothing. A package
                    // without a launch intent is also skipped silently.
                    if (packageName == null) {
                        zzm.zzj("Package name missing from open app action.");
                    } else if (!canIntercept || gmsgHandler.e == null || !gmsgHandler.f(target, webView.getContext(), packageName, adId)) {
                        PackageManager packageManager = webView.getContext().getPackageManager();
                        if (packageManager == null) {
                            zzm.zzj("Cannot get package manager from open app action.");
                            return;
                        }
                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                        if (launchIntentForPackage != null) {
                            ((zzchu) target).zzaF(new zzc(launchIntentForPackage, gmsgHandler.g), scEnabled);
                        }
                    }
                }
            } else {
                gmsgHandler.e(true);
                Intent intent = null;
                String intentUrl = (String) params.get("intent_url");
                if (!TextUtils.isEmpty(intentUrl)) {
                    try {
                        intent = Intent.parseUri(intentUrl, 0);
                    } catch (URISyntaxException e) {
                        zzm.zzh("Error parsing the url: ".concat(String.valueOf(intentUrl)), e);
                    }
                }
                if (intent != null && intent.getData() != null) {
                    Uri data = intent.getData();
                    // Uri.EMPTY data is left as it is. Only real data is rewritten.
                    if (!Uri.EMPTY.equals(data)) {
                        Uri rewritten = zzblk.b(zzblk.a(webView.getContext(), webView.zzI(), data, webView.zzF(), webView.zzi(), webView.zzQ()));
                        // Intent.setData clears any MIME type, so setDataAndType is used to keep
                        // an existing type when the flag allows it.
                        if (TextUtils.isEmpty(intent.getType()) || !((Boolean) zzba.zzc().zza(zzbdz.zzij)).booleanValue()) {
                            intent.setData(rewritten);
                        } else {
                            intent.setDataAndType(rewritten, intent.getType());
                        }
                    }
                }
                // The async path needs the flag, the "intent_async" action and an event_id.
                // Otherwise results stays empty and h2 is not installed.
                boolean async = ((Boolean) zzba.zzc().zza(zzbdz.zziA)).booleanValue() && "intent_async".equalsIgnoreCase(action) && params.containsKey("event_id");
                HashMap results = new HashMap();
                if (async) {
                    gmsgHandler.g = new h2(scEnabled, target, results, params);
                    // h2 keeps the original scEnabled, and the opener is then told false.
                    scEnabled = false;
                }
                if (intent != null) {
                    if (canIntercept && gmsgHandler.e != null && gmsgHandler.f(target, webView.getContext(), intent.getData().toString(), adId)) {
                        // An intercepted open still reports success under event_id when async is
                        // on.
                        if (async) {
                            results.put((String) params.get("event_id"), Boolean.TRUE);
                            ((zzbnt) target).zzd("openIntentAsync", results);
                        }
                    } else {
                        ((zzchu) target).zzaF(new zzc(intent, gmsgHandler.g), scEnabled);
                    }
                } else {
                    // An empty URL is passed on unchanged rather than rewritten.
                    if (!TextUtils.isEmpty(url)) {
                        url = zzblk.b(zzblk.a(webView.getContext(), webView.zzI(), Uri.parse(url), webView.zzF(), webView.zzi(), webView.zzQ())).toString();
                    }
                    if (canIntercept && gmsgHandler.e != null && gmsgHandler.f(target, webView.getContext(), url, adId)) {
                        if (async) {
                            results.put((String) params.get("event_id"), Boolean.TRUE);
                            ((zzbnt) target).zzd("openIntentAsync", results);
                        }
                    } else {
                        ((zzchu) target).zzaF(new zzc((String) params.get("i"), url, (String) params.get("m"), (String) params.get("p"), (String) params.get("c"), (String) params.get("f"), (String) params.get("e"), gmsgHandler.g), scEnabled);
                    }
                }
            }
        } else if (this.kind == 7) {
            Map map = (Map) obj;
            ((zzcgu) this.delegate).c(map, (List) this.primary, (String) this.secondary);
        } else if (this.kind != 8) {
            String url = (String) obj;
            zzcgm webView = (zzcgm) this.primary;
            if (webView.zzD().zzaj) {
                long currentTimeMillis = zzu.zzB().currentTimeMillis();
                String adId = webView.zzP().zzb;
                boolean offline = zzu.zzo().zzz(webView.getContext());
                int type = 2;
                // Example: offline gives type 2. Online with the flag on and zzT true also gives
                // 2. Otherwise the type is 1.
                if (!offline && (!((Boolean) zzba.zzc().zza(zzbdz.zzgr)).booleanValue() || !webView.zzD().zzT)) {
                    type = 1;
                }
                zzeff event = new zzeff(currentTimeMillis, adId, url, type);
                ((zzefd) this.delegate).zzd(event);
                return;
            }
            zzfmt pinger = (zzfmt) this.tertiary;
            if (((Boolean) zzba.zzc().zza(zzbdz.zzjR)).booleanValue()) {
                zzcpk sender = (zzcpk) this.secondary;
                // The sender is used only when the flag is on, it exists and accepts the URL.
                // Otherwise the pinger sends it.
                if (sender != null && zzcpk.zzj(url)) {
                    sender.zzi(url, pinger, zzay.zze());
                    return;
                }
            }
            pinger.zzc(url, (String) null);
        } else {
            zzcgm webView = (zzcgm) obj;
            webView.zzU((zzffn) this.primary, (zzffq) this.secondary);
            zzcic client = webView.zzN();
            // Client hooks are installed only when the flag is on and the view has a client. zzU
            // runs regardless.
            if (((Boolean) zzba.zzc().zza(zzbdz.zzjS)).booleanValue() && client != null) {
                zzdpx owner = (zzdpx) this.delegate;
                zzefd attribution = owner.i;
                zzcpk sender = (zzcpk) this.tertiary;
                client.zzI(sender, attribution, owner.j);
                client.zzK(sender, owner.i, owner.d);
            }
        }
    }

    @Override
    public final void zza(Throwable error) {
        if (this.kind == 5) {
            zzu.zzo().zzw(error, "OpenGmsgHandler.attributionReportingManager");
        } else if (this.kind == 7) {
            zzm.zzj("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.tertiary)));
        }
    }

    @Override
    public final void zza(boolean immersive, Context context, zzczd showListener) throws zzdit {
        boolean shown;
        try {
            int ordinal = ((AdFormat) this.tertiary).ordinal();
            // Uses AdFormat ordinals 1, 2 and 5 to pick the adapter call. Any other format counts
            // as not shown and throws below.
            shown = ordinal != 1 ? ordinal != 2 ? ordinal != 5 ? false : ((zzbsn) this.secondary).zzr(ObjectWrapper.wrap(context)) : ((zzbsn) this.secondary).zzt(ObjectWrapper.wrap(context)) : ((zzbsn) this.secondary).zzs(ObjectWrapper.wrap(context));
        } catch (Throwable error) {
            // Any adapter throwable, including errors, is wrapped so callers see only zzdit.
            throw new zzdit(error);
        }
        if (shown) {
            // The callback fires only when a delegate was supplied, the flag is off and the
            // config's zzZ is 2. A successful show returns either way.
            if (this.delegate != null && !((Boolean) zzba.zzc().zza(zzbdz.zzbw)).booleanValue() && ((zzffn) this.primary).zzZ == 2) {
                ((zzczi) this.delegate).zza();
            }
            return;
        }
        throw new zzdit("Adapter failed to show.");
    }

    public TaskDispatcher(int kind, Object primary, Object secondary, Object tertiary, Object delegate) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.delegate = delegate;
    }

    public TaskDispatcher(zzffn adConfig, zzbsn adapter, AdFormat adFormat) {
        this.kind = 9;
        this.delegate = null;
        this.primary = adConfig;
        this.secondary = adapter;
        this.tertiary = adFormat;
    }

    public TaskDispatcher(zzfhw first, zzcxx second, Executor executor) {
        this.kind = 10;
        this.primary = first;
        this.secondary = second;
        this.tertiary = executor;
    }

    /**
     * Same fields as the five-argument constructor but in a different order. The boolean only
     * tells the two signatures apart and is never stored.
     */
    public TaskDispatcher(Object delegate, Object primary, Object secondary, Object tertiary, int kind, boolean unused) {
        this.kind = kind;
        this.delegate = delegate;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The in-flight map starts empty, so the first request for any key goes to the network.
     */
    public TaskDispatcher(zzaqc dispatcher, BlockingQueue blockingQueue, zzaqh delivery) {
        this.kind = 4;
        this.primary = new HashMap();
        this.delegate = delivery;
        this.secondary = dispatcher;
        this.tertiary = blockingQueue;
    }

    public TaskDispatcher(h_2 callback) {
        this.kind = 2;
        this.delegate = callback;
        this.primary = new MessageQueue(14);
        // The Handler is bound to the main looper, so queued tile messages are handled on the main
        // thread whichever thread produced them.
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new h0_2(this, 2);
    }
}
