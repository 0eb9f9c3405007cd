package com.jalleren.ugtv;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import b5.q_2;

import c5.o0_2;
import c5.r_2;

import com.applovin.exoplayer2.a.t_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import d3.d2_2;
import d3.g2_2;
import d3.h0;
import d3.m0_2;
import d3.n1_2;
import d3.o;
import d3.p0_2;
import d3.r1_2;
import d3.s1_2;
import d3.t1_2;
import d3.u0_2;
import d3.v1_2;
import d3.w_2;
import d3.x0_2;
import d3.y0_2;

import f.d_2;

import f4.n_2;
import f4.x;

import i3.f_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdBannerManager;
import app.ui.AdFlagResetCallback;
import app.ui.BannerAdController;
import app.ui.InterstitialAdInitListener;

import t8.v_2;

/**
 * Plays the URL passed as "intent_extra" as an HLS stream, and shows an interstitial after a
 * delay.
 */
public class PlayerActivity extends d_2 {

    public ProgressBar progressBar;
    public h0 player;
    public String streamUrl;

    public AdBannerManager rewardedAdHolder;
    public BannerAdController adManager;

    public PlayerView playerView;

    public PlayerActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2);

        // Keeps the screen on while the player screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = (ProgressBar) findViewById(R.id.pBar);
        // Hidden until the listener reports buffering.
        progressBar.setVisibility(View.GONE);

        rewardedAdHolder = new AdBannerManager(PlayerActivity.this, this);

        adManager = new BannerAdController(this, PlayerActivity.this, rewardedAdHolder);

        MobileAds.initialize(adManager.context, new InterstitialAdInitListener(adManager));

        // Show an interstitial after four minutes of playback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once. 240000 ms is 4 × 60 × 1000. Any exception while showing is swallowed,
                // so a failed show does not crash the screen.
                try {

                    // Only one source is tried. When interstitialLoading is set, the ad comes from
                    // rewardedAdHolder; otherwise adManager's ad is used, and only when adShowing
                    // is set.
                    if (adManager.interstitialLoading) {
                        if (rewardedAdHolder.interstitialAd.isReady()) {
                            rewardedAdHolder.interstitialAd.showAd();
                        }
                    } else if (adManager.adShowing) {
                        InterstitialAd interstitialAd = adManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.e(adManager.activity);
                            adManager.interstitialAd.c(new AdFlagResetCallback(adManager));
                        } else {
                            Log.d("admob", "The interstitial ad wasn't ready yet.");
                        }
                    }

                } catch (Exception ignored) {

                }
            }
        }, 240000);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        activity = PlayerActivity.this;

        playerView = (PlayerView) findViewById(R.id.exoPlayerView);

        // May be null when the extra is missing.
        streamUrl = getIntent().getStringExtra("intent_extra");

        w_2 playerBuilder = new w_2(this);

        q_2.a_2 dataSourceFactory = new q_2.a_2(activity);

        f_2 allocator = new f_2();

        n_2 mediaSourceFactory = new n_2(dataSourceFactory, allocator);
        mediaSourceFactory.d = 5000L;
        c5.a_2.e(!playerBuilder.t);
        playerBuilder.d = new d3.q_2(mediaSourceFactory);
        c5.a_2.e(!playerBuilder.t);
        playerBuilder.t = true;

        player = new h0(playerBuilder);

        t1_2.c_2 playbackListener = new t1_2.c_2() {
            @Override
            public void L(int state) {
                // 2 is the buffering state.
                if (state == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void A(d3.n_2 error) {
            }

            @Override
            public void D(s1_2 mediaMetadata) {
            }

            @Override
            public void E(boolean playbackState) {
            }

            @Override
            public void I(int eventTime, boolean shuffleModeEnabled) {
            }

            @Override
            public void N(t1_2.b_2 events) {
            }

            @Override
            public void P(t1_2.a_2 availableCommands) {
            }

            @Override
            public void Q(y0_2 playbackException) {
            }

            @Override
            public void S(boolean loading) {
            }

            @Override
            public void V(g2_2 playbackParameters) {
            }

            @Override
            public void Y(int mediaItemIndex, boolean positionDiscontinuity) {
            }

            @Override
            public void Z(o error) {
            }

            @Override
            public void a(d5.t_2 size) {
            }

            @Override
            public void e0(int value) {
            }

            @Override
            public void f() {
            }

            @Override
            public void l() {
            }

            @Override
            public void m0(int index, t1_2.d_2 oldPosition, t1_2.d_2 newPosition) {
            }

            @Override
            public void n(v3.a_2 metadata) {
            }

            @Override
            public void n0(int state) {
            }

            @Override
            public void o() {
            }

            @Override
            public void o0(x0_2 mediaItem, int reason) {
            }

            @Override
            public void p(boolean loading) {
            }

            @Override
            public void p0(List cues) {
            }

            @Override
            public void q0(int eventTime, boolean playWhenReady) {
            }

            @Override
            public void r(p4.c_2 videoSize) {
            }

            @Override
            public void r0(o e) {
            }

            @Override
            public void s0(int value, int loadErrorCode) {
            }

            @Override
            public void u() {
            }

            @Override
            public void u0(boolean playbackState) {
            }

            @Override
            public void z(int value) {
            }
        };
        player.l.a(playbackListener);

        playerView.setPlayer(player);

        x0_2.a_2 mediaItemBuilder = new x0_2.a_2();

        // A null streamUrl gives a null URI instead of calling Uri.parse on null.
        mediaItemBuilder.b = streamUrl == null ? null : Uri.parse(streamUrl);

        // The item is always declared as HLS, whatever the URL looks like.
        mediaItemBuilder.c = "application/x-mpegURL";

        x0_2 items = mediaItemBuilder.a();

        t8.o0_2 mediaItems = v_2.w(items);

        player.n0();

        int mediaItemsSize = mediaItems.f;
        List<x> mediaSources = new ArrayList<>();
        // Each item is turned into a source before the current playlist is touched.
        for (int i = 0; i < mediaItemsSize; i++) {
            mediaSources.add(player.q.c((x0_2) mediaItems.get(i)));
        }

        player.n0();
        player.Z();
        player.getCurrentPosition();
        player.H++;

        if (!player.o.isEmpty()) {
            int removeSize = player.o.size();

            // Removes from the end so the remaining indices stay valid during removal.
            for (int index = removeSize - 1; index >= 0; index--) {
                player.o.remove(index);
            }

            // M is updated with the count removed here and the count added below, alongside each
            // change to o.
            player.M = player.M.b(removeSize);

        }

        List<n1_2.c_2> holders = new ArrayList<>();

        for (int i = 0; i < mediaSources.size(); i++) {

            x mediaSource = mediaSources.get(i);
            n1_2.c_2 holder = new n1_2.c_2(mediaSource, player.p);

            holders.add(holder);

            // i + 0 inserts from position 0, so the holders keep their order in o.
            player.o.add(i + 0, new h0.d_2(holder.a.q, holder.b));

        }

        player.M = player.M.e(holders.size());

        v1_2 timeline = new v1_2(player.o, player.M);

        if (!timeline.r() && -1 >= timeline.k) {
            throw new u0_2();
        }

        int currentWindowIndex = timeline.c(player.G);

        // -9223372036854775807L is Long.MIN_VALUE + 1.
        r1_2 playbackInfo = player.c0(player.i0, timeline, player.d0(timeline, currentWindowIndex, -9223372036854775807L));

        int state = playbackInfo.e;
        // With a valid index and a state other than 1, the state becomes 4 if the timeline is
        // empty or the index is past its end. Otherwise it becomes 2, the buffering state.
        if (currentWindowIndex != -1 && state != 1) {
            state = timeline.r() || currentWindowIndex >= timeline.k ? 4 : 2;
        }

        playbackInfo = playbackInfo.e(state);

        player.k.j.j(17, new d3.o0_2.a_2(holders, player.M, currentWindowIndex, o0_2.N(-9223372036854775807L))).a();

        player.l0(playbackInfo, 0, 1, false, !player.i0.b.a.equals(playbackInfo.b.a) && !player.i0.a.r(), 4, player.Y(playbackInfo),
                -1, false);

        // The same a() then e() pair runs again in onResume.
        player.a();

        player.e();

        Toast.makeText(this, "Loading ... Wait", Toast.LENGTH_LONG).show();

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Only paused, not released. onResume resumes with a() and e().
        player.pause();

    }

    @Override
    public final void onResume() {
        super.onResume();

        player.a();
        player.e();

    }

    // Releases the player before leaving the screen.
    @Override
    public final void onBackPressed() {
        h0 player = this.player;
        StringBuilder builder = new StringBuilder().append("Release ")
                .append(Integer.toHexString(System.identityHashCode(player))).append(" [").append("ExoPlayerLib/2.18.7")
                .append("] [").append(o0_2.e).append("] [");
        String registeredModules;
        synchronized (p0_2.class) {
            registeredModules = p0_2.b;
        }
        r_2.e("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        player.n0();
        if (o0_2.a < 21) {
            AudioTrack track = player.P;
            if (track != null) {
                track.release();
                player.P = null;
            }
        }
        player.z.a();
        d2_2 streamVolumeManager = player.B;
        d2_2.b_2 volumeReceiver = streamVolumeManager.e;
        if (volumeReceiver != null) {
            // A failed unregister is logged, and the reference is still cleared so the release
            // continues.
            try {
                streamVolumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException e) {
                r_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            streamVolumeManager.e = null;
        }
        d3.d_2 audioFocusManager = player.A;
        audioFocusManager.c = null;
        audioFocusManager.a();
        d3.o0_2 internalPlayer = player.k;
        boolean released;
        synchronized (internalPlayer) {
            // Asks the internal thread to release only if it has not already done so and its
            // thread is alive. Otherwise it is treated as released.
            if (!internalPlayer.B && internalPlayer.l.getThread().isAlive()) {
                internalPlayer.j.h(7);
                internalPlayer.f0(new m0_2(internalPlayer), internalPlayer.x);
                released = internalPlayer.B;
            } else {
                released = true;
            }
        }
        // Queued only when the internal release did not finish.
        if (!released) {
            player.l.e(10, new t_2(2));
        }
        player.l.d();
        player.i.f();
        player.t.g(player.r);
        r1_2 playbackInfo = player.i0.e(1);
        player.i0 = playbackInfo;
        r1_2 resetInfo = playbackInfo.a(playbackInfo.b);
        player.i0 = resetInfo;
        resetInfo.p = resetInfo.r;
        player.i0.q = 0L;
        player.r.release();
        player.h.b();
        player.f0();
        // The surface is released once and cleared so this path cannot release it again.
        Surface surface = player.R;
        if (surface != null) {
            surface.release();
            player.R = null;
        }
        player.c0 = p4.c_2.e;
        // Runs last, after the player has been fully torn down.
        super.onBackPressed();
    }

}
