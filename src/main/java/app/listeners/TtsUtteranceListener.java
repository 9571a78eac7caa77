/*
 * Reacts to text-to-speech synthesis finishing by applying the echo effect and recording which
 * file it came from.
 */
package app.listeners;

import android.speech.tts.UtteranceProgressListener;

import app.dialogs.LoadingDialog;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_TTS;

public class TtsUtteranceListener extends UtteranceProgressListener {

    private final DJ_TTS tts;

    public TtsUtteranceListener(DJ_TTS tts) {
        this.tts = tts;
    }

    @Override
    public void onStart(String s) {
    }

    @Override
    public void onDone(String s) {
        // In save-to-file mode the echo is applied and outputPath is cached, and the screen stays
        // open.
        if (tts.saveToFile) {
            tts.applyEchoEffect();
            tts.echoFilterCache = tts.outputPath;
        } else {
            // When no speech was requested, the audio file's path is cached instead, the loading
            // dialog is closed and the screen finishes.
            if (!tts.speakRequested) {
                tts.applyEchoEffect();

                tts.echoFilterCache = tts.audioFile.getAbsolutePath();

                LoadingDialog.dismiss();
                tts.finish();
            }
        }
    }

    @Override
    public void onError(String s) {
    }
}
