/*
 * Acts as the launch screen. It checks the app's identity, hides the navigation bar, shows a
 * version line and then routes on network state. A lowercased package name or app label that
 * differs from the expected string makes it throw, which ends the app. With neither mobile nor
 * Wi-Fi connected, it opens NoInternet and closes at once. Otherwise it waits 2,000 ms on a
 * Handler, then starts StartActivity and closes this task.
 */
package com.jalleren.ugtv;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View decorView = getWindow().getDecorView();

        // Lowercasing the runtime values makes both checks case-insensitive, because the expected
        // strings are already lowercase.
        String packageName = getPackageName().toLowerCase();
        String packageName2 = "com.example.ugtv";

        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();
        CharSequence name = applicationInfo.loadLabel(packageManager);
        String nameString = name.toString().toLowerCase();
        String nameString2 = "ep live tv";

        // Refuse to run under another package name or app label.
        if (!packageName.equals(packageName2) || !nameString.equals(nameString2)) {
            throw new RuntimeException();
        }

        // This flag alone is cleared by the system on the first touch, so the navigation bar can
        // come back.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        TextView title = (TextView) findViewById(R.id.textView);
        String versionText = "App Version: 2.2.1";
        title.setText(versionText);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null where the device lacks that network type, hence the null
        // checks. Only CONNECTED counts, so a network that is still connecting is treated as
        // offline.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileState =
                mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;

        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiState =
                wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;

        boolean isConnectedToNetwork = wifiState || mobileState;

        if (!isConnectedToNetwork) {
            startActivity(new Intent(MainActivity.this.getApplicationContext(), NoInternet.class));
            // finishAffinity closes this activity and those below it with the same affinity, so
            // Back from NoInternet does not land here.
            finishAffinity();
            // Returning skips the delayed launch of StartActivity, so an offline start never
            // reaches it.
            return;
        }

        // The Handler is created on the main thread inside onCreate, so the delayed launch runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), StartActivity.class));
                MainActivity.this.finishAffinity();
                MainActivity.this.finishAndRemoveTask();
            }
        }, 2000);

    }

}
