/*
 * Turns a typed DJ name into speech with a TextToSpeech engine created in onCreate. Three buttons
 * call synthesize with different flags: speak plays the name now, save only writes it to a file,
 * and create writes it behind a progress dialog. After a file is written, applyEchoEffect reads it
 * as WAV samples and writes the echoed copy. saveToFile and speakRequested record the request in
 * public fields, and the utterance listener is given this activity.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cynevex.player.virtualdj.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import app.dialogs.LoadingDialog;
import app.listeners.TtsUtteranceListener;

/**
 * The DJ-name screen: speaks the typed name, or synthesises it to SpeechAudio.mp3 and writes
 * EchoTextToSpeech.mp3 with an echo beside it, for the mixer's DJ-name button.
 */
public class DJ_TTS extends AppCompatActivity {
    /** Echo delay in seconds and the echo's level against the dry signal. */
    private static final double ECHO_DELAY = 0.25, ECHO_LEVEL = 0.5;

    public boolean saveToFile;
    public boolean speakRequested;
    public String echoFilterCache;
    public String outputPath;
    public File audioFile;
    public TextToSpeech textToSpeech;
    public EditText nameInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_tts);
        nameInput = findViewById(R.id.ET_name);
        // Both files sit in a hidden .TextToSpeech folder, inside a directory named by the
        // djnamedic string in external storage.
        File dir = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.djnamedic) + "/.TextToSpeech");
        audioFile = new File(dir, "SpeechAudio.mp3");
        outputPath = new File(dir, "EchoTextToSpeech.mp3").getAbsolutePath();
        // US English is set only after the engine reports SUCCESS.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.US);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new TtsUtteranceListener(this));
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_speak).setOnClickListener(v -> synthesize(false, true));
        findViewById(R.id.btn_save).setOnClickListener(v -> synthesize(true, false));
        findViewById(R.id.btn_create).setOnClickListener(v -> synthesize(false, false));
    }

    /**
     * Speaks the name aloud (speak), or writes it to audioFile; TtsUtteranceListener then adds the
     * echo, and unless saveToFile is set closes this screen.
     */
    private void synthesize(boolean save, boolean speak) {
        String name = nameInput.getText().toString().trim();
        // Trimming first means a name of only spaces is rejected too.
        if (name.isEmpty()) {
            Toast.makeText(this, "Please enter your DJ name", Toast.LENGTH_SHORT).show();
            return;
        }
        saveToFile = save;
        speakRequested = speak;
        if (speak) {
            // QUEUE_FLUSH drops anything still queued. Speaking needs no folder, so it returns
            // before mkdirs.
            textToSpeech.speak(name, TextToSpeech.QUEUE_FLUSH, null, "speak");
            return;
        }
        // mkdirs creates the folder and any missing parents; its result is not checked.
        audioFile.getParentFile().mkdirs();
        if (!save) {
            LoadingDialog.show(this, "Creating your DJ name...");
        }
        // The utterance id "save" is used for both save and create, and the flags set above tell
        // the two apart.
        textToSpeech.synthesizeToFile(name, null, audioFile, "save");
    }

    /**
     * Reads the 16-bit PCM WAV the engine wrote to audioFile and writes it to outputPath with a
     * delayed, quieter copy mixed in; the output is longer by the delay.
     */
    public void applyEchoEffect() {
        try (RandomAccessFile in = new RandomAccessFile(audioFile, "r")) {
            byte[] wav = new byte[(int) in.length()];
            in.readFully(wav);
            // Absolute getShort and getInt reads ignore the buffer position, so one little-endian
            // view serves the whole file. Bytes 22 and 24 are the channel count and sample rate
            // when the fmt chunk starts at byte 12.
            ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
            int channels = header.getShort(22);
            int sampleRate = header.getInt(24);
            int pos = 12;
            // Walks chunks from byte 12; each is a 4-byte id, a 4-byte size and its payload. For
            // example, a 16-byte fmt chunk at 12 moves pos to 12 + 8 + 16 = 36, where "data" is
            // found, so samples start at 44.
            while (pos + 8 <= wav.length && !new String(wav, pos, 4, "US-ASCII").equals("data")) {
                pos += 8 + header.getInt(pos + 4);
            }
            int dataStart = pos + 8;
            // Count in 16-bit samples, capped by the bytes actually present, e.g. 88200 data bytes
            // give 44100 samples.
            int count = Math.min(header.getInt(pos + 4), wav.length - dataStart) / 2;
            // The delay is counted in interleaved samples, and multiplying by channels keeps left
            // and right aligned. Example: 22050 Hz mono gives (int) 5512.5 = 5512.
            int delay = (int) (sampleRate * ECHO_DELAY) * channels;
            ByteBuffer out = ByteBuffer.allocate(dataStart + (count + delay) * 2).order(ByteOrder.LITTLE_ENDIAN);
            out.put(wav, 0, dataStart);
            // The loop runs delay samples past the input so the echo's tail is written; there the
            // dry part is 0.
            for (int i = 0; i < count + delay; i++) {
                int dry = i < count ? header.getShort(dataStart + i * 2) : 0;
                int wet = i >= delay ? header.getShort(dataStart + (i - delay) * 2) : 0;
                // The wet sample is halved, added to the dry one and clamped to 16 bits, e.g. dry
                // 30000 plus wet 20000 gives 40000, clamped to 32767.
                int mixed = (int) (dry + wet * ECHO_LEVEL);
                out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mixed)));
            }
            // The RIFF size at byte 4 is the file length minus its first 8 bytes, and the data
            // chunk size is rewritten for the longer output. Chunks after the data chunk are not
            // copied.
            out.putInt(4, out.capacity() - 8);
            out.putInt(pos + 4, (count + delay) * 2);
            try (FileOutputStream file = new FileOutputStream(outputPath)) {
                file.write(out.array());
            }
        } catch (IOException e) {
            // On an IOException the echo file is not written, and the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // shutdown releases the engine when the screen is destroyed.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
