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

import f.g.c.j;

import g.D;

import i.s;
import i.w;
import i.y;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

/**
 * Entry screen. When online, it builds an HTTP API client and requests data, and
 * CrossApiResponseCallback handles the response. Otherwise it goes straight to SplashScreen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Starts false, so HistoryPage shows no ads unless something sets this flag.
     */
    public static boolean adsEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        boolean networkAvailable = isNetworkAvailable(this);
        if (networkAvailable) {
            boolean onlineStatus = pingGoogle();
            // Converter factories are added in order: the built-in one first, then the
            // serializer-backed one.
            if (onlineStatus) {
                // Build the API client by hand and request its data
                s platform = s.a;
                List converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                converterFactories.add(new i.a_2());
                y.a("http://adconfig.example/", "baseUrl == null");
                HttpUrl baseUrl = HttpUrl.c("http://adconfig.example/");
                if (baseUrl == null) {
                    throw new IllegalArgumentException("Illegal URL: " + "http://adconfig.example/");
                }
                y.a(baseUrl, "baseUrl == null");
                List<String> segments = baseUrl.g_3;
                // The base URL's path must end with a slash. Without it, construction stops here
                // with an IllegalArgumentException.
                if (!"".equals(segments.get(segments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                j serializer = new j();
                i.a.a.a_2 converterFactory = new i.a.a.a_2(serializer);
                y.a(converterFactory, "factory == null");
                converterFactories.add(converterFactory);
                if (baseUrl == null) {
                    throw new IllegalStateException("Base URL required.");
                }
                D client = new D();
                Executor callbackExecutor = platform.a();
                List adapterFactories = new ArrayList<>(callAdapterFactories);
                adapterFactories.add(platform.a(callbackExecutor));
                ArrayList allConverterFactories = new ArrayList<>(converterFactories);
                w retrofit = new w(client, baseUrl, allConverterFactories, adapterFactories, callbackExecutor, false);
                y.a(BloodDataService.class);
                if (retrofit.f) {
                    s methodPlatform = s.a;
                    for (Method method : BloodDataService.class.getDeclaredMethods()) {
                        if (!methodPlatform.a(method)) {
                            retrofit.a(method);
                        }
                    }
                }
                // The service interface is backed by a dynamic proxy that routes each method call
                // through the client built above.
                BloodDataService api = (BloodDataService) Proxy.newProxyInstance(BloodDataService.class.getClassLoader(),
                        new Class[]{BloodDataService.class}, new i.v(retrofit, BloodDataService.class));

                // On this path the activity neither starts SplashScreen nor finishes itself; that
                // is left to the callback.
                api.getData().a(new CrossApiResponseCallback(this));
            } else {
                // finish removes this screen from the back stack, so Back does not return to it.
                startActivity(new Intent(MainActivity.this, SplashScreen.class));
                finish();
            }
        } else {
            startActivity(new Intent(MainActivity.this, SplashScreen.class));
            finish();
        }
    }

    public Boolean pingGoogle() {
        {
            String cmd = "ping -c 1 www.google.com";
            try {
                if (Runtime.getRuntime().exec(cmd).waitFor() == 0) {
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
