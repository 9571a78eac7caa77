// Stand-in for an Ads SDK component built by ProviderFactory.
package ads.internal;

public final class DataReader {
    public DataReader(DataSource source) {
    }
}
