// Cut from app/premium/DelegatingAdapter.java: R8-merged library internals (kotlin-reflect, WorkManager, EmojiCompat, gms ads/measurement, Play billing), constructed by no app code; kept aside, not compiled.
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzbmf;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcez;
import com.google.android.gms.internal.ads.zzfcp;
import com.google.android.gms.internal.ads.zzfcq;
import com.google.android.gms.internal.ads.zzfvy;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import annotated.AnnotationWithTarget;
import annotations.AnnotationDeserializer;
import app.database.PlaylistMusicInsertAdapter;
import app.ui.listeners.AdCallbacks;
import appcompat.StyleableAttrs;
import builtins.ProtocolHolder;
import checks.Intrinsics;
import collections.CollectionsUtils;
import collections.EmptyList;
import context.ContextHolder;
import descriptors.ModuleDescriptor;
import descriptors.NotFoundClasses;
import deserialization.AnnotatedCallableKind;
import deserialization.AnnotationAndConstantLoader;
import deserialization.ProtoContainer;
import di.ContextModule;
import emoji.EmojiEditTextHelper;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;
import inject.Provider;
import messaging.MessageDisplayer;
import messaging.MessageRepository;
import messaging.MessageScheduler;
import metadata.ProtoAnnotation;
import metadata.ProtoClass;
import metadata.ProtoConstructor;
import metadata.ProtoEnumEntry;
import metadata.ProtoFunction;
import metadata.ProtoProperty;
import metadata.ProtoType;
import metadata.ProtoTypeParameter;
import metadata.ProtoValueParameter;
import model.WorkName;
import model.WorkNameDao;
import names.NameResolver;
import playcore.TaskServiceClient;
import playcore.ValueProvider;
import protobuf.GeneratedMessageLite;
import review.ReviewServiceClient;
import room.RoomDatabase;
import room.RoomSQLiteQuery;
import roomutil.DBUtil;
import serialization.SerializerExtensionProtocol;
import types.KotlinType;

/**
 * One class serves several unrelated interfaces through three fields. Each dedicated constructor
 * fixes typeId (7, 13, 3, 14 or 5) and fills target and delegate with the types its methods cast
 * to. The generic constructor accepts any typeId. Because every method casts target or delegate,
 * calling a method on an instance built for another purpose throws ClassCastException.
 */
