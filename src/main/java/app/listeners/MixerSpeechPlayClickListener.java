/*
 * Plays the recorded DJ name clip from the mixer, or sends the user to the text-to-speech screen
 * if nothing has been recorded yet. The shared static djNameEcho chooses between the echo and the
 * plain recording. The path and the player are kept on the activity, and each tap replaces the
 * player.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_TTS;

import java.io.File;

public class MixerSpeechPlayClickListener implements View.OnClickListener {

    private final DJ_MixerActivity activity;

    public MixerSpeechPlayClickListener(DJ_MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The folder is the djnamedic string resource plus "/.TextToSpeech" under external
        // storage; both file names below live in it.
        File dir = new File(Environment.getExternalStorageDirectory(),
                new StringBuilder("/")
                        .append(activity.getResources().getString(R.string.djnamedic))
                        .append("/.TextToSpeech")
                        .toString());

        // Only the folder is checked here, not the mp3 inside it; a missing file shows up as a
        // null player further down.
        if (!dir.exists()) {
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), DJ_TTS.class));
        } else {
            // djNameEcho is 1 once MixerTtsClickListener has run, so the echo file wins.
            if (DJ_MixerActivity.djNameEcho == 1) {
                activity.djNamePath =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                + activity.getResources().getString(R.string.djnamedic)
                                + "/.TextToSpeech/EchoTextToSpeech.mp3";
            } else {
                activity.djNamePath =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                + activity.getResources().getString(R.string.djnamedic)
                                + "/.TextToSpeech/SpeechAudio.mp3";
            }

            // The previous clip's player is released before a new one is made, so repeated taps do
            // not pile up players and each tap restarts the clip from the beginning.
            if (activity.djNamePlayer != null) {
                activity.djNamePlayer.release();
            }

            // create prepares synchronously and returns null if the file cannot be opened; then
            // nothing plays.
            activity.djNamePlayer = MediaPlayer.create(
                    activity, Uri.parse(activity.djNamePath));
            if (activity.djNamePlayer != null) {
                activity.djNamePlayer.start();
            }
        }
    }
}
