// Stand-in for media2-exoplayer's ExoPlayerImplInternal message delivery (DispatchRunnable kind
// 0); that class and its deliverMessage are not public.
package androidx.media2.exoplayer.external;

public class e_2 {
    public void b(PlayerMessage message) throws ExoPlaybackException {
    }
}
