// Stand-in for an Ads SDK source type of ProviderFactory.
package ads.internal;

public interface ConfigSource {
}
