/*
 * Stand-in for the image loader, by its minified names: c(context).a(activity).a(url).a(imageView)
 * fetches the URL on a worker thread, decodes it and sets the bitmap on the view on the main thread.
 */
package f.d.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class c_2 {
    private String url;

    public static c_2 c(Context context) {
        return new c_2();
    }

    public c_2 a(Activity activity) {
        return this;
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Log.w("ImageLoader", "could not load " + url, e);
                }
            }
        }).start();
    }
}
