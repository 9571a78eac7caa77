// Stand-in for play-services-base's api.internal.ConnectionCallbacks (api.client).
package connection;

public interface ConnectionCallbacks {
}
