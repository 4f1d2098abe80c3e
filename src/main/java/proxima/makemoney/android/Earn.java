/*
 * Runs a once-a-day prize wheel that adds the value it lands on to a stored point total, with a
 * banner ad and an interstitial ad around it. A tap on the rotate layout compares today's yyyyMMdd
 * date with the one saved in the "Spins" preferences, and spins only if they differ. When the
 * wheel stops, its item is parsed as points. If an interstitial is loaded, the points are added
 * after the ad closes; otherwise they are added at once. The running total lives in the "Earning"
 * preferences under "Total_Earning", reads as 500 when absent, and is written again on back press.
 */
package proxima.makemoney.android;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Earn extends AppCompatActivity{

  
    RelativeLayout rotate;
    private SpinningWheelView wheelView;
    Random r;
    static int randomNumber;
    private AdView adView;
    private FrameLayout adContainerView;
    TextView Video_Name;
    Button watch_Video,Next_Video;
    /**
     * points holds the value of the latest stop, and Total_Reward1 is the in-memory copy of the
     * stored total that both reward paths add to.
     */
    int points,Total_Reward1;
    /**
     * Today's date as an eight-digit yyyyMMdd integer, compared with the value stored under
     * "Date_Spin".
     */
    int spinDate;
    SharedPreferences sp, settings;
	SharedPreferences.Editor editor,settingsEditor;
    private InterstitialAd mInterstitialAd;

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent units for the adaptive banner, for example 1080
        // px at density 3.0 gives a width of 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
								 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.earn);

		settings = getSharedPreferences("Spins", MODE_PRIVATE);
		settingsEditor = settings.edit();

        Video_Name = findViewById(R.id.Video_Name);
        watch_Video = findViewById(R.id.watch_Video);
        Next_Video = findViewById(R.id.Next_Video);
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adContainerView.addView(adView);
        loadBanner();

        watch_Video.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
				}
			});
        Next_Video.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
				}
			});
        //xxxxxxxxxxxxxxxxx Interstial Add xxxxxxxxxxxxxxxxxxxxxxxxx//
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // This listener uses editor, which is assigned further down. It only fires after show() is
        // called from onStopRotation, which can only run after onCreate has finished, so editor is
        // set by then.
        mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Toast.makeText(getApplicationContext(), points + " Points Added", Toast.LENGTH_SHORT).show();
                    Total_Reward1=Total_Reward1+points;
                    editor.putInt("Total_Earning", Total_Reward1);
                    editor.apply();
                }
            });


        sp = getSharedPreferences("Earning",MODE_PRIVATE);
        editor = sp.edit();
        // A missing key yields a starting balance of 500.
        Total_Reward1 = sp.getInt("Total_Earning",500);

        rotate = findViewById(R.id.rotate);

        wheelView = findViewById(R.id.wheel);

        wheelView.setItems(R.array.dummy2);
        wheelView.setEnabled(false);

        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
                @Override
                public void onRotation() {
                    // Reloads the saved total as each spin starts, so the reward is added to the
                    // persisted value rather than a stale in-memory one.
                    Total_Reward1 = sp.getInt("Total_Earning",500);
                }

                @Override
                public void onStopRotation(String item) {
                    // Every item in R.array.dummy2 must be an integer string, or parseInt throws a
                    // NumberFormatException here.
                    points = Integer.parseInt(item);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                    }else{
                        Toast.makeText(Earn.this, "Points Added Successfully", Toast.LENGTH_SHORT).show();
                        Total_Reward1=Total_Reward1+points;
                        editor.putInt("Total_Earning", Total_Reward1);
                        editor.apply();
                    }
                }
            });
        
        rotate.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					Calendar c = Calendar.getInstance();
					SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
					String formattedDate = df.format(c.getTime());
					// The date is yyyyMMdd, so the default of 0 never matches on the first
					// spin.
					spinDate = Integer.parseInt(formattedDate);

					// one spin per day, tracked by date
					if (spinDate == settings.getInt("Date_Spin",0))
					{
						Toast.makeText(getApplicationContext(), "Spin Again Tomorrow",Toast.LENGTH_SHORT).show();
					
					}
					else
					{
						// Both random arguments are inclusive of their bounds. The date is saved
						// right after the spin starts, so leaving before the wheel stops still
						// uses up that day's spin.
						wheelView.rotate(50,generateRandom(2000,8000),generateRandom(0,20));
						settingsEditor.putInt("Date_Spin",spinDate);
						settingsEditor.apply();
					}

				}
			});



    }

	

    private int generateRandom(int min, int max) {
        Random r = new Random();
        // nextInt(max - min + 1) yields 0 through max - min, and adding min shifts that range. For
        // example, (0, 20) calls nextInt(21) and returns 0 to 20.
        return r.nextInt((max - min) + 1) + min;
    }

	@Override
	public void onBackPressed()
	{
		// Writes the total with a synchronous commit before finishing, so it is on disk before the
		// activity closes. The default back handling is not called; finish() closes the activity
		// instead.
		editor.putInt("Total_Earning",Total_Reward1);
		editor.commit();
		Earn.this.finish();
	}
	
	
}
