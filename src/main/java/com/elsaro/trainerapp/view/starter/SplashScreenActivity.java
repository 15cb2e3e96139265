/*
 * Decides where the app goes at launch. It first uses two string resources to choose what the
 * splash shows: a redirect to the walkthrough, a looping intro video, or the logo and app name. It
 * then copies the API key into AppConstants and reads the logged-in flag and the stored gym
 * selection from TrainerPrefs. When offline, a RETRY/OK dialog either restarts this activity in a
 * new task or just closes it. When online, a runnable delayed by five seconds routes to sign-in,
 * to the home page with notification extras, or to the gym list, and then finishes. The ExoPlayer
 * built for the video is released in onDestroy.
 */
package com.elsaro.trainerapp.view.starter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SplashScreenActivity extends AppCompatActivity {
    public ImageView logoImage;
    public TextView appNameLabel, ydlLabel;
    public boolean isLoggedIn;
    /**
     * Holds the stored gym selection, or "no" when none is stored. It is read in onCreate, before
     * the delayed runnable uses it.
     */
    public String notificationPayload;
    public PlayerView videoView;
    /**
     * Created only by playIntroVideo, so it stays null whenever the logo variant is shown.
     */
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Any exception in the setup below is logged and swallowed. If it happens before the
        // delayed runnable is posted, the splash stays on screen with no navigation scheduled.
        try {
            ydlLabel = findViewById(R.id.lblYdl);
            appNameLabel = findViewById(R.id.lblAppName);
            logoImage = findViewById(R.id.image);
            videoView = findViewById(R.id.videoView);
            UiHelper.applyBoldFont(SplashScreenActivity.this, appNameLabel);

            // "0" disables the walkthrough: the done flag is stored as true so the check below
            // never redirects. A value other than "0" or "1" matches neither branch, so no
            // visibility is changed here and setup continues.
            if (getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("0")) {
                TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.walkThruDoneKey, true);

                if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {
                    playIntroVideo();
                    UiHelper.hideViews(ydlLabel, appNameLabel, logoImage);
                    UiHelper.showViews(videoView);
                } else {
                    UiHelper.hideViews(ydlLabel, videoView);
                    UiHelper.showViews(appNameLabel, logoImage);
                }

            } else if (getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("1")) {
                // On first launch with the walkthrough enabled, this starts AppWalkThroughActivity
                // and returns at once. The API key, the pref reads and the delayed routing below
                // are then skipped; the walkthrough sets the done flag itself when it leaves.
                if (!TrainerPrefs.getInstance().getBoolean(TrainerPrefs.walkThruDoneKey, false)) {
                    Intent intent = new Intent(SplashScreenActivity.this, AppWalkThroughActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

                if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {
                    playIntroVideo();
                    UiHelper.hideViews(ydlLabel, appNameLabel, logoImage);
                    UiHelper.showViews(videoView);
                } else {
                    UiHelper.hideViews(ydlLabel, videoView);
                    UiHelper.showViews(appNameLabel, logoImage);
                }
            }

            // Set on every launch that gets this far, into a static field that other screens can
            // read.
            AppConstants.apiKey = getResources().getString(R.string.API_KEY);
            isLoggedIn = TrainerPrefs.getInstance().getBoolean(TrainerPrefs.trainerLoggedInKey, false);
            // "no" is the marker for no gym chosen. The router below compares against it
            // case-insensitively.
            notificationPayload = TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, "no");

            if (!UiHelper.isNetworkAvailable(SplashScreenActivity.this))
                UiHelper.showOptionsConfirmDialog(SplashScreenActivity.this, "Please check your internet connection.",
                        "Internet Unavailable", "RETRY", "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // RETRY is the positive button. It restarts this activity with
                                // CLEAR_TASK and NEW_TASK, so a fresh splash becomes the only
                                // activity in its task and runs the network check again. Any
                                // button, including OK, then finishes this instance.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Intent intent = new Intent(SplashScreenActivity.this, SplashScreenActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        }, true, false);
            else {
                // Handler() binds to the looper of the current thread, which is the main thread
                // inside onCreate. After 5000 ms the runnable routes: not logged in goes to
                // sign-in, logged in with a stored gym goes to the home page, and logged in with
                // "no" goes to the gym list.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isLoggedIn) {
                            Intent homeIntent = new Intent(SplashScreenActivity.this, SignInActivity.class);
                            startActivity(homeIntent);
                        } else {
                            if (!notificationPayload.equalsIgnoreCase("no")) {
                                // The stored gym becomes the current selection first. A PAYLOAD
                                // extra below may replace it.
                                AppConstants.selectedGymId = notificationPayload;

                                Intent mainHomeIntent = new Intent(SplashScreenActivity.this, AppHomePageActivity.class);
                                try {
                                    mainHomeIntent.putExtra("Link", getIntent().getStringExtra("Link"));
                                    // Each of these three extras becomes "" when it is missing or
                                    // blank; a non-blank value is passed on untrimmed. For
                                    // example, LinkId " 42 " is forwarded as " 42 ", and "   "
                                    // becomes "".
                                    String linkId = (getIntent().getStringExtra("LinkId") != null && !getIntent().getStringExtra("LinkId").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("LinkId") : "";
                                    String linkSubId = (getIntent().getStringExtra("LinkSubId") != null && !getIntent().getStringExtra("LinkSubId").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("LinkSubId") : "";
                                    String customerUserType = (getIntent().getStringExtra("CustomerUserType") != null && !getIntent().getStringExtra("CustomerUserType").trim().equalsIgnoreCase("")) ? getIntent().getStringExtra("CustomerUserType") : "";


                                    // A non-blank PAYLOAD is saved trimmed, both as the stored gym
                                    // selection and as the current gym, overriding the value read
                                    // at launch. The trainer id and trainer user id are
                                    // overwritten only when their extras are non-blank; otherwise
                                    // the saved values are kept.
                                    if (getIntent().getStringExtra("PAYLOAD") != null && !getIntent().getStringExtra("PAYLOAD").trim().equalsIgnoreCase("")) {

                                        TrainerPrefs.getInstance().saveString(TrainerPrefs.gymSelectKey, getIntent().getStringExtra("PAYLOAD").trim());
                                        AppConstants.selectedGymId = getIntent().getStringExtra("PAYLOAD").trim();

                                        if (getIntent().getStringExtra("Trainer_ID") != null && !getIntent().getStringExtra("Trainer_ID").trim().equalsIgnoreCase("")) {
                                            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, getIntent().getStringExtra("Trainer_ID").trim());
                                        }

                                        if (getIntent().getStringExtra("TrainerUserId") != null && !getIntent().getStringExtra("TrainerUserId").trim().equalsIgnoreCase("")) {
                                            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerUserIdKey, getIntent().getStringExtra("TrainerUserId").trim());
                                        }

                                    }
                                    mainHomeIntent.putExtra("LinkId", linkId);
                                    mainHomeIntent.putExtra("LinkSubId", linkSubId);
                                    mainHomeIntent.putExtra("CustomerUserType", customerUserType);
                                    // Always "notification" on this path, even when the launch
                                    // intent carried no link extras.
                                    mainHomeIntent.putExtra("ScreenType", "notification");
                                } catch (Exception e) {
                                    Logger.log(e.getLocalizedMessage());
                                }
                                startActivity(mainHomeIntent);
                            } else {
                                Intent homeIntent = new Intent(SplashScreenActivity.this, TrainerGymListsActivity.class);
                                startActivity(homeIntent);
                            }
                        }
                        // Runs after each of the three routes, so the splash never remains in the
                        // back stack.
                        finish();
                    }
                }, 5000);
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Builds an ExoPlayer for the raw resource gym_intro_video, attaches it to videoView with
     * controls hidden, and plays it in a loop. The player is attached and playWhenReady is set
     * before prepare, so playback starts as soon as the media is ready.
     */
    public final void playIntroVideo() {
        // A default track selector and a default renderers factory are passed to the builder,
        // along with a default load control.
        DefaultTrackSelector bandwidthMeter = new DefaultTrackSelector(SplashScreenActivity.this);
        player = new SimpleExoPlayer.Builder(SplashScreenActivity.this, new DefaultRenderersFactory(SplashScreenActivity.this)).setTrackSelector(bandwidthMeter).setLoadControl(new DefaultLoadControl()).build();
        videoView.setPlayer(player);
        player.setPlayWhenReady(true);
        videoView.setUseController(false);
        String userAgent = Util.getUserAgent(SplashScreenActivity.this, "ExoPlayerInfo");
        // The default data source factory can read the rawresource URI built below, and it carries
        // the user agent made above.
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                SplashScreenActivity.this,
                userAgent);
        DefaultLoadErrorHandlingPolicy extractorsFactory = new DefaultLoadErrorHandlingPolicy();
        DefaultExtractorsFactory eventListener = new DefaultExtractorsFactory();
        Assertions.checkState(!false);
        Uri rawVideoUri = RawResourceDataSource.buildRawResourceUri(R.raw.gym_intro_video);
        // 1048576 bytes is 1 MiB (1024 × 1024). It sets how often the progressive source checks
        // whether to keep loading. Extraction and load-error handling use the library defaults.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                mediaDataSourceFactory, eventListener).setLoadErrorHandlingPolicy(extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(rawVideoUri));
        // A LoopingMediaSource given no loop count repeats indefinitely. The two true arguments
        // reset the playback position and the player state before preparing.
        player.prepare(new LoopingMediaSource(videoSource), true, true);
    }

    @Override
    public void onDestroy() {
        // The null check covers launches where the video branch never ran. Releasing frees the
        // decoders, and clearing the field keeps the released player from being used again.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
