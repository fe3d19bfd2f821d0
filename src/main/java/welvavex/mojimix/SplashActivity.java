package welvavex.mojimix;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Opens MainActivity once, 3000 ms after creation. The ticks every 1000 ms do nothing.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // START ACTIVITY HERE
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        }.start();
    }
}
