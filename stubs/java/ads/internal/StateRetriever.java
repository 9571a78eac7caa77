// Stand-in for the Ads SDK's state retriever (TimestampedHolder).
package ads.internal;

public interface StateRetriever {
}
