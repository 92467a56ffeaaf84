package app.ui;

import android.content.Intent;
import android.text.TextUtils;

import bloodpressure.logdiary.activity.CrossApiResponseActivity;
import bloodpressure.logdiary.activity.MainActivity;
import bloodpressure.logdiary.activity.SplashScreen;
import bloodpressure.logdiary.model.CrossApiModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrossApiResponseCallback implements Callback<CrossApiModel> {
    public final MainActivity activity;

    public CrossApiResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CrossApiModel> call, Response<CrossApiModel> response) {
        // An error status has no body: the user goes on as when the request fails.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        String crossPackage = response.body().getCrossPackage();
        String crossImage = response.body().getCrossImage();
        // adsEnabled is set before either branch, so the ad checks on later screens read this
        // value.
        MainActivity.adsEnabled = Boolean.TRUE.equals(response.body().getActiveAds());
        // If either value is empty or missing the user goes to SplashScreen; only when both are
        // present does CrossApiResponseActivity open.
        if (TextUtils.isEmpty(crossPackage) || TextUtils.isEmpty(crossImage)) {
            this.activity.startActivity(new Intent(this.activity, SplashScreen.class));
            this.activity.finish();
        } else {
            Intent intent = new Intent(this.activity, CrossApiResponseActivity.class);
            // The extra keys are spelled "packgeName" and "packgeImage"; the receiving activity
            // must use the same spelling.
            intent.putExtra("packgeName", crossPackage);
            intent.putExtra("packgeImage", crossImage);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    public void onFailure(Call<CrossApiModel> call, Throwable t) {
        // Without the config the user goes on to SplashScreen, as when offline.
        this.activity.startActivity(new Intent(this.activity, SplashScreen.class));
        this.activity.finish();
    }
}
