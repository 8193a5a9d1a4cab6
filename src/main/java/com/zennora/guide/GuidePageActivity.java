/*
 * Plays a one-shot animated guide: a hand moves up, a black panel slides in, and the hand travels
 * to an empty star and pulses. A ripple then appears, the star fills and the activity closes
 * itself. Each step starts the next from its end listener, so the chain runs in a fixed order from
 * the single 600 ms delay in onCreate. A separate 800 ms delay fades the arrow in parallel. A tap
 * anywhere on the guide layout closes the activity early, and all views are bound once in onCreate
 * and shared by the steps.
 */
package com.zennora.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class GuidePageActivity extends Activity {
    private RelativeLayout guideLayout;
    private RelativeLayout blackLayout;
    private ImageView starEmpty;
    private ImageView starFull;
    private ImageView hand;
    private FrameLayout ripple;
    private ImageView arrow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        bindViews();

        // With the durations below, the chain runs roughly: hand up from 600 to 1100 ms, panel
        // slide to 1700, hand to star to 2300, pulse to 2600, ripple to 2800, then finish about
        // 1000 ms later at 3800. The arrow runs from 800 to 1800.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveHandUp();
            }
        }, 600);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeOutArrow();
            }
        }, 800);
    }

    private void slideBlackLayoutIn() {
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;

        // The panel starts a full screen height below its place, so it enters from off screen: a
        // height of 1920 moves it from y+1920 back to its layout position over 600 ms.
        Animation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(600);

        // The panel is made visible before the slide starts, since a hidden view would not draw
        // the animation.
        blackLayout.setVisibility(View.VISIBLE);
        blackLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moveHandToStar();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void fadeOutArrow() {
        arrow.setVisibility(View.VISIBLE);
        // Passing true makes the move and the fade share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -300);
        translateAnimation.setDuration(1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        arrow.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not keep its end state, so without hiding here the arrow
                // would reappear at full opacity in its starting spot.
                arrow.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void moveHandToStar() {
        // getX and getY include the 350 px translation left by moveHandUp, so the move starts
        // where the hand currently sits.
        float handX = hand.getX();
        float handY = hand.getY();

        int[] pos = new int[2];
        starEmpty.getLocationOnScreen(pos);
        // x and y are relative to the hand's parent, so the star's place is taken relative to it.
        int[] parentPos = new int[2];
        ((View) hand.getParent()).getLocationOnScreen(parentPos);

        int size = starEmpty.getLayoutParams().width;
        float starX = pos[0] - parentPos[0];
        float starY = pos[1] - parentPos[1];
        Log.d("animationtest", handX + "..." + handY + "/////" + starX + "..." + starY + "////" + size);
        // size is an int, so the offset uses integer division: an 80 px star gives 37*80/40 = 74,
        // placing the hand at starX+74 and 20 px above starY.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(hand, "x", handX, starX + 37 * size / 40);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(hand, "y", handY, starY - 20);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animationX).with(animationY);
        animatorSet.setDuration(600);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pulseHand();
            }
        });
    }

    private void moveHandUp() {
        // A property animator keeps its end value, so the hand stays 350 px up for the following
        // steps.
        ObjectAnimator animation = ObjectAnimator.ofFloat(hand, "translationY", 0, -350);
        animation.setDuration(500);
        animation.start();
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideBlackLayoutIn();
            }
        });
    }

    private void pulseHand() {
        // Keyframes 1, 0.8, 1 shrink and restore the hand within 300 ms, so it ends at normal
        // size.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(hand, "scaleX", 1, 0.8f, 1);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(hand, "scaleY", 1, 0.8f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animationX).with(animationY);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showRipple();
            }
        });
    }

    private void bindViews() {
        // This must run after setContentView, since findViewById searches the content view set
        // there.
        guideLayout = findViewById(R.id.guide_layout);
        blackLayout = findViewById(R.id.rl_black);
        starEmpty = findViewById(R.id.iv_star_empty);
        starFull = findViewById(R.id.iv_star_full);
        hand = findViewById(R.id.iv_hand);
        ripple = findViewById(R.id.ripple);
        arrow = findViewById(R.id.iv_arrow);

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * NEW_TASK lets a non-activity context such as a service launch it; REORDER_TO_FRONT brings a
     * running instance forward instead of stacking another.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuidePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    private void showRipple() {
        // A pivot of 0.5 relative to the view itself makes the ripple grow outward from its
        // centre.
        ScaleAnimation rippleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rippleAnimation.setDuration(200);
        ripple.setVisibility(View.VISIBLE);
        ripple.startAnimation(rippleAnimation);
        rippleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The full star shows while the ripple fades over 300 ms, and the activity then
                // stays up about one second before finishing.
                starFull.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(ripple, "alpha", 1, 0).setDuration(300).start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
