/*
 * Describes an API by a name and a client builder. Nested interfaces define the options an API may
 * take: none, an account, or a sign-in account. Client is the contract for connecting,
 * disconnecting and reporting scopes, features and sign-in needs. Builders create clients through
 * buildClient, which the base builder leaves unimplemented, so each concrete builder must override
 * it. The legacy build path only delegates to it.
 */
package api.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import util.ApiOptionsHolder;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final String name;

    /**
     * Builds clients of type T from options O; subclasses supply the construction itself.
     */
    public static class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        @RecentlyNonNull
        @Deprecated
        public T buildClientLegacy(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.a_2 clientSettings, @RecentlyNonNull O o, @RecentlyNonNull ApiCallbacks.LegacyConnectionCallbacks legacyConnectionCallbacks, @RecentlyNonNull ApiCallbacks.LegacyConnectionFailedListener legacyConnectionFailedListener) {
            // The legacy callback types extend the current ones, so they pass straight through to
            // buildClient.
            return buildClient(context, looper, clientSettings, o, legacyConnectionCallbacks, legacyConnectionFailedListener);
        }

        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull com.google.android.gms.common.internal.a_2 clientSettings, @RecentlyNonNull O o, @RecentlyNonNull ConnectionCallbacks connectionCallbacks, @RecentlyNonNull OnConnectionFailedListener onConnectionFailedListener) {
            // Because the default throws, a builder that does not override buildClient fails on
            // both the legacy and the current path.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static class BaseClientBuilder<T extends AnyClient, O> {
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    public static class AnyClientKey<C extends AnyClient> {
    }

    public interface AnyClient {
    }

    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options, made through the holder constructor with
         * null.
         */
        @RecentlyNonNull
        public static final NoOptions NO_OPTIONS = new NoOptions(null);

        /**
         * Options for APIs that act for one account, which must be non-null.
         */
        public interface HasAccountOptions extends ApiOptions {
            @RecentlyNonNull
            Account getAccount();
        }

        /**
         * Unlike HasAccountOptions, the sign-in account here may be null.
         */
        public interface HasGoogleSignInOptions extends ApiOptions {
            @RecentlyNullable
            GoogleSignInAccount getSignInAccount();
        }

        /**
         * Both constructors do nothing, and the holder argument is not kept.
         */
        public static final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(ApiOptionsHolder apiOptionsHolder) {
            }
        }
    }

    /**
     * Contract every client implements; connection state is read through isConnected and
     * isConnecting.
     */
    public interface Client extends AnyClient {
        void connect(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks progressCallbacks);

        void disconnect();

        void getRemoteService(IAccountAccessor iAccountAccessor, Set<Scope> set);

        @RecentlyNullable
        String getAttributionTag();

        @RecentlyNonNull
        String getEndpointPackageName();

        int getMinApkVersion();

        @RecentlyNonNull
        Feature[] getRequiredFeatures();

        Set<Scope> getScopes();

        boolean isConnected();

        boolean isConnecting();

        boolean requiresAccount();

        boolean requiresSignIn();

        void setAccountName(@RecentlyNonNull String str);

        void setOnFailureListener(@RecentlyNonNull BaseGmsClient.SignOutCallbacks failureListener);
    }

    /**
     * Only the name and builder are kept; the key ties the builder's client type C to this API at
     * compile time.
     */
    public <C extends Client> Api(@RecentlyNonNull String str, @RecentlyNonNull AbstractClientBuilder<C, O> abstractClientBuilder, @RecentlyNonNull ClientKey<C> clientKey) {
        this.name = str;
        this.clientBuilder = abstractClientBuilder;
    }
}
