/*
 * Marks the DJ name as using the echo recording, then opens the text-to-speech screen. The static
 * flag is set before the screen starts and is not cleared here, so later play taps in
 * MixerSpeechPlayClickListener keep choosing the echo file.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_TTS;

public class MixerTtsClickListener implements View.OnClickListener {

    private final DJ_MixerActivity activity;

    public MixerTtsClickListener(DJ_MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DJ_MixerActivity.djNameEcho = 1;
        activity.startActivity(new Intent(activity.getApplicationContext(), DJ_TTS.class));
    }
}
