// Stand-in for play-services-base's synthetic constructor tag of Api.ApiOptions.NoOptions
// (api.client.Api).
package util;

public final class ApiOptionsHolder {
}
