/*
 * Drives the channel picker screen. onCreate starts a remote config fetch behind a blocking
 * progress dialog, builds the banner and interstitial ad helpers, binds every channel card to a
 * click listener, and starts in-app review and update queries. Launch counters kept in the
 * "review" preferences decide whether the join, share and rating prompts appear. onResume rechecks
 * connectivity and updates and reloads the banners, so on first start banners are requested in
 * onCreate and again in the onResume that follows it. launchWithAd lets an interstitial play
 * before the target activity opens, and the options menu handles contact links, sign-out, sharing
 * and exit.
 */
package com.jalleren.ugtv;

import aa.f_2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.ui.AdBannerManager;
import app.ui.ActivityClickListener;
import app.ui.AljazeeraWsportClickListener;
import app.ui.ArkRtvListener;
import app.ui.BannerAdController;
import app.ui.BbsNbsSportListener;
import app.ui.BukBabaUrbanListener;
import app.ui.Ch44WestChannelClickListener;
import app.ui.ChannelBloomNextListener;
import app.ui.ChannelDeltaRestListener;
import app.ui.ChannelDivineSpiritListener;
import app.ui.ChannelFortBmListener;
import app.ui.ChannelGugudeNbsListener;
import app.ui.ChannelLoadFailureListener;
import app.ui.ChannelNyceKsListener;
import app.ui.ChannelOrResetClickListener;
import app.ui.ChannelU24FreedomListener;
import app.ui.ChatAppLaunchListener;
import app.ui.ChoiceActivityActionListener;
import app.ui.ChoiceActivityReviewCallback;
import app.ui.ConfigFetchCompleteListener;
import app.ui.DialogCancelListener;
import app.ui.DialogDismissListener;
import app.ui.DialogDismissOkListener;
import app.ui.DreamBuk2Listener;
import app.ui.FightBoxTuneBoxListener;
import app.ui.FlashChannelClickListener;
import app.ui.GalaxyAfrobeatsChannelClickListener;
import app.ui.GloriousTimesFashionBoxListener;
import app.ui.InterstitialAdInitListener;
import app.ui.InterstitialDismissListener;
import app.ui.JoinedFlagListener;
import app.ui.KtvEastChannelClickListener;
import app.ui.MagicMoonListener;
import app.ui.OpenVideoPlayerListener;
import app.ui.PendingIntentAdCallback;
import app.ui.RedbullSanyukaListener;
import app.ui.ReviewLaunchListener;
import app.ui.ReviewedFlagListener;
import app.ui.SalamTvClickListener;
import app.ui.SaltFilmboxClickListener;
import app.ui.ShareAppFlagListener;
import app.ui.StarFilmboxArthouseClickListener;
import app.ui.TelegramJoinDialogListener;
import app.ui.TopLuoChannelClickListener;
import app.ui.UbcNbsLiveListener;
import app.ui.UpdateInfoSuccessListener;

import com.applovin.exoplayer2.g0_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import o8.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u5.m0_2;

import z2.o;

import z9.h_2;
import z9.l_2;

public class ChoiceActivity extends AppCompatActivity {

    /**
     * Each card is bound in onCreate; cards that share a listener class differ only in the integer
     * passed to it.
     */
    public CardView flashCard,freedomCard,bmtvCard,restCard,moonCard,ksCard,spiritCard,nxtCard,rtvCard,sanyukaCard,ntvCard,salamCard,nbsLiveCard,nbsSportCard,mindsetCard,tuneBoxCard,fashionBoxCard,filmBoxArtCard,filmBoxCard,wsportCard,galaxyCard,babaCard,topCard,ch44Card,ktvCard,u24Card,fortCard,deltaCard,gugudeCard,nyceCard,divineCard,bloomCard,redBullCard,magic1Card,ubcCard,bbsCard,kbsCard,dreamCard,fightCard,gloriousCard,starTvCard,tvSaltCard,tvAljazeeraCard,tvUrbanCard,tvAfroCard,wanLuoCard,tvEastCard,tvWestCard,nbsCard,buk2Card,buk1Card,ssCard,moviesCard,arkCard;
    /**
     * adContainer1 to adContainer4 are filled by adHelper1 to adHelper4, and adContainer by
     * adHelper5; see initAds.
     */
    public FrameLayout adContainer,adContainer1,adContainer2,adContainer3,adContainer4;
    public Button notifButton;
    public TextView notifBody;

