/*
 * Plays one HLS live stream in full screen with ExoPlayer and schedules a single interstitial ad
 * during playback. onCreate builds two ad helpers: AdBannerManager is passed as the fallback into
 * BannerAdController. It initializes Mobile Ads through InterstitialAdInitListener and posts the
 * delayed interstitial on the activity's handler. Then it sets up the player for the URL in the
 * "intent_extra" extra and starts it. The player stays alive across pause and resume. It is
 * released on Back and in onDestroy, which also drops the pending interstitial runnable.
 */
package com.jalleren.ugtv;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdBannerManager;
import app.ui.AdFlagResetCallback;
import app.ui.BannerAdController;
import app.ui.InterstitialAdInitListener;

public class PlayerActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public ExoPlayer player;
    public String streamUrl;

    public AdBannerManager fallbackAds;
    public BannerAdController adManager;

    public PlayerView playerView;

    public PlayerActivity activity;

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread;
     * onDestroy clears everything posted to it.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = (ProgressBar) findViewById(R.id.pBar);
        progressBar.setVisibility(View.GONE);

        // Built first because BannerAdController takes it as its fallback; PlayerActivity.this and
        // this are the same object here.
        fallbackAds = new AdBannerManager(PlayerActivity.this, this);

        adManager = new BannerAdController(this, PlayerActivity.this, fallbackAds);

        MobileAds.initialize(adManager.context, new InterstitialAdInitListener(adManager));

        // Show an interstitial after four minutes of playback, unless the screen is gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from either ad path is caught and dropped, so an ad failure cannot
                // end the activity.
                try {

                    // Only one source is tried. When interstitialLoading is set, the ad comes from
                    // fallbackAds; otherwise adManager's ad is used, and only when adShowing
                    // is set.
                    if (adManager.interstitialLoading) {
                        if (fallbackAds.interstitialAd.isReady()) {
                            fallbackAds.interstitialAd.showAd();
                        }
                    } else if (adManager.adShowing) {
                        InterstitialAd interstitialAd = adManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(adManager.activity);
                            adManager.interstitialAd.setFullScreenContentCallback(new AdFlagResetCallback(adManager));
                        } else {
                            Log.d("admob", "The interstitial ad wasn't ready yet.");
                        }
                    }

                } catch (Exception ignored) {

                }
            }
        }, 240000);

        View decorView = getWindow().getDecorView();
        // Immersive sticky keeps the navigation bar hidden again after a swipe reveals it briefly,
        // unlike the plain hide flag used on the launch screen.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        activity = PlayerActivity.this;

        playerView = (PlayerView) findViewById(R.id.exoPlayerView);

        // A missing extra leaves streamUrl null, and the media item then gets a null URI.
        streamUrl = getIntent().getStringExtra("intent_extra");

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);

        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(activity);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        // Aims to play 5,000 ms behind the live edge, which trades latency for buffer room.
        mediaSourceFactory.setLiveTargetOffsetMs(5000L);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);

        player = playerBuilder.build();

        Player.Listener playbackListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The progress bar shows only while buffering; idle, ready and ended all hide it.
                if (state == Player.STATE_BUFFERING) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        player.addListener(playbackListener);

        playerView.setPlayer(player);

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();

        mediaItemBuilder.setUri(streamUrl == null ? null : Uri.parse(streamUrl));

        // Setting the HLS MIME type lets the media source factory treat the URL as HLS even when
        // it has no .m3u8 extension.
        mediaItemBuilder.setMimeType("application/x-mpegURL");

        player.setMediaItem(mediaItemBuilder.build());

        // The same prepare() then play() pair runs again in onResume.
        player.prepare();

        player.play();

        Toast.makeText(this, "Loading ... Wait", Toast.LENGTH_LONG).show();

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Only paused, not released. onResume resumes with prepare() and play().
        player.pause();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // prepare() has an effect only on an idle player, so on an ordinary resume this pair just
        // continues playback.
        player.prepare();
        player.play();

    }

    // Releases the player before leaving the screen.
    @Override
    public final void onBackPressed() {
        player.release();
        super.onBackPressed();
    }

    // However the screen ends, the player and the pending interstitial go with it.
    @Override
    public final void onDestroy() {
        // A null token removes every callback and message on this handler, which cancels the
        // interstitial if it has not fired yet.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

}