public final class DelegatingAdapter implements OnCompleteListener, CustomEventNativeListener, WorkNameDao, zzfvy, zzcal,
        com.google.android.gms.internal.measurement.g_2, ValueProvider, AnnotationAndConstantLoader, Provider {
    // Selects which of the merged behaviours the switch-dispatched callbacks run
    public final int typeId;
    /**
     * Holds the object acted on or passed along as the source; the generic constructor fills it
     * from its second argument, callee.
     */
    public final Object target;
    /**
     * Holds the object calls are forwarded to or read from; the generic constructor fills it from
     * its first argument, callback.
     */
    public final Object delegate;

    /**
     * Used by onComplete for typeId 2. The completed task is not read; only the captured
     * completion source is removed, and holding the client's lock keeps the removal from
     * interleaving with other code that locks on it.
     */
    private final void removePendingTask(Task task) {
        TaskServiceClient client = (TaskServiceClient) target;
        TaskCompletionSource source = (TaskCompletionSource) this.delegate;
        synchronized (client.lock) {
            client.pendingTasks.remove(source);
            return;
        }
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * Reads the class-level annotation extension from the container's class proto and deserializes
     * each entry with the container's name resolver, keeping the proto's order. For example, two
     * stored annotations give a two-element ArrayList.
     */
    public ArrayList loadClassAnnotations(ProtoContainer.Class container) {
        Intrinsics.checkNotNullParameter(container, "container");
        GeneratedMessageLite.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> classAnnotation = ((ProtocolHolder) delegate).classAnnotation;
        List list = container.classProto.getExtension(classAnnotation);
        // A missing extension counts as an empty list, so the loop runs zero times and an empty
        // ArrayList is returned instead of null.
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(((AnnotationDeserializer) target).deserializeAnnotation(annotation, container.nameResolver));
        }
        return result;
    }

    @Override
    public List loadCallableAnnotations(ProtoContainer container, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        boolean isConstructor = proto instanceof ProtoConstructor;
        SerializerExtensionProtocol protocol = (ProtocolHolder) this.delegate;
        List list;
        if (isConstructor) {
            list = ((ProtoConstructor) proto).getExtension(protocol.constructorAnnotation);
        } else if (proto instanceof ProtoFunction) {
            list = ((ProtoFunction) proto).getExtension(protocol.functionAnnotation);
        } else {
            // Any other message type, such as an enum entry, ends the call with
            // IllegalStateException naming the proto.
            if (!(proto instanceof ProtoProperty)) {
                String message = "Unknown message: " + proto;
                throw new IllegalStateException(message.toString());
            }
            list = ((ProtoProperty) proto).getExtension(protocol.propertyAnnotation);
        }
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(new AnnotationWithTarget(((AnnotationDeserializer) target).deserializeAnnotation(annotation, container.nameResolver), null));
        }
        return result;
    }

    @Override
    public List loadValueParameterAnnotations(ProtoContainer container, GeneratedMessageLite.ExtendableMessage callableProto, AnnotatedCallableKind kind, int parameterIndex, ProtoValueParameter proto) {
        Intrinsics.checkNotNullParameter(callableProto, "callableProto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        List list = proto.getExtension(((ProtocolHolder) delegate).parameterAnnotation);
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(((AnnotationDeserializer) target).deserializeAnnotation(annotation, container.nameResolver));
        }
        return result;
    }

    @Override
    public Object loadPropertyConstant(ProtoContainer container, ProtoProperty proto, KotlinType expectedType) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        // When the lookup yields null the method returns null without calling resolveValue;
        // otherwise the stored value is resolved against expectedType using the container's name
        // resolver.
        ProtoAnnotation.Argument.Value value = (ProtoAnnotation.Argument.Value) com.google.android.play.core.appupdate.d_2.q(proto, ((ProtocolHolder) delegate).compileTimeValue);
        return value != null ? ((AnnotationDeserializer) target).resolveValue(expectedType, value, container.nameResolver) : null;
    }

    @Override
    public zzg e(zzap zzap) {
        zzg scope = ((zzg) target).zza();
        scope.zzf((String) delegate, zzap);
        return scope;
    }

    @Override
    public ArrayList loadTypeAnnotations(ProtoType proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        List list = proto.getExtension(((ProtocolHolder) delegate).typeAnnotation);
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(((AnnotationDeserializer) target).deserializeAnnotation(annotation, nameResolver));
        }
        return result;
    }

    @Override
    public void insert(WorkName workName) {
        RoomDatabase db = (WorkDatabase_Impl) target;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PlaylistMusicInsertAdapter) delegate).insert(workName);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object get() {
        MessageRepository repository = (MessageRepository) ((Provider) target).get();
        MessageScheduler scheduler = (MessageScheduler) ((Provider) delegate).get();
        return new MessageDisplayer(repository, scheduler);
    }

    @Override
    public List loadEnumEntryAnnotations(ProtoContainer.Class container, ProtoEnumEntry proto) {
        Intrinsics.checkNotNullParameter(container, "container");
        List list = proto.getExtension(((ProtocolHolder) delegate).enumEntryAnnotation);
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(((AnnotationDeserializer) target).deserializeAnnotation(annotation, container.nameResolver));
        }
        return result;
    }

    @Override
    public ArrayList loadTypeParameterAnnotations(ProtoTypeParameter proto, NameResolver nameResolver) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        List list = proto.getExtension(((ProtocolHolder) delegate).typeParameterAnnotation);
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList result = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(iterable, 10));
        for (ProtoAnnotation annotation : (Iterable<ProtoAnnotation>) iterable) {
            result.add(((AnnotationDeserializer) target).deserializeAnnotation(annotation, nameResolver));
        }
        return result;
    }

    @Override
    public List loadExtensionReceiverParameterAnnotations(ProtoContainer container, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(kind, "kind");
        return EmptyList.INSTANCE;
    }

    @Override
    public ArrayList getNamesForWorkSpecId(String workSpecId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        RoomDatabase db = (WorkDatabase_Impl) target;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        ArrayList list;
        try {
            // Capacity is set to the row count so the list does not grow while rows are read. A
            // null name column adds a null entry rather than skipping the row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the pooled query released even when reading throws, so the
            // query object goes back to its pool in every case.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * NumberKeyListener instances, including subclasses used for numeric input, are returned
     * unchanged. An EmojiKeyListener is not wrapped a second time, null stays null, and any other
     * listener is wrapped in a new EmojiKeyListener.
     */
    public KeyListener getKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((EmojiEditTextHelper) delegate).internalHelper.getClass();
            if (!(listener instanceof EmojiKeyListener)) {
                if (listener == null) {
                    listener = null;
                } else if (!(listener instanceof NumberKeyListener)) {
                    listener = new EmojiKeyListener(listener);
                }
            }
        }
        return listener;
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        // When the attribute is absent, enabled defaults to true. The TypedArray is recycled in
        // the finally block even if reading fails, and setEnabled runs only after the recycle.
        TypedArray array = ((EditText) target).getContext().obtainStyledAttributes(set, StyleableAttrs.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEnabled(enabled);
    }

    /**
     * A null connection stays null. A connection that is already an EmojiInputConnection is
     * returned as is. Anything else is wrapped with the helper's EditText and the given
     * EditorInfo.
     */
    public EmojiInputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.delegate;
        if (connection == null) {
            helper.getClass();
            connection = null;
        } else {
            EmojiEditTextHelper.HelperInternal internalHelper = helper.internalHelper;
            internalHelper.getClass();
            if (!(connection instanceof EmojiInputConnection)) {
                connection = new EmojiInputConnection(internalHelper.editText, connection, info);
            }
        }
        return (EmojiInputConnection) connection;
    }

    @Override
    public void onAdClicked() {
        zzbzr.zze("Custom event adapter called onAdClicked.");
        ((MediationNativeListener) delegate).onAdClicked((CustomEventAdapter) target);
    }

    @Override
    public void onAdClosed() {
        zzbzr.zze("Custom event adapter called onAdClosed.");
        ((MediationNativeListener) delegate).onAdClosed((CustomEventAdapter) target);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        zzbzr.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) delegate).onAdFailedToLoad((CustomEventAdapter) target, errorCode);
    }

    @Override
    public void onAdImpression() {
        zzbzr.zze("Custom event adapter called onAdImpression.");
        ((MediationNativeListener) delegate).onAdImpression((CustomEventAdapter) target);
    }

    @Override
    public void onAdLeftApplication() {
        zzbzr.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationNativeListener) delegate).onAdLeftApplication((CustomEventAdapter) target);
    }

    @Override
    public void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        zzbzr.zze("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) delegate).onAdLoaded((CustomEventAdapter) target, unifiedNativeAdMapper);
    }

    @Override
    public void onAdOpened() {
        zzbzr.zze("Custom event adapter called onAdOpened.");
        ((MediationNativeListener) delegate).onAdOpened((CustomEventAdapter) target);
    }

    @Override
    public void onComplete(Task task) {
        switch (typeId) {
            case 2:
                removePendingTask(task);
                return;
            default:
                {
                    ReviewServiceClient client = (ReviewServiceClient) target;
                    TaskCompletionSource source = (TaskCompletionSource) this.delegate;
                    synchronized (client.lock) {
                        client.pendingTasks.remove(source);
                        return;
                    }
                }
        }
        capping.b.c();
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it drops the watcher's init callback
     * from the shared emoji instance under its write lock, unlocking in finally, before storing
     * the new state. When enabling, it reprocesses the EditText's text using the current load
     * state.
     */
    public void setEnabled(boolean enabled) {
        EmojiTextWatcher watcher = ((EmojiEditTextHelper) delegate).internalHelper.textWatcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                androidx.emoji2.text.f_2 emojiCompat = androidx.emoji2.text.f_2.a();
                EmojiTextWatcher.InitCallbackImpl initCallback = watcher.initCallback;
                emojiCompat.getClass();
                com.zipoapps.premiumhelper.util.O_2.o(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emojiCompat.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.b.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                int loadState = androidx.emoji2.text.f_2.a().b();
                EmojiTextWatcher.processTextOnEnablingEvent(watcher.editText, loadState);
            }
        }
    }

    /**
     * Unregisters only while the receiver's flag is set and then clears the flag, so a second call
     * logs a message instead of calling unregisterReceiver again.
     */
    public void unregister() {
        com.android.billingclient.api.z_2 receiver = (com.android.billingclient.api.z_2) this.delegate;
        if (receiver.c) {
            com.android.billingclient.api.z_2 registeredReceiver = (com.android.billingclient.api.z_2) receiver.d.delegate;
            ((Context) target).unregisterReceiver(registeredReceiver);
            receiver.c = false;
        } else {
            zzb.zzj("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    @Override
    public Object provide() {
        Context context = (Context) ((ContextHolder) ((ContextModule) target).contextHolder).context;
        Object value = ((ValueProvider) delegate).provide();
        return new com.google.android.play.core.appupdate.i_2(context, (com.google.android.play.core.appupdate.j_2) value);
    }

    @Override
    public void zzb(Object obj) {
        switch (typeId) {
            case 9:
                ((zzcez) obj).zzau((String) target, (zzbij) this.delegate);
                return;
            default:
                {
                    Void result = (Void) obj;
                    synchronized ((zzfcq) this.delegate) {
                        zzfcq queue = (zzfcq) this.delegate;
                        queue.d = null;
                        queue.c.addFirst((zzfcp) target);
                        zzfcq current = (zzfcq) this.delegate;
                        if (current.e == 1) {
                            current.a();
                        }
                        return;
                    }
                }
        }
    }

    /**
     * The argument order is crossed: callback goes into delegate and callee into target. The
     * boolean is never read.
     */
    public DelegatingAdapter(Object callback, Object callee, int typeId, boolean unused) {
        this.typeId = typeId;
        this.target = callee;
        this.delegate = callback;
    }

    /**
     * target is assigned before the receiver is built, so this adapter already holds the context
     * when it is passed to the receiver's constructor.
     */
    public DelegatingAdapter(Context context, com.android.billingclient.api.n_2 purchasesListener, com.android.billingclient.api.o_2 alternativeListener) {
        this.typeId = 7;
        this.target = context;
        this.delegate = new com.android.billingclient.api.z_2(this, purchasesListener, alternativeListener);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzbzr.zze("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) delegate).onAdFailedToLoad((CustomEventAdapter) target, adError);
    }

    /**
     * typeId 13: the tracker built as delegate wraps the same application held in target.
     */
    public DelegatingAdapter(Application application) {
        this.typeId = 13;
        this.target = application;
        this.delegate = new ApplicationTracker(application);
    }

    @Override
    public void zza() {
        zzbmo error = new zzbmo("Unable to obtain a JavascriptEngine.");
        ((zzcaj) target).zze(error);
        ((zzbmf) delegate).zzb();
    }

    /**
     * typeId 3: the insert adapter is bound to the same database that insert() wraps in a
     * transaction.
     */
    public DelegatingAdapter(WorkDatabase_Impl db) {
        this.typeId = 3;
        this.target = db;
        this.delegate = new PlaylistMusicInsertAdapter(db, 2);
    }

    @Override
    public void zza(Throwable error) {
        switch (typeId) {
            case 9:
                return;
            default:
                synchronized ((zzfcq) delegate) {
                    ((zzfcq) delegate).d = null;
                    return;
                }
        }
    }

    /**
     * typeId 14: module and protocol are null-checked before any field is set, while
     * notFoundClasses goes to the deserializer unchecked.
     */
    public DelegatingAdapter(ModuleDescriptor module, NotFoundClasses notFoundClasses, ProtocolHolder protocol) {
        this.typeId = 14;
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.delegate = protocol;
        this.target = new AnnotationDeserializer(module, notFoundClasses);
    }

    /**
     * typeId 5: the emoji helper is built on the same EditText that loadFromAttributes reads its
     * styled attributes from.
     */
    public DelegatingAdapter(EditText editText) {
        this.typeId = 5;
        this.target = editText;
        this.delegate = new EmojiEditTextHelper(editText);
    }
}
