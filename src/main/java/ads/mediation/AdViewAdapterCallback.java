/*
 * Forwards an ad click from the adapter's listener to a holder's callback, passing it a Bundle
 * taken from the request's ad response. Nothing happens unless both zzb and zza of the adapter
 * return non-null. Remote failures are logged and swallowed, never thrown to the caller.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import internal.AdRequestInfo;
import internal.AdViewHolder;

import util.ErrorLogger;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.j4_2;
import com.google.android.gms.internal.ads.wu;

import java.util.Objects;
import com.google.android.gms.ads.AdListener;

public final class AdViewAdapterCallback extends AdListener {
    public final AbstractAdViewAdapter adapter;

    public AdViewAdapterCallback(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }

    @Override
    public final void onAdClicked() {
        // Both accessors must be non-null, or the click is dropped without any log.
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            AdRequestInfo requestInfo = AbstractAdViewAdapter.zzb(this.adapter).a;
            Objects.requireNonNull(requestInfo);
            Bundle bundle;
            try {
                wu response = requestInfo.adResponse;
                if (response != null) {
                    bundle = response.t();
                } else {
                    // Without a response an empty Bundle is sent, so the callback never receives
                    // null.
                    bundle = new Bundle();
                }
            } catch (RemoteException e) {
                ErrorLogger.log("#007 Could not call remote method.", e);
                // A failed remote read also falls back to an empty Bundle, so the click is still
                // forwarded.
                bundle = new Bundle();
            }
            AdViewHolder adViewHolder = (AdViewHolder)AbstractAdViewAdapter.zza(this.adapter);
            Objects.requireNonNull(adViewHolder);
            // Throws off the main UI thread, before any remote call on the callback is made.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            try {
                ((j4_2)adViewHolder.callback).o0(bundle);
            } catch (RemoteException e) {
                ErrorLogger.log("#007 Could not call remote method.", e);
            }
        }
    }
}
