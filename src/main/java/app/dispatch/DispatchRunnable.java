/*
 * Packs one of many small deferred actions into a single Runnable. Each constructor overload fixes
 * `kind` and stores its two arguments in `first` and `second`. `run()` switches on `kind`, casts
 * the pair back to the types that overload took, and performs the matching action. The actions
 * include player message delivery, renderer listener callbacks, ad event forwarding, remote calls
 * that log `RemoteException`, a length-prefixed byte pipe, mediation adapter initialization,
 * native attribution and media view setup, and passing a future's outcome to a callback. Nothing
 * is checked at construction, so every type contract is enforced only by the casts in `run()`.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.PlayerMessage;
import androidx.media2.exoplayer.external.decoder.DecoderCounters;
import androidx.media2.exoplayer.external.e_2;
import androidx.media2.exoplayer.external.util.EventDispatcher;

import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.hc_2;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.s3_2;
import com.google.android.gms.internal.ads.sc_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.xd_2;
import com.google.android.gms.internal.ads.yb_2;
import com.google.android.gms.internal.ads.zb_2;
import com.google.android.gms.internal.ads.zq;
import com.google.android.gms.internal.ads.zzaau;
import com.google.android.gms.internal.ads.zzady;
import com.google.android.gms.internal.ads.zzaeh;
import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbim;
import com.google.android.gms.internal.ads.zzccx;
import com.google.android.gms.internal.ads.zzctg;
import com.google.android.gms.internal.ads.zzczo;
import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzvg;

import events.EventQueue;
import model.ErrorInfo;
import render.RendererEvents;
import services.ServiceRegistry;
import util.ErrorLogger;
import util.Marker;
import widget.ContainerLayout;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import ads.internal.ActiveViewUpdater;
import ads.internal.AdEventForwarder;
import ads.internal.AdEventRelay;
import ads.internal.AdEventSource;
import ads.internal.AdViewController;
import ads.internal.AdViewHost;
import ads.internal.AdViewOwner;
import ads.internal.AdapterCallException;
import ads.internal.AdapterEntry;
import ads.internal.DescriptionBuilder;
import ads.internal.DestroyableAdView;
import ads.internal.ErrorConverter;
import ads.internal.EventReceiver;
import ads.internal.FailableFuture;
import ads.internal.FirstForwardToken;
import ads.internal.FlagConfig;
import ads.internal.Flags;
import ads.internal.LoadCallback;
import ads.internal.LoadErrorListener;
import ads.internal.LoadedAd;
import ads.internal.LoadedAdFuture;
import ads.internal.NativeAdAssets;
import ads.internal.NativeAdRenderer;
import ads.internal.NativeViewBinder;
import ads.internal.PlayerListenerHolder;
import ads.internal.ResultProvider;
import ads.internal.SecondForwardToken;
import ads.internal.ThirdForwardToken;
import ads.internal.UiRunner;
import ads.internal.VideoControllerBinder;
import ads.internal.VideoEventReceiver;
import ads.internal.VideoPlayerAdapter;
import ads.internal.VideoPlayerCallback;

import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@link #kind}, on two captured values. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in `run()` and `toString()`. It is set only by the constructor overload
     * used, so each value implies fixed types for `first` and `second`.
     */
    public final int kind;
    /**
     * Held as `Object` and cast back in `run()`. For most kinds this is the acting object, but
     * kinds 7, 27, 28 and 29 store the payload here instead: the error, format, `IOException` or
     * item.
     */
    public final Object first;
    /**
     * For kinds 7, 27, 28 and 29 this holds the receiving object (target, holder, loader or queue)
     * rather than the payload.
     */
    public final Object second;

    /**
     * Kind 0 stores the player first and the message second; `run()` hands the message to the
     * player's `b`.
     */
    public DispatchRunnable(final e_2 player, final PlayerMessage message) {
        this.kind = 0;
        this.first = player;
        this.second = message;
    }

    @Override
    public void run() {
        // Each case casts `first` and `second` to the types its constructor stored. A mismatch
        // surfaces here as a `ClassCastException`, not at construction time.
        switch (this.kind) {
            case 0: {
                final e_2 player = (e_2) this.first;
                final PlayerMessage message = (PlayerMessage) this.second;
                try {
                    player.b(message);
                    return;
                } catch (ExoPlaybackException e) {
                    // `run()` cannot throw checked exceptions, so the failure is logged under the
                    // player's tag and rethrown unchecked. That ends this run with an exception on
                    // whatever thread executes it.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                final RendererEvents.Dispatcher dispatcher = (RendererEvents.Dispatcher) this.first;
                final Format format = (Format) this.second;
                // The audio format reaches the dispatcher's listener on the thread that runs this
                // task.
                dispatcher.listener.onAudioInputFormatChanged(format);
                return;
            }
            case 2: {
                final EventQueue.Entry entry = (EventQueue.Entry) this.first;
                final EventDispatcher.Event listener = (EventDispatcher.Event) this.second;
                // A cancelled entry is skipped, so an event queued before cancellation is dropped
                // instead of being delivered late.
                if (!entry.cancelled) {
                    listener.sendTo(entry.value);
                }
                return;
            }
            case 3: {
                final androidx.media2.exoplayer.external.video.d_2.a_2 dispatcher =
                        (androidx.media2.exoplayer.external.video.d_2.a_2) this.first;
                final Format format = (Format) this.second;
                // Kinds 3 and 4 share the dispatcher type. The constructor overload (`Format` or
                // `DecoderCounters`) decides which listener method runs.
                dispatcher.b.onVideoInputFormatChanged(format);
                return;
            }
            case 4: {
                final androidx.media2.exoplayer.external.video.d_2.a_2 dispatcher =
                        (androidx.media2.exoplayer.external.video.d_2.a_2) this.first;
                final DecoderCounters stats = (DecoderCounters) this.second;
                // Makes the latest counter values visible before they are handed on
                synchronized (stats) {}
                // The same counters object is passed on as stored, after the empty lock block
                // above.
                dispatcher.b.onVideoDisabled(stats);
                return;
            }
            case 6: {
                final AdViewController controller = (AdViewController) this.first;
                final DestroyableAdView view = (DestroyableAdView) this.second;
                ((AdViewOwner) controller.owner).listener.onViewReleased(view);
                view.destroy();
                return;
            }
            case 7:
                // The `ErrorInfo` is converted and sent through `q0` on the target's `b`. A
                // `RemoteException` is logged as a warning and swallowed, so this kind never
                // throws for that failure.
                try {
                    ((i2_2) ((u1_2) this.second).b).q0(ErrorConverter.convert((ErrorInfo) this.first));
                } catch (RemoteException e) {
                    ErrorLogger.logWarning("#007 Could not call remote method.", e);
                }
                return;
            case 8: {
                final OutputStream out = (OutputStream) this.first;
                final byte[] data = (byte[]) this.second;
                DataOutputStream stream = null;
                try {
                    // Writes a 4-byte big-endian length prefix followed by the raw bytes, so a
                    // reader can learn the size first. For example, a 10-byte array puts 14 bytes
                    // on the stream, the first four holding 10.
                    stream = new DataOutputStream(out);
                    stream.writeInt(data.length);
                    stream.write(data);
                } catch (IOException e) {
                    // Write failures are logged and also reported through the environment's
                    // reporter with a fixed location tag. They are not rethrown.
                    ErrorLogger.logError("Error transporting the ad response", e);
                    final m5_2 environment = ServiceRegistry.INSTANCE.environment;
                    s3_2.d(environment.e, environment.f).a(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // The pipe is closed in every outcome. If the wrapper was never created, `out`
                    // is closed directly; otherwise closing the `DataOutputStream` also closes
                    // `out`. Close failures are ignored, and a non-IO exception such as a null
                    // `data` still propagates after this block runs.
                    if (stream == null) {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            case 9: {
                final VideoPlayerAdapter adapter = (VideoPlayerAdapter) this.first;
                final String message = (String) this.second;
                // With no listener set the message is dropped; otherwise it goes to `k` together
                // with a fixed title.
                final w5_2 listener = adapter.listener;
                if (listener != null) {
                    ((x5_2) listener).k("ExoPlayerAdapter error", message);
                }
                return;
            }
            case 10:
                ((VideoEventReceiver) this.first).sendEvent("onGcacheInfoEvent", (Map) this.second);
                return;
            case 11: {
                final zzbev view = (zzbev) this.first;
                final Map params = (Map) this.second;
                // Passes the map through the view's `a` under the `pubVideoCmd` name.
                view.a.s("pubVideoCmd", params);
                return;
            }
            case 12: {
                final zzbim initializer = (zzbim) this.first;
                final Runnable onInitialized = (Runnable) this.second;
                // Throws unless called on the main thread, so this task has to be posted to the
                // main looper.
                com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
                final Map<String, e2_2> adapterConfigs =
                        ((n_2) ServiceRegistry.INSTANCE.environment.e()).e().d;
                // With no adapter configuration there is nothing to initialize, and
                // `onInitialized` does not run either.
                if (adapterConfigs == null || adapterConfigs.isEmpty()) {
                    return;
                }
                if (onInitialized != null) {
                    try {
                        // The hook runs before any adapter work. If it throws, the whole
                        // initialization is abandoned silently.
                        onInitialized.run();
                    } catch (Throwable e) {
                        return;
                    }
                }
                // Initialization also stops when the value reached through `c_4.b` is null.
                if (initializer.c_4.b.get() == null) {
                    return;
                }
                // Groups `g` values under each string listed in an entry's `a`. Every listed
                // string becomes a key even when `g` is null, so a key can map to an empty list.
                // For example, entries {a=[X,Y], g="p"} and {a=[X], g=null} give X→[p] and Y→[p].
                final HashMap<String, List<String>> map = new HashMap<>();
                for (final e2_2 config : adapterConfigs.values()) {
                    for (final c2_2 entry : config.a) {
                        final String g = entry.g;
                        for (final String s : entry.a) {
                            if (!map.containsKey(s)) {
                                map.put(s, new ArrayList<>());
                            }
                            if (g != null) {
                                map.get(s).add(g);
                            }
                        }
                    }
                }
                // A single empty options object is shared by every lookup in the loop below.
                final JSONObject options = new JSONObject();
                for (final Map.Entry<String, List<String>> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    try {
                        // Keys for which `d.a` returns no adapter entry are skipped without
                        // further calls.
                        final AdapterEntry adapterEntry = initializer.d.a(key, options);
                        if (adapterEntry == null) {
                            continue;
                        }
                        final hc_2 adapter = (hc_2) adapterEntry.adapter;
                        boolean initialized;
                        // Any throwable from the adapter's `isInitialized`, `Q3` or `H4` is
                        // wrapped as `AdapterCallException`. It is caught at the end of this
                        // iteration, so one failing adapter does not stop the remaining keys.
                        try {
                            initialized = adapter.a.isInitialized();
                        } catch (Throwable e) {
                            throw new AdapterCallException(e);
                        }
                        // Already-initialized adapters are left alone. Others proceed only when
                        // `Q3` returns true, otherwise the key is skipped.
                        if (!initialized) {
                            boolean supported;
                            try {
                                supported = adapter.a.Q3();
                            } catch (Throwable e) {
                                throw new AdapterCallException(e);
                            }
                            if (!supported) {
                                continue;
                            }
                            final zzctg callback = (zzctg) adapterEntry.callback;
                            final List<String> value = entry.getValue();
                            final Context context = initializer.a;
                            try {
                                // `H4` receives the wrapped initializer context, the entry's
                                // callback and the `g` list collected for this key.
                                adapter.a.H4(ObjectWrapper.wrap(context), callback, value);
                            } catch (Throwable e) {
                                throw new AdapterCallException(e);
                            }
                            final String s = String.valueOf(key);
                            if (s.length() != 0) {
                                "Initialized rewarded video mediation adapter ".concat(s);
                            }
                        }
                    } catch (AdapterCallException e) {
                        final int length = String.valueOf(key).length() + 56;
                        new StringBuilder(length);
                    }
                }
                return;
            }
            case 13: {
                final ActiveViewUpdater updater = (ActiveViewUpdater) this.first;
                final JSONObject json = (JSONObject) this.second;
                // Sends the JSON under a fixed message name through the updater's channel.
                updater.channel.sendMessage("AFMA_updateActiveView", json);
                return;
            }
            case 14: {
                final UiRunner runner = (UiRunner) this.first;
                final Runnable task = (Runnable) this.second;
                try {
                    // Tries to post the wrapped task to the service. When `post` reports false or
                    // the remote call fails, the task runs right here on the current thread
                    // instead.
                    if (!runner.service.post(ObjectWrapper.wrap(task))) {
                        task.run();
                    }
                } catch (RemoteException e) {
                    task.run();
                }
                return;
            }
            case 15:
                ((NativeAdRenderer) this.first).render((AdViewHost) this.second);
                return;
            case 16: {
                final NativeViewBinder binder = (NativeViewBinder) this.first;
                final AdViewHost host = (AdViewHost) this.second;
                ViewGroup container = null;
                // The container lookup runs only when settings allow a custom or fallback
                // container. The first of the two asset ids that resolves to a `ViewGroup` wins.
                if (binder.settings.hasCustomContainer() || binder.settings.hasFallbackContainer()) {
                    final String[] containerIds = {"1098", "3011"};
                    for (int i = 0; i < 2; i++) {
                        final View view = host.findAssetView(containerIds[i]);
                        if (view != null && view instanceof ViewGroup) {
                            container = (ViewGroup) view;
                            break;
                        }
                    }
                }
                // `hasContainer` decides both whether the layout params get positioned and where
                // the attribution view is attached below.
                final boolean hasContainer = container != null;
                final Context hostContext = host.getContainerView().getContext();
                // -2 is `WRAP_CONTENT` for both dimensions. The params receive a position only on
                // paths with no container.
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                final NativeAdAssets assets = binder.assets;
                View existing;
                // Reads the attribution view under the assets' monitor. The view actually used
                // comes from the second locked read below, so it can differ if it was replaced in
                // between.
                synchronized (assets) {
                    existing = assets.attributionView;
                }
                View attributionView;
                // Three cases: reuse the existing view, build a new `r_2` from `zzady` attribution
                // info, or show no attribution view at all.
                if (existing != null) {
                    final NativeAdAssets current = binder.assets;
                    synchronized (current) {
                        attributionView = current.attributionView;
                    }
                    final zzaeh attributionOptions = binder.attributionOptions;
                    // An existing view is repositioned only when attribution options exist and
                    // there is no container to hold it.
                    if (attributionOptions != null && !hasContainer) {
                        NativeViewBinder.applyPosition(params, attributionOptions.e);
                        attributionView.setLayoutParams(params);
                    }
                } else if (!(binder.assets.getAttributionInfo() instanceof zzady)) {
                    attributionView = null;
                } else {
                    final zzady attributionInfo = (zzady) binder.assets.getAttributionInfo();
                    if (!hasContainer) {
                        NativeViewBinder.applyPosition(params, attributionInfo.h);
                    }
                    attributionView = new r_2(hostContext, attributionInfo, params);
                    // The new view's content description comes from the `attributionDescription`
                    // flag value.
                    attributionView.setContentDescription(FlagConfig.INSTANCE.values.get(Flags.attributionDescription));
                }
                if (attributionView != null) {
                    // A View can have only one parent, so it is detached from any current parent
                    // first; adding it while still attached would throw.
                    if (attributionView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) attributionView.getParent()).removeView(attributionView);
                    }
                    // In a container it replaces all existing children. Otherwise it is wrapped in
                    // a full-size layout (-1 is `MATCH_PARENT`) that is added to the host's
                    // overlay, and is left unattached when the host has no overlay.
                    if (hasContainer) {
                        container.removeAllViews();
                        container.addView(attributionView);
                    } else {
                        final RelativeLayout layout = new ContainerLayout(host.getContainerView().getContext());
                        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        layout.addView(attributionView);
                        final FrameLayout overlay = host.getOverlayLayout();
                        if (overlay != null) {
                            overlay.addView(layout);
                        }
                    }
                    // The view is registered under the host's attribution key whichever path
                    // attached it, including when there was no overlay.
                    host.registerAssetView(host.getAttributionKey(), attributionView, true);
                }
                ViewGroup mediaContainer = null;
                // Picks as the media container the first id in `zzccx.o` whose view is a
                // `ViewGroup`. It stays null when none match.
                for (final String id : zzccx.o) {
                    final View view = host.findAssetView(id);
                    if (view instanceof ViewGroup) {
                        mediaContainer = (ViewGroup) view;
                        break;
                    }
                }
                // The setup task is queued on the binder's executor even when no media container
                // was found.
                binder.executor.execute(new ContainerSetupTask(binder, mediaContainer));
                if (mediaContainer != null) {
                    // If the binder can render into the container, the renderer (when present) is
                    // handed a `q3_2` built from binder, host and container. Otherwise the
                    // container is cleared and a static image is shown.
                    if (binder.canRenderInto(mediaContainer)) {
                        if (binder.assets.getRenderer() != null) {
                            binder.assets.getRenderer().b0(new q3_2(binder, host, mediaContainer));
                        }
                    } else {
                        mediaContainer.removeAllViews();
                        final View containerView = host.getContainerView();
                        // Without a host container view there is no context for the `ImageView`,
                        // and the cleared container stays empty.
                        final Context context = containerView != null ? containerView.getContext() : null;
                        if (context != null) {
                            IObjectWrapper wrapper;
                            try {
                                // A flag chooses between the image provider reference and the
                                // assets' image source. A missing source, a null wrapper or a
                                // `RemoteException` ends the task here and leaves the cleared
                                // container empty; this is the last step, so nothing else is
                                // skipped.
                                if (FlagConfig.INSTANCE.values.get(Flags.useImageProvider).booleanValue()) {
                                    final u_2 provider = binder.imageProvider.get();
                                    if (provider == null) {
                                        return;
                                    }
                                    wrapper = provider.k6();
                                } else {
                                    final w_2 source = binder.assets.getImageSource();
                                    if (source == null) {
                                        return;
                                    }
                                    wrapper = source.Z9();
                                }
                            } catch (RemoteException e) {
                                return;
                            }
                            if (wrapper == null) {
                                return;
                            }
                            final Drawable drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
                            if (drawable != null) {
                                final ImageView imageView = new ImageView(context);
                                imageView.setImageDrawable(drawable);
                                final IObjectWrapper scaleTypeWrapper = host.getScaleTypeWrapper();
                                // The host's scale type is used only when it is supplied and the
                                // flag allows it; otherwise the image is centred inside.
                                if (scaleTypeWrapper != null
                                        && FlagConfig.INSTANCE.values.get(Flags.useProvidedScaleType).booleanValue()) {
                                    imageView.setScaleType((ImageView.ScaleType) ObjectWrapper.unwrap(scaleTypeWrapper));
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                                // The image fills the media container in both directions.
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                mediaContainer.addView(imageView);
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                final ResultProvider provider = (ResultProvider) this.first;
                final k1_2 target = (k1_2) this.second;
                try {
                    // Delivers the provider's result through `Q8`. A `RemoteException` is logged
                    // with an empty message and not rethrown.
                    target.Q8(provider.getResult());
                } catch (RemoteException e) {
                    ErrorLogger.logError("", e);
                }
                return;
            }
            case 18: {
                final u5_2 result = (u5_2) this.second;
                // Only the second value is used here. A non-empty `f` from the environment goes to
                // `b`, while an empty or null value (`TextUtils.isEmpty` treats null as empty)
                // goes to `c` as a bare `Exception`.
                final String value = ((n_2) ServiceRegistry.INSTANCE.environment.e()).e().f;
                if (!TextUtils.isEmpty(value)) {
                    result.b(value);
                } else {
                    result.c(new Exception());
                }
                return;
            }
            case 19: {
                final VideoControllerBinder binder = (VideoControllerBinder) this.first;
                final h6_2 ad = (h6_2) this.second;
                // `V()` is called first. Video options are then applied to the ad's view only when
                // both the options and the view are non-null.
                ad.V();
                final zzbev view = ad.f();
                final zzaau videoOptions = binder.config.videoOptions;
                if (videoOptions != null && view != null) {
                    view.qa(videoOptions);
                }
                return;
            }
            case 20: {
                final q3_2 source = (q3_2) this.first;
                final zzvg event = (zzvg) this.second;
                ((AdEventForwarder) ((cb_2) source.d).d.d).forward(event);
                return;
            }
            case 21: {
                final zzczo loader = (zzczo) this.first;
                final LoadedAd[] results = (LoadedAd[]) this.second;
                // Only the first slot of the array is read; a null there means nothing is queued.
                if (results[0] != null) {
                    final gc_2 queue = loader.f;
                    final LoadedAdFuture future = hf.l(results[0]);
                    // The value from `hf.l` is pushed onto the front of the loader's deque, ahead
                    // of existing entries, while holding the deque owner's lock.
                    synchronized (queue) {
                        queue.a.addFirst(future);
                    }
                }
                return;
            }
            case 22: {
                final q3_2 source = (q3_2) this.first;
                final zzvg event = (zzvg) this.second;
                ((mb_2) source.d).d.K(event);
                return;
            }
            case 23: {
                final q3_2 source = (q3_2) this.first;
                final zzvg event = (zzvg) this.second;
                ((yb_2) source.d).d.K(event);
                return;
            }
            case 24: {
                final q3_2 source = (q3_2) this.first;
                final zzvg event = (zzvg) this.second;
                ((zb_2) source.d).d.K(event);
                return;
            }
            case 25: {
                final AdEventSource source = (AdEventSource) this.first;
                final sc_2 event = (sc_2) this.second;
                ((AdEventRelay) source.relay).target.deliver(event);
                return;
            }
            case 26: {
                final Future future = (Future) this.first;
                final if_ callback = (if_) this.second;
                // A `FailableFuture` that already records a failure reports it at once, without
                // calling `hf.h`.
                if (future instanceof FailableFuture) {
                    final Throwable failure = ((FailableFuture) future).getFailure();
                    if (failure != null) {
                        callback.u(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // An `ExecutionException` is unwrapped so `u` receives the task's own cause,
                    // while runtime exceptions and errors are passed as they are. Only when
                    // nothing is thrown does `a` receive the result.
                    result = hf.h(future);
                } catch (ExecutionException e) {
                    callback.u(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.u(e);
                    return;
                }
                callback.a(result);
                return;
            }
            case 27: {
                final VideoPlayerCallback callback =
                        (VideoPlayerCallback) ((PlayerListenerHolder) this.second).callback;
                final zzht format = (zzht) this.first;
                final EventReceiver receiver = (VideoEventReceiver) ((c6_2) callback).j.get();
                // The map is built and sent only when the flag is on and both receiver and format
                // are present. It carries the format's `e`, `f` and `c_4` fields under the two
                // mime keys and the codec key.
                if (FlagConfig.INSTANCE.values.get(Flags.reportAudioMetadata).booleanValue()
                        && receiver != null && format != null) {
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("audioMime", format.e);
                    map.put("audioSampleMime", format.f);
                    map.put("audioCodec", format.c_4);
                    receiver.sendEvent("onMetadataEvent", map);
                }
                return;
            }
            case 28: {
                final LoadCallback owner = ((br) this.second).e;
                final IOException error = (IOException) this.first;
                // The `IOException` is reported as `onLoadError` only when the owner has a
                // listener set.
                final LoadErrorListener listener = ((c6_2) owner).k;
                if (listener != null) {
                    listener.reportError("onLoadError", error);
                }
                return;
            }
            default:
                // Kind 29 has no case of its own and lands here, putting the item into the queue's
                // `b`. If interrupted, the thread's interrupt flag is restored so code further up
                // can still see it.
                try {
                    ((zq) this.second).b.put((com.google.android.gms.internal.ads.d_2) this.first);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 26 gets a custom description: the class's simple name followed by the
        // callback, linked as a new node after the builder's tail. Every other kind uses
        // `Object.toString()`.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 26: {
                final DescriptionBuilder builder = new DescriptionBuilder(DispatchRunnable.class.getSimpleName(), (Marker) null);
                final if_ callback = (if_) this.second;
                final xd_2 nodeHead = new xd_2(null);
                ((xd_2) builder.tail).b = nodeHead;
                builder.tail = nodeHead;
                nodeHead.a = callback;
                return builder.toString();
            }
        }
    }

    /**
     * Kind 3 pairs the video dispatcher with a `Format`; compare kind 4, which takes the same
     * dispatcher with counters.
     */
    public DispatchRunnable(final androidx.media2.exoplayer.external.video.d_2.a_2 dispatcher, final Format format) {
        this.kind = 3;
        this.first = dispatcher;
        this.second = format;
    }

    /**
     * Kind 4 pairs the video dispatcher with decoder counters.
     */
    public DispatchRunnable(final androidx.media2.exoplayer.external.video.d_2.a_2 dispatcher, final DecoderCounters stats) {
        this.kind = 4;
        this.first = dispatcher;
        this.second = stats;
    }

    /**
     * Kind 20 forwards through a `cb_2`; the three overloads below, with a token, use the other
     * casts.
     */
    public DispatchRunnable(final q3_2 source, final zzvg event) {
        this.kind = 20;
        this.first = source;
        this.second = event;
    }

    /**
     * The token argument is not stored. It only selects this overload, so `kind` becomes 22
     * instead of 20.
     */
    public DispatchRunnable(final q3_2 source, final zzvg event, final FirstForwardToken token) {
        this.kind = 22;
        this.first = source;
        this.second = event;
    }

    /**
     * The token only selects this overload, making `kind` 23.
     */
    public DispatchRunnable(final q3_2 source, final zzvg event, final SecondForwardToken token) {
        this.kind = 23;
        this.first = source;
        this.second = event;
    }

    /**
     * The token only selects this overload, making `kind` 24.
     */
    public DispatchRunnable(final q3_2 source, final zzvg event, final ThirdForwardToken token) {
        this.kind = 24;
        this.first = source;
        this.second = event;
    }

    public DispatchRunnable(final zzbev view, final Map params) {
        this.kind = 11;
        this.first = view;
        this.second = params;
    }

    /**
     * Kind 12 must be run on the main thread, or `run()` throws before doing any work.
     */
    public DispatchRunnable(final zzbim initializer, final Runnable onInitialized) {
        this.kind = 12;
        this.first = initializer;
        this.second = onInitialized;
    }

    /**
     * Only `results[0]` is read when the task runs, so the array can still be filled in after
     * construction.
     */
    public DispatchRunnable(final zzczo loader, final LoadedAd[] results) {
        this.kind = 21;
        this.first = loader;
        this.second = results;
    }

    /**
     * Kind 8 writes `data` into `out` and closes `out` whether or not the write succeeds.
     */
    public DispatchRunnable(final OutputStream out, final byte[] data) {
        this.kind = 8;
        this.first = out;
        this.second = data;
    }

    public DispatchRunnable(final VideoEventReceiver receiver, final Map map) {
        this.kind = 10;
        this.first = receiver;
        this.second = map;
    }

    public DispatchRunnable(final VideoPlayerAdapter adapter, final String message) {
        this.kind = 9;
        this.first = adapter;
        this.second = message;
    }

    public DispatchRunnable(final ActiveViewUpdater updater, final JSONObject json) {
        this.kind = 13;
        this.first = updater;
        this.second = json;
    }

    public DispatchRunnable(final UiRunner runner, final Runnable task) {
        this.kind = 14;
        this.first = runner;
        this.second = task;
    }

    public DispatchRunnable(final AdViewController controller, final DestroyableAdView view) {
        this.kind = 6;
        this.first = controller;
        this.second = view;
    }

    public DispatchRunnable(final NativeAdRenderer renderer, final AdViewHost host) {
        this.kind = 15;
        this.first = renderer;
        this.second = host;
    }

    public DispatchRunnable(final NativeViewBinder binder, final AdViewHost host) {
        this.kind = 16;
        this.first = binder;
        this.second = host;
    }

    /**
     * A `k1_2` target selects kind 17, which sends the provider's result to the target.
     */
    public DispatchRunnable(final ResultProvider provider, final k1_2 target) {
        this.kind = 17;
        this.first = provider;
        this.second = target;
    }

    /**
     * A `u5_2` result selects kind 18, whose `run()` branch never reads the provider.
     */
    public DispatchRunnable(final ResultProvider provider, final u5_2 result) {
        this.kind = 18;
        this.first = provider;
        this.second = result;
    }

    public DispatchRunnable(final VideoControllerBinder binder, final h6_2 ad) {
        this.kind = 19;
        this.first = binder;
        this.second = ad;
    }

    /**
     * Kind 25 hands the event to the relay behind the source.
     */
    public DispatchRunnable(final AdEventSource source, final sc_2 event) {
        this.kind = 25;
        this.first = source;
        this.second = event;
    }

    /**
     * Kind 2 checks the entry's cancelled flag only at run time, not here.
     */
    public DispatchRunnable(final EventQueue.Entry entry, final EventDispatcher.Event listener) {
        this.kind = 2;
        this.first = entry;
        this.second = listener;
    }

    public DispatchRunnable(final RendererEvents.Dispatcher dispatcher, final Format format) {
        this.kind = 1;
        this.first = dispatcher;
        this.second = format;
    }

    /**
     * Stores the error in `first` and the target in `second`, the reverse of the argument order;
     * `run()` reads them the same way.
     */
    public DispatchRunnable(final u1_2 target, final ErrorInfo error) {
        this.kind = 7;
        this.second = target;
        this.first = error;
    }

    /**
     * Kind 29 has no case in `run()` and is handled by its default branch. The item goes in
     * `first`, the queue in `second`.
     */
    public DispatchRunnable(final zq queue, final com.google.android.gms.internal.ads.d_2 item) {
        this.kind = 29;
        this.second = queue;
        this.first = item;
    }

    /**
     * The error goes in `first` and the loader in `second`, reversed from the argument order.
     */
    public DispatchRunnable(final br loader, final IOException error) {
        this.kind = 28;
        this.second = loader;
        this.first = error;
    }

    /**
     * Kind 26 is also the only kind with a custom `toString()`.
     */
    public DispatchRunnable(final Future future, final if_ callback) {
        this.kind = 26;
        this.first = future;
        this.second = callback;
    }

    /**
     * The format goes in `first` and the holder in `second`, reversed from the argument order.
     */
    public DispatchRunnable(final PlayerListenerHolder holder, final zzht format) {
        this.kind = 27;
        this.second = holder;
        this.first = format;
    }
}
