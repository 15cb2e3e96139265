/*
 * Lets the user pick a window of at most maxSeconds from a video and returns it to the caller.
 * onCreate reads the path and limit from the intent, measures the duration and sizes the slider.
 * The slider then drives startSecond, the range label and the playback position. Done either
 * returns the source path unchanged or runs trim on a worker thread into the cache directory. It
 * then hands the new file's path back through setResult.
 */
package com.elsaro.trainerapp.libraries;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import app.common.Logger;
import app.common.UiHelper;

/**
 * Cuts a video down to at most VIDEO_SECONDS_KEY seconds. The user slides the start of the kept
 * part; Done writes that part to a new MP4 file and returns its path under VIDEO_PATH_KEY. A video
 * that is already short enough is returned as it is.
 */
public class VideoTrimmer extends AppCompatActivity {

    public static final String VIDEO_PATH_KEY = "VIDEO_PATH";
    public static final String VIDEO_SECONDS_KEY = "VIDEO_SECONDS";
    public static final int VIDEO_TRIM_REQUEST_CODE = 8976;

    public VideoView videoView;
    public SeekBar startSeekBar;
    public TextView rangeText, doneButton;
    public ImageButton backButton;
    public String videoPath;
    public int maxSeconds, durationSeconds, startSecond = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        videoView = findViewById(R.id.videoView);
        startSeekBar = findViewById(R.id.startSeekBar);
        rangeText = findViewById(R.id.rangeTxt);
        doneButton = findViewById(R.id.btnTrimDone);
        backButton = findViewById(R.id.backBtn);

        videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
        // Falls back to 180 seconds when the caller passes no limit.
        maxSeconds = getIntent().getIntExtra(VIDEO_SECONDS_KEY, 180);
        // A duration of 0, from missing metadata or a read failure, makes the video count as short
        // enough.
        durationSeconds = videoDurationSeconds(videoPath);

        backButton.setOnClickListener(view -> finish());
        doneButton.setOnClickListener(view -> trimAndReturn());

        // The slider counts whole start seconds. For example, a 200 s video with a 180 s limit
        // gives 0..20, and any shorter video gives a max of 0.
        startSeekBar.setMax(Math.max(0, durationSeconds - maxSeconds));
        startSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // seekTo takes milliseconds, hence the factor of 1000.
                startSecond = progress;
                showRange();
                videoView.seekTo(startSecond * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // When the whole video fits there is nothing to choose, so the slider is hidden and Done
        // returns the source.
        if (durationSeconds <= maxSeconds) {
            UiHelper.hideViews(startSeekBar);
        }
        showRange();
        try {
            videoView.setVideoPath(videoPath);
            videoView.start();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void showRange() {
        // The end is clamped to the duration; for example, start 15 of a 200 s video with limit
        // 180 shows 00:15 - 03:15.
        int end = Math.min(durationSeconds, startSecond + maxSeconds);
        rangeText.setText(formatSeconds(startSecond) + " - " + formatSeconds(end));
    }

    public static String formatSeconds(int seconds) {
        // Minutes are not wrapped into hours; for example, 75 gives 01:15 and 3725 gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int videoDurationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata duration is in milliseconds and is truncated to whole seconds; for
            // example, 9800 gives 9.
            return duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
            return 0;
        } finally {
            // release is attempted even after a failure, and its own errors are ignored so the
            // duration result stands.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public final void trimAndReturn() {
        // Stops playback before the file is read again or the activity finishes.
        videoView.stopPlayback();
        if (durationSeconds <= maxSeconds) {
            returnPath(videoPath);
            return;
        }
        UiHelper.showLoading(this);
        // The timestamped name keeps each run's output separate in the cache directory.
        final File output = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try {
                // Seconds become microseconds in long arithmetic, so large values do not overflow
                // int. For example, start 15 with limit 180 copies 15,000,000 to 195,000,000
                // microseconds.
                trim(videoPath, output.getAbsolutePath(), startSecond * 1000000L, (startSecond + maxSeconds) * 1000000L);
                // Dismissing the progress and calling setResult must happen on the main thread, so
                // both outcomes are posted back to it.
                runOnUiThread(() -> {
                    UiHelper.dismissProgress(VideoTrimmer.this);
                    returnPath(output.getAbsolutePath());
                });
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
                runOnUiThread(() -> {
                    UiHelper.dismissProgress(VideoTrimmer.this);
                    UiHelper.showSnackbar(rangeText, "Unable to trim this video", 0);
                });
            }
        }).start();
    }

    public final void returnPath(String path) {
        Intent result = new Intent();
        result.putExtra(VIDEO_PATH_KEY, path);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Copies the samples of every track between startUs and endUs into a new MP4, starting from
     * the key frame at or before startUs, with times shifted to begin at 0.
     */
    public static void trim(String source, String destination, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(destination, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            // The sample buffer is 1 MiB or the largest KEY_MAX_INPUT_SIZE any track declares,
            // whichever is bigger.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is selected, so the extractor hands out samples of all tracks in
                // time order. trackMap turns an extractor track index into the muxer's index.
                extractor.selectTrack(i);
                trackMap[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeking to the previous sync sample makes the output begin on a key frame, so the
            // kept part may start slightly before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // That first sample's time becomes the new zero for every track.
            long baseUs = extractor.getSampleTime();
            muxer.start();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // Stops at end of stream, or at the first sample of any track past endUs, which
                // ends the copy for every track.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                // Samples from other tracks that lie earlier than baseUs are clamped to 0, so no
                // output time is negative.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - baseUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop finalizes the MP4; the release calls in finally run whether or not copying
            // succeeded.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
