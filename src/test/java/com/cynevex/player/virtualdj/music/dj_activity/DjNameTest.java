/*
 * Tests the DJ-name flow: the mixer's add and name buttons, and the DJ_TTS screen that speaks a
 * typed name, saves it, and builds an echo clip from the engine's output. Robolectric's
 * text-to-speech shadow writes no audio, so engineWrites acts as the engine. It checks what was
 * asked for, writes a WAV from wav() into the requested file and calls the listener's onDone. The
 * echo checks then read the output file sample by sample.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.cynevex.player.virtualdj.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The mixer's DJ-name buttons and the DJ-name screen (DJ_TTS). */
@RunWith(RobolectricTestRunner.class)
public class DjNameTest {
    /**
     * 8000 Hz with 4000 samples is half a second of audio; DELAY is 2000 samples, a quarter
     * second.
     */
    private static final int RATE = 8000, SAMPLES = 4000, DELAY = RATE / 4;

    /** Builds the mixer (every sound it opens plays 750 ms) and waits out its 3 s set-up task. */
    private static DJ_MixerActivity mixer() throws InterruptedException {
        // Every sound the mixer opens reports 750 ms, so none needs a real file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(750, 0));
        DJ_MixerActivity mixer = Robolectric.buildActivity(DJ_MixerActivity.class).setup().get();
        // Polls until the mixer's set-up has set soundButton, idling the main looper so its posted
        // results run.
        while (mixer.soundButton == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return mixer;
    }

    /** What the engine would write: a mono 16-bit PCM WAV of a steady tone level. */
    private static byte[] wav() {
        // A 44-byte header plus 2 bytes per 16-bit sample gives 44 + 8000 = 8044 bytes, and every
        // sample is then filled with 1000 so dry and echoed levels differ by value.
        ByteBuffer b = ByteBuffer.allocate(44 + SAMPLES * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The standard WAV header: RIFF size 36 plus the data bytes, a 16-byte fmt chunk, PCM
        // format 1, one channel, the sample rate, byte rate RATE * 2, block align 2, 16 bits, then
        // the data chunk size.
        b.put("RIFF".getBytes()).putInt(36 + SAMPLES * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(SAMPLES * 2);
        while (b.hasRemaining()) b.putShort((short) 1000);
        return b.array();
    }

    /** The engine finishes the file it was asked for and calls the utterance listener. */
    private static void engineWrites(DJ_TTS tts) throws Exception {
        ShadowTextToSpeech engine = shadowOf(tts.textToSpeech);
        assertEquals("DJ Nova", engine.getLastSynthesizeToFileText());
        assertEquals("SpeechAudio.mp3", engine.getLastSynthesizeToFile().getName());
        // The screen must have asked for its own audioFile, which is then overwritten below with
        // the WAV.
        assertEquals(tts.audioFile, engine.getLastSynthesizeToFile());
        try (FileOutputStream out = new FileOutputStream(tts.audioFile)) {
            out.write(wav());
        }
        // "save" is passed as the utterance id; the screen is expected to build its output from
        // the file once this runs.
        engine.getUtteranceProgressListener().onDone("save");
    }

    @Test
    public void addNameOpensScreenThatSpeaksSavesAndMakesTheEchoClip() throws Exception {
        DJ_MixerActivity mixer = mixer();
        mixer.findViewById(R.id.dj_name_Add).performClick();
        Intent next = shadowOf(mixer).getNextStartedActivity();
        assertEquals(DJ_TTS.class.getName(), next.getComponent().getClassName());
        DJ_TTS tts = Robolectric.buildActivity(DJ_TTS.class, next).setup().get();
        ShadowTextToSpeech engine = shadowOf(tts.textToSpeech);

        // With an empty name, create only shows the toast and asks the engine for nothing.
        tts.findViewById(R.id.btn_create).performClick();
        assertEquals("Please enter your DJ name", ShadowToast.getTextOfLatestToast());
        assertNull(engine.getLastSynthesizeToFile());

        ((EditText) tts.findViewById(R.id.ET_name)).setText("DJ Nova");
        // Speaking must neither write the output file nor close the screen.
        tts.findViewById(R.id.btn_speak).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the engine's onStart/onDone
        assertEquals("DJ Nova", engine.getLastSpokenText());
        assertFalse(new File(tts.outputPath).exists());
        assertFalse(tts.isFinishing());

        // Save produces the output file but leaves the screen open.
        tts.findViewById(R.id.btn_save).performClick();
        engineWrites(tts);
        assertTrue(new File(tts.outputPath).exists());
        assertFalse(tts.isFinishing());

        tts.findViewById(R.id.btn_create).performClick();
        engineWrites(tts);
        byte[] in = wav(), out = Files.readAllBytes(new File(tts.outputPath).toPath());
        assertEquals("EchoTextToSpeech.mp3", new File(tts.outputPath).getName());
        // The echo adds DELAY samples of tail: 8044 + 2000 * 2 = 12044 bytes.
        assertEquals(in.length + DELAY * 2, out.length);
        // Sample n sits at byte 44 + 2n: n = 1999 is the dry 1000, n = 2000 gets sample 0's echo
        // at half strength for 1000 + 500, and the last sample, n = 5999, lies past the input, so
        // only the 500 echo remains.
        ByteBuffer o = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1000, o.getShort(44 + (DELAY - 1) * 2)); // before the echo: dry only
        assertEquals(1500, o.getShort(44 + DELAY * 2)); // the echo lands: dry + half
        assertEquals(500, o.getShort(out.length - 2)); // the tail: echo only
        // Create, unlike save, closes the screen once the clip is built.
        assertTrue(tts.isFinishing());
    }

    @Test
    public void nameButtonOpensScreenWithoutFolderThenPlaysEchoClip() throws Exception {
        DJ_MixerActivity mixer = mixer();
        // The name button looks in this folder, which does not exist on fresh test storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "DJ Name/.TextToSpeech");
        assertFalse(dir.exists());
        // Without the folder, the button opens DJ_TTS and creates no player.
        mixer.findViewById(R.id.dj_name).performClick();
        assertEquals(DJ_TTS.class.getName(),
                shadowOf(mixer).getNextStartedActivity().getComponent().getClassName());
        assertNull(mixer.djNamePlayer);

        assertTrue(dir.mkdirs());
        File echo = new File(dir, "EchoTextToSpeech.mp3");
        Files.write(echo.toPath(), wav());
        // djNameEcho is static and stays 1 for the rest of the test; with the clip present, the
        // button plays it and starts no screen.
        DJ_MixerActivity.djNameEcho = 1;
        mixer.findViewById(R.id.dj_name).performClick();
        assertEquals(DataSource.toDataSource(echo.getAbsolutePath()), shadowOf(mixer.djNamePlayer).getDataSource());
        assertTrue(mixer.djNamePlayer.isPlaying());
        assertNull(shadowOf(mixer).getNextStartedActivity());

        // The clip gone, its folder kept: the phone cannot open it, so nothing plays.
        assertTrue(echo.delete());
        // Robolectric's player would otherwise accept the missing path, so setDataSource is made
        // to throw IOException for it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(echo.getAbsolutePath()), new IOException("no such file"));
        mixer.findViewById(R.id.dj_name).performClick();
        assertNull(mixer.djNamePlayer);
    }
}
