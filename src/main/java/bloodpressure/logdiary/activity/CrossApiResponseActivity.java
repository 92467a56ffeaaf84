/*
 * Shows another app's promotional image, passed in by the launching intent, and sends the user to
 * that app's store listing. onCreate loads the image URL from the "packgeImage" extra with Glide
 * and keeps the "packgeName" extra in packageName, which every store link built in onClick reads.
 * Tapping the close icon starts SplashScreen and finishes this activity. Tapping the image or the
 * download view opens the listing.
 */
package bloodpressure.logdiary.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import bloodpressure.logdiary.R;

import com.bumptech.glide.Glide;

public class CrossApiResponseActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView crossImage;
    public ImageButton crossIcon;
    public ImageView downloadImage;
    /**
     * Set once in onCreate and read by both store links; if the intent lacks the extra it stays
     * null, and string concatenation then puts "null" after "id=".
     */
    public String packageName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_api_response);
        crossImage=findViewById(R.id.crossimg);
        crossIcon=findViewById(R.id.crossicon);
        downloadImage=findViewById(R.id.download);
        crossImage.setOnClickListener(this);
        crossIcon.setOnClickListener(this);
        downloadImage.setOnClickListener(this);
        Intent intent =getIntent();
        if (intent != null) {
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle; the extra keys must match the sender's keys exactly as written.
            Glide.with(this).load(intent.getStringExtra("packgeImage")).into(crossImage);
            packageName=intent.getStringExtra("packgeName");
        }
    }

    @Override
    public void onClick(View v) {
        if(v==crossIcon)
        {
            // Finishing right after the start removes this screen from the back stack, so Back
            // from SplashScreen does not return here.
            startActivity(new Intent(CrossApiResponseActivity.this,SplashScreen.class));
            finish();
        }
        if(v==crossImage)
        {
            // Opens the store app, or the store web page when no store app is installed
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // Runs the same store-app-then-web sequence as the image tap.
        if(v==downloadImage){
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
