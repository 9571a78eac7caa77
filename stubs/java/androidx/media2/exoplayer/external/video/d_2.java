// Stand-in for media2-exoplayer's VideoRendererEventListener.EventDispatcher (a_2), whose
// listener field is private there (DispatchRunnable kinds 3, 4).
package androidx.media2.exoplayer.external.video;

public final class d_2 {
    public static final class a_2 {
        public VideoRendererEventListener b;
    }
}
