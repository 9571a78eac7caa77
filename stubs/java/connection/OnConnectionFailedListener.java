// Stand-in for play-services-base's api.internal.OnConnectionFailedListener (api.client).
package connection;

public interface OnConnectionFailedListener {
}