    public static final int ZERO = 0;

    public RelativeLayout notifLayout;

    /**
     * Shown non-cancelable at the start of onCreate, so back cannot close it; nothing in this
     * class dismisses it.
     */
    public ProgressDialog loadingDialog;

    /**
     * Reassigned in every onResume, so the instance created in onCreate is replaced on the first
     * resume.
     */
    public g8.b_2 appUpdateManager;

    public z9.c_2 remoteConfig;

    public boolean hasReviewed;
    /**
     * Only incremented while it is at most 100, so the stored value stops at 101.
     */
    public int openTimes;
    /**
     * Incremented on every onCreate with no cap; the share prompt appears once it reaches 6.
     */
    public int opsTimes;
    public boolean hasJoined;
    public e_2 reviewManager;
    public boolean userSharedApp;
    public ReviewInfo reviewInfo;

    /**
     * Passed to all six BannerAdController instances; launchWithAd also reads its interstitial
     * directly.
     */
    public AdBannerManager interstitialAds;
    /**
     * Used for the MobileAds initialization and for the interstitialLoading and adShowing flags in
     * launchWithAd; it gets no banner container here.
     */
    public BannerAdController adHelperMain;
    public BannerAdController adHelper1;
    public BannerAdController adHelper2;
    public BannerAdController adHelper3;
    public BannerAdController adHelper4;
    public BannerAdController adHelper5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice);

        // Keeps the display awake while this screen is in front, including while the loading
        // dialog waits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        notifLayout = findViewById(R.id.notif);
        notifBody = findViewById(R.id.notif_body);
        notifButton = findViewById(R.id.notifBtn);

        // Initialize Progress Dialog
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setIcon(R.mipmap.ic_launcher);
        loadingDialog.setTitle("Loading...");
        loadingDialog.setMessage("Scanning channels. Please Wait");
        loadingDialog.create();
        loadingDialog.show();

        // Defaults are gathered as objects and turned into strings below, e.g. the integer 23
        // becomes the string "23".
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("eptv_version",23);

        remoteConfig = x8.e_2.d().b(l_2.class).c();
        h_2.a_2 configSettingsBuilder = new h_2.a_2();
        configSettingsBuilder.a = 1L;
        h_2 configSettings = new h_2(configSettingsBuilder);
        Tasks.call(remoteConfig.b, new z9.a_2(remoteConfig, configSettings));
        HashMap hashMap = new HashMap();
        Set<Map.Entry<String, Object>> entrySet = defaultConfigMap.entrySet();

        // Byte arrays go through new String with the platform charset and everything else through
        // toString, so a null value would throw a NullPointerException at the toString call.
        for (Map.Entry<String, Object> keyValue : entrySet){
            Object o = keyValue.getValue();

            // Byte arrays need to be decoded by new String before
            // they can be properly parsed as a JSON object.
            if (o instanceof byte[]) {
                hashMap.put(keyValue.getKey(), new String((byte[]) o));
                continue;
            }
            hashMap.put(keyValue.getKey(), o.toString());
        }

        // If building the JSON throws, the catch only logs, so no defaults are applied, but the
        // fetch below still runs.
        try {
            aa.e_2 firebaseRemoteConfigDefaultsRequest = new aa.e_2(
                    new JSONObject(hashMap),
                    aa.e_2.f,
                    new JSONArray(),
                    new JSONObject()
            );
            remoteConfig.e.c(firebaseRemoteConfigDefaultsRequest).onSuccessTask(new com.applovin.exoplayer2.e.j.e_2(4));
        }catch (JSONException e){
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = remoteConfig.f;
        // The interval is read from a stored preference and falls back to ConfigFetchHandler.j
        // when none is stored.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j);
        Task fetch = fetchHandler.f.b().continueWithTask(fetchHandler.c, new f_2(fetchHandler, minimumFetchInterval)).onSuccessTask(new g0_2(3));

        // ConfigFetchCompleteListener runs when the chain completes, whether it succeeded or
        // failed, and ChannelLoadFailureListener runs in addition on failure; both are given this
        // activity.
        fetch.onSuccessTask(remoteConfig.b, new o(remoteConfig)).addOnCompleteListener(new ConfigFetchCompleteListener(this)).addOnFailureListener(new ChannelLoadFailureListener(this));

        // The manager is built first because each controller takes it as its third argument.
        interstitialAds = new AdBannerManager(this,this);
        adHelperMain = new BannerAdController(this, this,interstitialAds);
        adHelper1 = new BannerAdController(this, this,interstitialAds);
        adHelper2 = new BannerAdController(this, this,interstitialAds);
        adHelper3 = new BannerAdController(this, this,interstitialAds);
        adHelper4 = new BannerAdController(this, this,interstitialAds);
        adHelper5 = new BannerAdController(this, this,interstitialAds);

        adContainer1 = findViewById(R.id.adContainer1);
        adContainer2 = findViewById(R.id.adContainer2);
        adContainer3 = findViewById(R.id.adContainer3);
        adContainer4 = findViewById(R.id.adContainer4);
        adContainer = findViewById(R.id.adContainer);

        // Must come after the five container lookups, since initAds loads a banner into each;
        // onResume calls it again.
        initAds();

        moviesCard = findViewById(R.id.cardMovies);
        ssCard = findViewById(R.id.cardSS);
        buk1Card = findViewById(R.id.cardBuk1);
        buk2Card = findViewById(R.id.cardBuk2);
        nbsCard = findViewById(R.id.cardNbs);
        tvWestCard = findViewById(R.id.cardTvWest);
        tvEastCard = findViewById(R.id.cardTvEast);
        wanLuoCard = findViewById(R.id.cardWanLuo);
        tvUrbanCard = findViewById(R.id.cardTvUrban);
        ntvCard = findViewById(R.id.cardNtv);
        tvAfroCard = findViewById(R.id.cardTvAfro);
        tvAljazeeraCard = findViewById(R.id.cardTvAljazeera);
        tvSaltCard = findViewById(R.id.cardTvSalt);
        starTvCard = findViewById(R.id.cardStarTv);
        gloriousCard = findViewById(R.id.cardGlorious);
        fightCard = findViewById(R.id.cardFight);
        dreamCard = findViewById(R.id.cardDream);
        kbsCard = findViewById(R.id.cardKbs);
        bbsCard = findViewById(R.id.cardBbs);
        ubcCard = findViewById(R.id.cardUbc);
        magic1Card = findViewById(R.id.cardMagic1);
        arkCard = findViewById(R.id.cardArk);
        redBullCard = findViewById(R.id.cardRedBull);
        bloomCard = findViewById(R.id.cardBloom);
        divineCard = findViewById(R.id.cardDivine);
        nyceCard = findViewById(R.id.cardNyce);
        gugudeCard = findViewById(R.id.cardGugude);
        deltaCard = findViewById(R.id.cardDelta);
        fortCard = findViewById(R.id.cardFort);
        u24Card = findViewById(R.id.cardU24);
        ktvCard = findViewById(R.id.cardKtv);
        ch44Card = findViewById(R.id.cardCh44);
        topCard = findViewById(R.id.cardTop);
        babaCard = findViewById(R.id.cardBaba);
        galaxyCard = findViewById(R.id.cardGalaxy);
        wsportCard = findViewById(R.id.cardWsport);
        filmBoxCard = findViewById(R.id.cardFilmBox);
        filmBoxArtCard = findViewById(R.id.cardFilmBoxArt);
        fashionBoxCard = findViewById(R.id.cardFashionBox);
        tuneBoxCard = findViewById(R.id.cardTuneBox);
        mindsetCard = findViewById(R.id.cardMindset);
        nbsSportCard = findViewById(R.id.cardNbssport);
        nbsLiveCard = findViewById(R.id.cardNbsLive);
        salamCard = findViewById(R.id.cardSalam);
        sanyukaCard = findViewById(R.id.cardSanyuka);
        rtvCard = findViewById(R.id.cardRtv);
        nxtCard = findViewById(R.id.cardNxt);
        spiritCard = findViewById(R.id.cardSpirit);
        ksCard = findViewById(R.id.cardKs);
        moonCard = findViewById(R.id.cardMoon);
        restCard = findViewById(R.id.cardRest);
        bmtvCard = findViewById(R.id.cardBmtv);
        freedomCard = findViewById(R.id.cardFreedom);
        flashCard = findViewById(R.id.cardFlash);

        // This single Intent instance goes to every player listener, so anything one listener puts
        // on it stays there for later clicks unless overwritten. CLEAR_TOP removes activities
        // above an existing PlayerActivity in the task instead of stacking another.
        Intent intent = new Intent(this, PlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // BukBabaUrbanListener is used with 0 here, 1 for babaCard and 2 for tvUrbanCard; the
        // other paired classes are used the same way with 0 and 1.
        buk1Card.setOnClickListener(new BukBabaUrbanListener(this, intent, 0));


        // moviesCard, ssCard and ntvCard get only the activity, not the player Intent.
        moviesCard.setOnClickListener(new ActivityClickListener(this, 0));

        ssCard.setOnClickListener(new ChatAppLaunchListener(this));

        buk2Card.setOnClickListener(new DreamBuk2Listener(this, intent, 1));

        nbsCard.setOnClickListener(new ChannelGugudeNbsListener(this, intent, 1));

        tvEastCard.setOnClickListener(new KtvEastChannelClickListener(this, intent, 1));

        tvWestCard.setOnClickListener(new Ch44WestChannelClickListener(this, intent, 1));

        wanLuoCard.setOnClickListener(new TopLuoChannelClickListener(this, intent, 1));

        tvUrbanCard.setOnClickListener(new BukBabaUrbanListener(this, intent, 2));

        tvAfroCard.setOnClickListener(new GalaxyAfrobeatsChannelClickListener(this, intent, 1));

        ntvCard.setOnClickListener(new OpenVideoPlayerListener(this));

        tvAljazeeraCard.setOnClickListener(new AljazeeraWsportClickListener(this, intent, 0));


        tvSaltCard.setOnClickListener(new SaltFilmboxClickListener(this, intent, 0));


        starTvCard.setOnClickListener(new StarFilmboxArthouseClickListener(this, intent, 0));

        gloriousCard.setOnClickListener(new GloriousTimesFashionBoxListener(this, intent, 0));

        fightCard.setOnClickListener(new FightBoxTuneBoxListener(this, intent, 0));

        dreamCard.setOnClickListener(new DreamBuk2Listener(this, intent, 0));

        kbsCard.setOnClickListener(new ChannelOrResetClickListener(this, intent, 0));

        bbsCard.setOnClickListener(new BbsNbsSportListener(this, intent, 0));

        ubcCard.setOnClickListener(new UbcNbsLiveListener(this, intent, 0));

        magic1Card.setOnClickListener(new MagicMoonListener(this, intent, 0));

        arkCard.setOnClickListener(new ArkRtvListener(this, intent, 0));

        redBullCard.setOnClickListener(new RedbullSanyukaListener(this, intent, 0));

        bloomCard.setOnClickListener(new ChannelBloomNextListener(this, intent, 0));

        divineCard.setOnClickListener(new ChannelDivineSpiritListener(this, intent, 0));

        nyceCard.setOnClickListener(new ChannelNyceKsListener(this, intent, 0));

        gugudeCard.setOnClickListener(new ChannelGugudeNbsListener(this, intent, 0));

        deltaCard.setOnClickListener(new ChannelDeltaRestListener(this, intent, 0));

        fortCard.setOnClickListener(new ChannelFortBmListener(this, intent, 0));

        u24Card.setOnClickListener(new ChannelU24FreedomListener(this, intent, 0));

        ktvCard.setOnClickListener(new KtvEastChannelClickListener(this, intent, 0));

        ch44Card.setOnClickListener(new Ch44WestChannelClickListener(this, intent, 0));

        topCard.setOnClickListener(new TopLuoChannelClickListener(this, intent, 0));

        babaCard.setOnClickListener(new BukBabaUrbanListener(this, intent, 1));

        galaxyCard.setOnClickListener(new GalaxyAfrobeatsChannelClickListener(this, intent, 0));

        wsportCard.setOnClickListener(new AljazeeraWsportClickListener(this, intent, 1));

        filmBoxCard.setOnClickListener(new SaltFilmboxClickListener(this, intent, 1));

        filmBoxArtCard.setOnClickListener(new StarFilmboxArthouseClickListener(this, intent, 1));

        fashionBoxCard.setOnClickListener(new GloriousTimesFashionBoxListener(this, intent, 1));

        tuneBoxCard.setOnClickListener(new FightBoxTuneBoxListener(this, intent, 1));

        mindsetCard.setOnClickListener(new ChannelOrResetClickListener(this, intent, 1));

        nbsSportCard.setOnClickListener(new BbsNbsSportListener(this, intent, 1));

        nbsLiveCard.setOnClickListener(new UbcNbsLiveListener(this, intent, 1));

        // salamCard and flashCard get the Intent but no index.
        salamCard.setOnClickListener(new SalamTvClickListener(this, intent));

        moonCard.setOnClickListener(new MagicMoonListener(this, intent, 1));

        rtvCard.setOnClickListener(new ArkRtvListener(this, intent, 1));

        sanyukaCard.setOnClickListener(new RedbullSanyukaListener(this, intent, 1));

        nxtCard.setOnClickListener(new ChannelBloomNextListener(this, intent, 1));

        spiritCard.setOnClickListener(new ChannelDivineSpiritListener(this, intent, 1));

        ksCard.setOnClickListener(new ChannelNyceKsListener(this, intent, 1));

        restCard.setOnClickListener(new ChannelDeltaRestListener(this, intent, 1));

        bmtvCard.setOnClickListener(new ChannelFortBmListener(this, intent, 1));

        freedomCard.setOnClickListener(new ChannelU24FreedomListener(this, intent, 1));

        flashCard.setOnClickListener(new FlashChannelClickListener(this, intent));

        // Request the in-app review flow
        Context context;
        // Uses the activity itself when no application context is available.
        if ((context = this.getApplicationContext()) == null) {
            context = this;
        }
        this.reviewManager = new e_2(new o8.h_2(context));
        o8.h_2 reviewClient = reviewManager.a;
        m0_2 logger = o8.h_2.c;
        logger.h("requestInAppReview (%s)", new Object[]{reviewClient.b});
        r8.o reviewTask;
        // With reviewClient.a null, the task is completed here with an o8.a_2 as its exception
        // instead of going through reviewClient.a; the check under the lock makes a second
        // completion throw rather than overwrite the first.
        if (reviewClient.a == null) {
            logger.f("Play Store app is either not installed or not the official version");
            o8.a_2 reviewException = new o8.a_2();
            reviewTask = new r8.o<>();
            synchronized (reviewTask.a) {
                if (reviewTask.c) {
                    throw new IllegalStateException("Task is already complete");
                }
                reviewTask.c = true;
                reviewTask.e = reviewException;
            }
            reviewTask.b.b(reviewTask);

        }else {
            r8.l_2 taskCompletionSource = new r8.l_2();
            reviewClient.a.b(new o8.f_2(reviewClient, taskCompletionSource, taskCompletionSource), taskCompletionSource);
            reviewTask = taskCompletionSource.a;
        }
        // The same callback is registered whichever path produced reviewTask.
        ChoiceActivityReviewCallback onCompleteListener = new ChoiceActivityReviewCallback(this);
        reviewTask.b.a(new r8.g_2(r8.e_2.a, onCompleteListener));
        reviewTask.c();


        appUpdateManager = androidx.activity.l_2.b(this);
        r8.o appUpdateInfoTask = appUpdateManager.a();
        // This first query hands its result to UpdateInfoSuccessListener; onResume repeats the
        // query with its own inline listener.
        appUpdateInfoTask.b.a(new r8.i_2(r8.e_2.a, new UpdateInfoSuccessListener(this)));
        appUpdateInfoTask.c();


        //check if user has already rated app
        SharedPreferences preferences = getSharedPreferences("review", MODE_PRIVATE);
        // All four values come from the "review" preferences with defaults false and 0, so a fresh
        // install starts with both counters at zero and both flags false.
        hasReviewed = preferences.getBoolean("hasReviewed",false);
        openTimes = preferences.getInt("openTimes",0);
        userSharedApp = preferences.getBoolean("usersharedapp",false);
        opsTimes = preferences.getInt("opstimes",0);

        //Increase the number of times the app has been opened.
        SharedPreferences sharedPreferences = this.getSharedPreferences("review",MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // Example: stored 0 becomes 1 on first launch; stored 100 becomes 101 and is not raised
        // again, which keeps the later checks for more than 2 and more than 10 true from then on.
        if(openTimes <= 100){
            openTimes += 1;
            editor = sharedPreferences.edit();
            editor.putInt("openTimes",openTimes).commit();
        }

        //Increase the opstimes counter.
        opsTimes += 1;
        getSharedPreferences("review",MODE_PRIVATE).edit().putInt("opstimes",opsTimes ).commit();

        SharedPreferences preferences1 = getSharedPreferences("tgJoin",MODE_PRIVATE);
        // Kept in its own "tgJoin" preferences file; the "Never" button below is given
        // JoinedFlagListener.
        hasJoined = preferences1.getBoolean("hasjoined",false);

        //Prompt Telegram join dialog
        if (!isFinishing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(ChoiceActivity.this);
            builder.setMessage("\uD83D\uDCABWe Have A Telegram Channel Where You Can Get All Our Interesting Things, Help, Tips And Tricks \n \n \uD83D\uDC9AWould You Like To Join Us Now? \n");
            builder.setPositiveButton("Yes Please", new TelegramJoinDialogListener(this));
            builder.setNegativeButton("Later", new DialogCancelListener());
            builder.setNeutralButton("Never", new JoinedFlagListener(this));
            builder.setCancelable(false);
            if (!hasJoined){
                if (openTimes > 2){
                    AlertDialog joinDialog = builder.create();
                    joinDialog.setTitle("Join Us!");
                    joinDialog.show();
                }
            }
        }

        //Share app with friends dialog
        if (!userSharedApp && opsTimes >= 6){
            AlertDialog.Builder builder = new AlertDialog.Builder(ChoiceActivity.this);
            builder.setMessage("Please share this app on your Whatsapp Status, Telegram, Whatsapp groups or anywhere you can. \n Enjoy with your friends.\n ");
            builder.setPositiveButton("Share Now", new ChoiceActivityActionListener(this));
            builder.setNegativeButton("Later", new DialogDismissListener());
            builder.setNeutralButton("Never", new ShareAppFlagListener(this));
            builder.setCancelable(false);
            AlertDialog shareDialog = builder.create();
            shareDialog.setTitle("Hey You \uD83E\uDD70");
            shareDialog.show();
        }

        //Launch rating dialog
        if (openTimes > 10 && !hasReviewed){
            if (!isFinishing()){
                AlertDialog.Builder builder = new AlertDialog.Builder(ChoiceActivity.this);
                builder.setIcon(R.mipmap.ic_launcher);
                AlertDialog.Builder msg = builder.setTitle("Rate This App");
                msg.setMessage("If You Are Enjoying This App, \n Please Support Us By Rating It 5 Star And Give Your Review.\n Thanks \n \n");
                msg.setCancelable(false);
                msg.setPositiveButton("Rate Now!", new ReviewLaunchListener(ChoiceActivity.this));
                msg.setNegativeButton("Later", new DialogDismissOkListener());
                msg.setNeutralButton("Never", new ReviewedFlagListener(this));
                // setTitle returns the same builder, so msg and builder are one object and create
                // sees all the settings made through msg.
                AlertDialog ratingDialog = builder.create();
                ratingDialog.show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Branches that break reach the final return true; close and share return true directly;
        // unknown ids go to the superclass.
        switch (id){

            case R.id.menu_wacontact:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+15555550123")));
                break;

            case R.id.menu_tgcontact:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/samplehelp")));
                break;

            case R.id.menu_tgch:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sampleapps")));
                break;

            // Signs out before opening StartActivity, and finishes this activity so back does not
            // return to it.
            case R.id.menu_logout:
                FirebaseAuth.getInstance().signOut();
                Intent intent = new Intent(ChoiceActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.menu_close:
                // finishAffinity closes this task's activities and System.exit then ends the
                // process, so the return is never reached.
                finishAffinity();
                System.exit(0);
                return true;

            case R.id.share:
                shareApp();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only mobile and Wi-Fi networks are checked; any other transport counts as disconnected
        // and opens NoInternet. This activity is not finished and stays underneath it.
        ConnectivityManager manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            //we are connected to a network
        }else {
            startActivity(new Intent(getApplicationContext(),NoInternet.class));
        }

        // A fresh manager and query on every resume, so an update can be requested each time the
        // screen returns.
        appUpdateManager = androidx.activity.l_2.b(this);
        r8.o appUpdateInfoTask = appUpdateManager.a();

        r8.c_2 appUpdateInfo = new r8.c_2(){

            @Override
            public final void onSuccess(Object result){
                g8.a_2 appUpdateInfo = (g8.a_2)result;
                // The update call is made only when field a of the result equals 3; any other
                // value does nothing. A SendIntentException is printed and otherwise ignored.
                if (appUpdateInfo.a == 3) {
                    try {
                        appUpdateManager.b(appUpdateInfo,ChoiceActivity.this);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        appUpdateInfoTask.b.a(new r8.i_2(r8.e_2.a, appUpdateInfo));
        appUpdateInfoTask.c();

        // Reloads every banner on each resume; because onResume follows onCreate, the first start
        // requests them twice.
        initAds();

    }

    /**
     * Builds a plain-text ACTION_SEND with a subject and a store link and opens the system
     * chooser. The usersharedapp flag is written after the try block, so it becomes true even when
     * starting the chooser throws, which stops the share prompt in onCreate from then on.
     */
    public final void shareApp(){

        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "EP Live TV");
            String shareText = "\nHere is the best free app for watching live tv on your phone. Download from here and also enjoy for free.\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=com.example.livetv\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "Share Using.."));
        } catch(Exception e) {
            e.printStackTrace();
        }
        getSharedPreferences("review",MODE_PRIVATE).edit()
                .putBoolean("usersharedapp", true)
                .commit();
    }

    public final void initAds(){

        //Initialize Mobile Ads, then load a banner into each container
        BannerAdController adHelper = adHelperMain;
        // MobileAds is initialized with adHelperMain's context and InterstitialAdInitListener; the
        // five loadBanner calls below are issued right away without waiting for it.
        MobileAds.initialize(adHelper.context, new InterstitialAdInitListener(adHelper));

        adHelper1.loadBanner(adContainer1);
        adHelper2.loadBanner(adContainer2);
        adHelper3.loadBanner(adContainer3);
        adHelper4.loadBanner(adContainer4);
        adHelper5.loadBanner(adContainer);

    }

    /**
     * Chooses how to open intent, checked in this order: if adHelperMain.interstitialLoading is
     * set, show the manager's interstitial when ready or else start the intent directly; else if
     * adShowing is set, go through adHelperMain's own interstitial; otherwise start it at once.
     */
    public final void launchWithAd(Intent intent){
        if (adHelperMain.interstitialLoading) {
            if (interstitialAds.interstitialAd.isReady()) {
                interstitialAds.interstitialAd.showAd();
                // The listener is set after showAd returns and carries the intent.
                interstitialAds.interstitialAd.setListener(new InterstitialDismissListener(interstitialAds, intent));

            } else {
                interstitialAds.activity.startActivity(intent);
            }
        } else if (adHelperMain.adShowing) {
            BannerAdController adHelper = adHelperMain;
            // Stored first so that both PendingIntentAdCallback and the fallback start below read
            // the same intent.
            adHelper.pendingIntent = intent;
            if (adHelper.interstitialAd != null) {
                adHelper.interstitialAd.show(adHelper.activity);
                adHelper.interstitialAd.setFullScreenContentCallback(new PendingIntentAdCallback(adHelper));
            } else {
                // With no interstitial loaded, the target opens immediately through the
                // controller's context.
                Log.d("admob", "The interstitial ad wasn't ready yet.");
                adHelper.context.startActivity(adHelper.pendingIntent);
            }
        }else {
            startActivity(intent);
        }


    }
}
