/*
 * Deprecated holder for the legacy connection callback and failure listener types, which extend
 * the current interfaces without adding members.
 */
package api.client;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class ApiCallbacks {

    @Deprecated
    public interface LegacyConnectionFailedListener extends OnConnectionFailedListener {
    }

    @Deprecated
    public interface LegacyConnectionCallbacks extends ConnectionCallbacks {
    }

    static {
            Collections.newSetFromMap(new WeakHashMap());
        }}
