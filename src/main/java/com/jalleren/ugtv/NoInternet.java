/*
 * Shows an offline screen with a retry button. Each tap repeats the launch screen's connectivity
 * test, counting only a mobile or Wi-Fi network in the CONNECTED state. If one is connected, it
 * starts MainActivity, which runs its identity and network checks again, and finishes this screen.
 * Otherwise it shows a long toast asking the user to connect, and the screen stays.
 */
package com.jalleren.ugtv;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternet extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        AppCompatButton button = (AppCompatButton) findViewById(R.id.btnNetworkRetry);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The test runs on every tap, so it reflects the network state at the moment of
                // the click, not when the screen opened.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                boolean mobileState =
                        mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;

                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean wifiState =
                        wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;

                boolean isConnectedToNetwork = wifiState || mobileState;

                if (isConnectedToNetwork) {
                    // MainActivity checks the network again, so a network that drops in between
                    // brings the user back to this screen.
                    startActivity(new Intent(NoInternet.this.getApplicationContext(), MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(NoInternet.this.getApplicationContext(),
                            "Please Connect To The Internet And Try Again",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
