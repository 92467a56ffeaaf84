/*
 * Entry activity that hides its action bar and checks for a network and a successful ping. If both
 * hold, it builds a Retrofit client with a Gson converter and requests BloodDataService.getData
 * asynchronously, handing the result to CrossApiResponseCallback. Otherwise it starts SplashScreen
 * and finishes itself.
 */
package bloodpressure.logdiary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import bloodpressure.logdiary.R;

import app.network.api.BloodDataService;
import app.ui.CrossApiResponseCallback;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {

    /**
     * Static flag shared by the process and read by HistoryPage to decide on ads and pings. It is
     * false at process start, and nothing in this file changes it.
     */
    public static boolean adsEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        boolean networkAvailable = isNetworkAvailable(this);
        if (networkAvailable) {
            // The ping runs only after the network check passes, so without a network it never
            // blocks.
            boolean onlineStatus = pingGoogle();
            if (onlineStatus) {
                // Build the API client for the config server and request its data
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://adconfig.example/")
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build();
                BloodDataService api = retrofit.create(BloodDataService.class);

                // The call is queued off the main thread. In this branch the activity stays open,
                // and the callback receives it to act on once the response arrives.
                api.getData().enqueue(new CrossApiResponseCallback(this));
            } else {
                startActivity(new Intent(MainActivity.this, SplashScreen.class));
                // finish removes this activity from the back stack, so Back from SplashScreen does
                // not return here.
                finish();
            }
        } else {
            startActivity(new Intent(MainActivity.this, SplashScreen.class));
            finish();
        }
    }

    /**
     * Same one-packet ping as in HistoryPage: it blocks until ping exits, returning true only for
     * exit status 0 and false on any exception.
     */
    public Boolean pingGoogle() {
        {
            // -w 2: ping exits within two seconds, even when no reply comes.
            String cmd = "ping -c 1 -w 2 www.google.com";
            try {
                Process process = Runtime.getRuntime().exec(cmd);
                int exitValue = process.waitFor();
                process.destroy();
                if (exitValue == 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * True only when the active network and at least one of Wi-Fi or mobile are connected or
     * connecting.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                        || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                    isConnected = true;
                }
            }
        }

        return isConnected;
    }
}
