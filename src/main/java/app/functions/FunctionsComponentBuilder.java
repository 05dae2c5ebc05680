/*
 * One object plays several roles over the same seven untyped fields, and what each field holds
 * depends on the role in use. As FunctionsComponent.Builder, the setters fill the fields and
 * build() wires a FunctionsGraphImpl from them. As ComponentContainer, the fields hold sets of
 * declared keys plus a delegate container in appCheck. As zzdjh/zzcxw, the zz setters fill them
 * and zzh() assembles an x3_2. As zzffh and zzfdt, appCheck and auth hold zzhje suppliers. The
 * setters of one role overwrite fields that another role reads, and a role used on fields filled
 * for another fails on its casts.
 */
package app.functions;

import android.content.Context;

import com.google.android.gms.internal.ads.C3_2;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.zzcrj;
import com.google.android.gms.internal.ads.zzcvf;
import com.google.android.gms.internal.ads.zzcxd;
import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzcya;
import com.google.android.gms.internal.ads.zzdeh;
import com.google.android.gms.internal.ads.zzdjd;
import com.google.android.gms.internal.ads.zzdjh;
import com.google.android.gms.internal.ads.zzdji;
import com.google.android.gms.internal.ads.zzduv;
import com.google.android.gms.internal.ads.zzeko;
import com.google.android.gms.internal.ads.zzeoi;
import com.google.android.gms.internal.ads.zzfcl;
import com.google.android.gms.internal.ads.zzfdi;
import com.google.android.gms.internal.ads.zzfdt;
import com.google.android.gms.internal.ads.zzffe;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzffk;
import com.google.android.gms.internal.ads.zzfho;
import com.google.android.gms.internal.ads.zzhjd;
import com.google.android.gms.internal.ads.zzhje;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.Qualified;
import com.google.firebase.events.Publisher;
import com.google.firebase.functions.FirebaseContextProvider_Factory;
import com.google.firebase.functions.FirebaseFunctions_Factory;
import com.google.firebase.functions.FunctionsComponent;
import com.google.firebase.functions.FunctionsComponent_MainModule_BindProjectIdFactory;
import com.google.firebase.functions.FunctionsMultiResourceComponent_Factory;
import com.google.firebase.functions.FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl;
import com.google.firebase.functions.dagger.internal.DoubleCheck;
import com.google.firebase.functions.dagger.internal.InstanceFactory;
import com.google.firebase.functions.dagger.internal.Preconditions;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class FunctionsComponentBuilder implements ComponentContainer, FunctionsComponent.Builder, zzdjh, zzffh {
    // zzfdt's zza() differs from zzffh's only by its return type, so this class serves it through zza_4.
    public final zzfdt zzfdtView = this::zza_4;

    /**
     * Builder role: the application Context. Container role: the keys get() may serve. zzh(): the
     * C3_2 passed as x3_2's first argument.
     */
    public Object applicationContext;
    /**
     * Builder role: the FirebaseOptions. Container role: the keys getProvider may serve. zz role:
     * the zzfdi set by zzb(zzfdi).
     */
    public Object firebaseOptions;
    /**
     * Builder role: the lite Executor. Container role: the keys getDeferred may serve. zz role:
     * the zzfcl set by zza(zzfcl).
     */
    public Object liteExecutor;
    /**
     * Builder role: the UI Executor. Container role: the keys setOf may serve. zz role: the zzdeh
     * set by zze.
     */
    public Object uiExecutor;
    /**
     * Builder role: the auth Provider. Container role: the keys setOfProvider may serve. zz role:
     * the zzcya set by zzf. zzffh role: the zzhje read by zzb().
     */
    public Object auth;
    /**
     * Builder role: the iid Provider. Container role: the Set handed to EventPublisher when a
     * Publisher is requested. zz role: the zzdjd set by zzd.
     */
    public Object iid;
    /**
     * Builder role: the app check Deferred. Container role: the delegate every permitted lookup is
     * forwarded to. zz role: the zzcrj set by zzc. zzffh role: the zzhje read by zza() and
     * zza_4().
     */
    public Object appCheck;

    @Override public injection.FunctionsGraph build() {
        // All seven inputs are checked before any provider is made, so a forgotten setter fails
        // here rather than later when the graph is used.
        Preconditions.checkBuilderRequirement((Context)applicationContext, Context.class);
        Preconditions.checkBuilderRequirement((FirebaseOptions)firebaseOptions, FirebaseOptions.class);
        Preconditions.checkBuilderRequirement((Executor)liteExecutor, Executor.class);
        Preconditions.checkBuilderRequirement((Executor)uiExecutor, Executor.class);
        Preconditions.checkBuilderRequirement((Provider)auth, Provider.class);
        Preconditions.checkBuilderRequirement((Provider)iid, Provider.class);
        Preconditions.checkBuilderRequirement((Deferred)appCheck, Deferred.class);

        Context applicationContext = (Context)this.applicationContext;
        FirebaseOptions firebaseOptions = (FirebaseOptions)this.firebaseOptions;
        Executor liteExecutor = (Executor)this.liteExecutor;
        Executor uiExecutor = (Executor)this.uiExecutor;
        Provider auth = (Provider)this.auth;
        Provider iid = (Provider)this.iid;
        Deferred appCheck = (Deferred)this.appCheck;
        injection.FunctionsGraphImpl module = new injection.FunctionsGraphImpl();
        module.applicationContextProvider = InstanceFactory.create(applicationContext);
        module.firebaseOptionsProvider = InstanceFactory.create(firebaseOptions);
        // The project id provider is derived from the options provider, so it has to be created
        // after it.
        module.projectIdProvider = FunctionsComponent_MainModule_BindProjectIdFactory.create(module.firebaseOptionsProvider);
        module.authProvider = InstanceFactory.create(auth);
        module.iidProvider = InstanceFactory.create(iid);
        module.appCheckProvider = InstanceFactory.create(appCheck);
        module.liteExecutorProvider = InstanceFactory.create(liteExecutor);
        // DoubleCheck makes the context provider build one instance and reuse it for every
        // FirebaseFunctions the graph creates.
        module.contextProvider = DoubleCheck.provider(FirebaseContextProvider_Factory.create(module.authProvider, module.iidProvider, module.appCheckProvider, module.liteExecutorProvider));
        module.uiExecutorProvider = InstanceFactory.create(uiExecutor);
        // This needs the context, project id, context provider and both executor providers, so all
        // of them must already be assigned above.
        module.functionsFactory = FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl.create(
                FirebaseFunctions_Factory.create(module.applicationContextProvider, module.projectIdProvider, module.contextProvider, module.liteExecutorProvider, module.uiExecutorProvider));
        module.multiResourceComponentProvider = DoubleCheck.provider(FunctionsMultiResourceComponent_Factory.create(module.functionsFactory));
        return module;
    }

    @Override public Object get(Class cls) {
        // A class outside the declared set throws DependencyException naming it, even if the
        // delegate could supply it.
        if (!((Set)this.applicationContext).contains(Qualified.unqualified(cls))) {
            throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        } else {
            Object instance = ((ComponentContainer)this.appCheck).get(cls);
            // A Publisher is wrapped in EventPublisher together with the set in iid; every other
            // type is returned as the delegate gave it.
            if (!cls.equals(Publisher.class)) {
                return instance;
            } else {
                return new EventPublisher((Set)this.iid, (Publisher)instance);
            }
        }
    }
    /**
     * The Class overloads wrap the class as an unqualified key and go through the Qualified
     * versions, so the same declared-key checks apply.
     */
    @Override public Deferred getDeferred(Class cls) {
        return getDeferred(Qualified.unqualified(cls));
    }
    @Override public Provider getProvider(Class cls) {
        return getProvider(Qualified.unqualified(cls));
    }
    @Override public FunctionsComponent.Builder setAppCheck(Deferred deferred) {
        // Each Firebase-role setter rejects null at once through checkNotNull and returns this for
        // chaining.
        this.appCheck = Preconditions.checkNotNull(deferred);
        return this;
    }
    @Override public FunctionsComponent.Builder setApplicationContext(Context context) {
        this.applicationContext = Preconditions.checkNotNull(context);
        return this;
    }
    @Override public FunctionsComponent.Builder setAuth(Provider provider) {
        this.auth = Preconditions.checkNotNull(provider);
        return this;
    }
    @Override public FunctionsComponent.Builder setFirebaseOptions(FirebaseOptions options) {
        this.firebaseOptions = Preconditions.checkNotNull(options);
        return this;
    }
    @Override public FunctionsComponent.Builder setIid(Provider provider) {
        this.iid = Preconditions.checkNotNull(provider);
        return this;
    }
    @Override public FunctionsComponent.Builder setLiteExecutor(Executor executor) {
        this.liteExecutor = Preconditions.checkNotNull(executor);
        return this;
    }
    @Override public Set setOf(Class cls) {
        return ContainerDefaults.setOf(this, cls);
    }
    @Override public Provider setOfProvider(Class cls) {
        return setOfProvider(Qualified.unqualified(cls));
    }
    @Override public FunctionsComponent.Builder setUiExecutor(Executor executor) {
        this.uiExecutor = Preconditions.checkNotNull(executor);
        return this;
    }
    /**
     * The zz setters store their argument without a null check and return this for chaining.
     */
    @Override public zzcxw zza(zzfcl liteExecutor) {
        this.liteExecutor = liteExecutor;
        return this;
    }
    @Override public zzcxw zzb(zzfdi firebaseOptions) {
        this.firebaseOptions = firebaseOptions;
        return this;
    }
    @Override public zzdjh zzc(zzcrj appCheck) {
        this.appCheck = appCheck;
        return this;
    }
    @Override public zzdjh zzd(zzdjd iid) {
        this.iid = iid;
        return this;
    }
    @Override public zzdjh zze(zzdeh uiExecutor) {
        this.uiExecutor = uiExecutor;
        return this;
    }
    @Override public zzdjh zzf(zzcya auth) {
        this.auth = auth;
        return this;
    }
    /**
     * Only uiExecutor, auth, iid and appCheck go through zzhjd.zzc first. New zzcvf, zzfho, zzcxd
     * and zzduv objects and zzeko.zza() fill the remaining x3_2 arguments.
     */
    @Override public zzdji zzh() {
        zzhjd.zzc((zzdeh)this.uiExecutor, zzdeh.class);
        zzhjd.zzc((zzcya)this.auth, zzcya.class);
        zzhjd.zzc((zzdjd)this.iid, zzdjd.class);
        zzhjd.zzc((zzcrj)this.appCheck, zzcrj.class);
        return new x3_2((C3_2)this.applicationContext,
                (zzcrj)this.appCheck, (zzdjd)this.iid,
                new zzcvf(), new zzfho(), new zzcxd(), new zzduv(),
                (zzdeh)this.uiExecutor, (zzcya)this.auth, zzeko.zza(), (zzfdi)this.firebaseOptions, (zzfcl)this.liteExecutor);
    }

    @Override
    public Deferred getDeferred(Qualified qualified) {
        // Each lookup kind has its own declared set: Deferred keys in liteExecutor, Provider keys
        // in firebaseOptions, direct keys in applicationContext, Set keys in uiExecutor and
        // Provider-of-Set keys in auth.
        if (!((Set)this.liteExecutor).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
        }
        return ((ComponentContainer)this.appCheck).getDeferred(qualified);
    }

    @Override
    public Provider getProvider(Qualified qualified) {
        if (!((Set)this.firebaseOptions).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
        }
        return ((ComponentContainer)this.appCheck).getProvider(qualified);
    }

    @Override
    public Object get(Qualified qualified) {
        // Unlike get(Class), this overload never wraps a Publisher in EventPublisher.
        if (!((Set)this.applicationContext).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
        }
        return ((ComponentContainer)this.appCheck).get(qualified);
    }
    @Override public Set setOf(Qualified qualified) {
        if (!((Set)this.uiExecutor).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
        }
        return ((ComponentContainer)this.appCheck).setOf(qualified);
    }
    @Override public Provider setOfProvider(Qualified qualified) {
        if (!((Set)this.auth).contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.");
        }
        return ((ComponentContainer)this.appCheck).setOfProvider(qualified);
    }

    /**
     * Serves the zzfdt view through zzfdtView; it reads the same supplier as zza() and differs
     * only in the cast applied to its result.
     */
    public zzeoi zza_4() {
        return (zzeoi)((zzhje)this.appCheck).zzb();
    }
    @Override public zzffk zzb() {
        return (zzffk)((zzhje)this.auth).zzb();
    }
    @Override public zzffe zza() {
        return (zzffe)((zzhje)this.appCheck).zzb();
    }
}
