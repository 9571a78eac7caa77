// Stand-in for media2-exoplayer's AudioRendererEventListener.EventDispatcher, whose listener
// field is private there (DispatchRunnable kind 1).
package render;

import androidx.media2.exoplayer.external.audio.AudioRendererEventListener;

public final class RendererEvents {
    /**
     * Unlike media2's EventDispatcher, this one has no Handler and no event methods, and its
     * listener field is public and not final.
     */
    public static final class Dispatcher {
        public AudioRendererEventListener listener;
    }
}
