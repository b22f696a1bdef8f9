/*
 * Microphone sound meter. onViewCreated creates an 8000 Hz mono 16-bit recorder, and a background
 * loop started from onResume reads it every 250 ms. Each pass turns the samples into a log-scale
 * level, updates the running maximum and average, and posts the values to the main thread, where
 * text and a rotating needle show them. onStop and onDestroyView clear isRecording to end the
 * loop. onDestroyView also releases the recorder.
 */
package com.am.measure.fragment;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.measure.R;
import com.am.measure.helper.ThreadUtils;
import com.am.measure.services.ActivityTracker;

public class VolumeFragment extends MainActivityFragment {
    private AudioRecord audioRecord;
    private View needleView;
    private TextView levelText;
    private TextView maximumText;
    private TextView averageText;
    private int bufferSize;
    /**
     * Written on the main thread and read by the background loop on each pass. Being volatile, a
     * cleared value becomes visible so the loop exits.
     */
    private volatile boolean isRecording;
    /**
     * Keeps a second loop from starting while one is still active or still waiting for its stop to
     * run on the main thread.
     */
    private volatile boolean isLoopRunning;
    /**
     * Both statistics last as long as the fragment and are not reset on resume.
     */
    private int maxVolume;
    private int averageVolume;

    /**
     * Returns early once the fragment is detached, because the posted update can arrive after
     * that.
     */
    private void updateMeter(final int volume, int averageVolume, int maxVolume) {
        if (getContext() == null) {
            return;
        }
        levelText.setText(String.valueOf(volume));
        averageText.setText(getString(R.string.unit_db, averageVolume));
        maximumText.setText(getString(R.string.label_maximum_value, maxVolume));
        // 这里只需要考虑正数的情况
        float dest = 180.0f * volume / 110.0f - 90.0f;
        // 0..110 maps onto -90..90 degrees: 0 gives -90, 55 gives 0 and 110 gives 90. The 250 ms
        // animation matches the loop's pause.
        needleView.animate()
                .rotation(dest)
                .setDuration(250)
                .start();
    }

    private void runRecordingLoop() {
        if (isLoopRunning) {
            return;
        }
        // Recording has to start before the first read; the flag is set right after.
        audioRecord.startRecording();
        isLoopRunning = true;
        short[] recordBuffer = new short[bufferSize];
        while (isRecording) {
            int read = audioRecord.read(recordBuffer, 0, bufferSize);
            long sum = 0;
            for (int index = 0; index < read; index++) {
                // Squared 16-bit samples fit well within long; the sum covers only the samples
                // read.
                sum += recordBuffer[index] * recordBuffer[index];
            }
            // This is the mean of the squared samples over what was read. If every sample is 100
            // or -100, the mean is 10000 and the volume is 40.
            double mean = sum / (double) read;
            double volume = 10 * Math.log10(mean);
            // Silence gives -Infinity, cast to int as Integer.MIN_VALUE; the display and the
            // average clamp it to 0.
            final int finalVolume = Math.max(0, (int) volume);
            maxVolume = Math.max(maxVolume, finalVolume);
            // Each pass halves the weight of the old average: 40 and then 60 gives 50. While the
            // average is 0, the new reading replaces it.
            averageVolume = averageVolume > 0 ? (averageVolume + finalVolume) / 2 : finalVolume;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateMeter(finalVolume, averageVolume, maxVolume);
                }
            });
            // The pause sets the update rate and limits how long the loop takes to notice that
            // isRecording was cleared.
            SystemClock.sleep(250);
        }
        // Stopping runs on the main thread. isLoopRunning is cleared only there, so onResume can
        // start a new loop only after the stop.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (audioRecord != null) {
                    try {
                        // stop throws IllegalStateException on a recorder that is not initialized;
                        // that case is ignored.
                        audioRecord.stop();
                    } catch (IllegalStateException ex) {
                    }
                }
                isLoopRunning = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void initViews(View view) {
        levelText = view.findViewById(R.id.txtLevel);
        maximumText = view.findViewById(R.id.txtDescription);
        averageText = view.findViewById(R.id.txtUnit);
        needleView = view.findViewById(R.id.imgMeter);
        needleView.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // While the needle has no size yet, this draw pass is cancelled and the
                        // listener stays. Once it is measured, the pivot is centred horizontally
                        // at 0.84375 of the height and the listener removes itself.
                        int needleWidth = needleView.getWidth();
                        int needleHeight = needleView.getHeight();
                        if (needleWidth == 0 || needleHeight == 0) {
                            return false;
                        }
                        needleView.setPivotX(needleWidth / 2.0f);
                        needleView.setPivotY(needleHeight * 0.84375f);
                        needleView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTracker.refreshMainActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is cleared before the release, so the loop makes no further reads on this
        // recorder after its current pass.
        isRecording = false;
        if (audioRecord != null) {
            // A recording recorder is stopped first; the recorder is released and nulled so the
            // loop's stop sees null.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isRecording = true;
        // A loop is started only if none is running; the loop itself checks the same flag too.
        if (!isLoopRunning) {
            ThreadUtils.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    runRecordingLoop();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping ends the loop but keeps the recorder, so a later onResume starts reading again.
        isRecording = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int sampleRate = 8000;
        // The minimum buffer size reported for these settings also serves as the sample count for
        // each read in the loop.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }
}
