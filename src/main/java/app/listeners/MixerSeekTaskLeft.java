/*
 * Loops a playback window on one deck player until the mixer's slipFlagA becomes true.
 */
package app.listeners;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;

public class MixerSeekTaskLeft implements Runnable {

    private final int position;
    private final int offset;
    private final int playerIndex;
    private final DJ_MixerActivity mixer;

    public MixerSeekTaskLeft(DJ_MixerActivity mixer, int position, int offset, int playerIndex) {
        this.mixer = mixer;
        this.position = position;
        this.offset = offset;
        this.playerIndex = playerIndex;
    }

    @Override
    public void run() {
        // Keeps jumping back within the segment until the flag is set
        while (!mixer.slipFlagA) {
            // With position 10000 and offset 2000, once playback reaches 12000 ms it is sent back
            // to 8000 ms, so it cycles between those points. The loop polls without sleeping.
            if (position + offset <= DJ_MixerActivity.deckPlayers[playerIndex].getCurrentPosition()) {
                DJ_MixerActivity.deckPlayers[playerIndex].seekTo(position - offset);
            }
        }
    }
}
