/*
 * Splash screen that spins five images, with staggered start times for three of them, then closes
 * itself and opens Homepage when rot5 finishes.
 */
package com.cyvero.evcondata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class CYVERO extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyvero);

        //animation
        final ImageView img1 = (ImageView)findViewById(R.id.image1);
        final ImageView img2 = (ImageView)findViewById(R.id.image2);
        final ImageView img3 = (ImageView)findViewById(R.id.image3);
        final ImageView img4 = (ImageView)findViewById(R.id.imagemint);
        final ImageView img5 = (ImageView)findViewById(R.id.imagehr);
        // Pivot values of 0.5f relative to self make each image rotate about its own centre.
        RotateAnimation rot1 = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation rot2 = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation rot3 = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation rot4 = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        // rot5 turns only a quarter turn, 0 to 90 degrees, and its end controls when the screen is
        // left.
        RotateAnimation rot5 = new RotateAnimation(0,90,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);


        // Timing, in milliseconds: rot3, rot2 and rot1 start at 1000, 2000 and 3000, each running
        // 4000, so rot1 ends at 7000. rot4 runs 1400 three times (1 + repeatCount 2), which is
        // 4200. rot5 also ends at 4200, so the screen leaves while rot1, rot2 and rot3 are still
        // turning.
        rot1.setDuration(4000);
        rot1.setStartOffset(3000);
        rot2.setDuration(4000);
        rot2.setStartOffset(2000);
        rot3.setDuration(4000);
        rot3.setStartOffset(1000);
        rot4.setDuration(1400);
        rot4.setRepeatCount(2);
        rot5.setDuration(4200);

        // These animations begin on later frames, so attaching rot5's listener after
        // startAnimation still catches its end.
        img1.startAnimation(rot1);
        img2.startAnimation(rot2);
        img3.startAnimation(rot3);
        img4.startAnimation(rot4);
        img5.startAnimation(rot5);

        // leave the splash screen for the home page once the last animation ends
        rot5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing first keeps the splash off the back stack, so pressing back from
                // Homepage does not return here; startActivity still runs afterwards.
                CYVERO.this.finish();
                Intent i = new Intent(CYVERO.this.getBaseContext(), Homepage.class);
                CYVERO.this.startActivity(i);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
