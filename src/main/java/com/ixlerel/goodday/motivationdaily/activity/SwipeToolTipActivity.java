/*
 * Runs the first-launch tutorial as a sequence of steps. First a chain of guide popups points at
 * toolbar buttons, then a feedback overlay shows a looping touch hint, and finally a swipe prompt
 * leads to MainActivity. Each show*Tip method builds a TutorialGuide whose dismiss listener shows
 * the next one, giving the order search, reminder, share, favourite, Instagram, feedback. Taps on
 * the overlay and then the layer, handled in onClick, move through the remaining steps and stop
 * the hint loop through the hintVisible flag. Swiping right to left or tapping the arrow stores 0
 * under the showcase key, which SplashActivity reads to skip this screen on later launches.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.BaseActivity;
import unnamed.PreferenceStore;
import unnamed.SwipeGestureDetector;
import unnamed.TutorialGuide;

public class SwipeToolTipActivity extends BaseActivity implements View.OnClickListener {
    private SwipeToolTipActivity activity;
    private RelativeLayout feedbackOverlay, feedbackLayer, searchHintLayer, reminderHintLayer;
    private ImageView swipeArrow;
    private TranslateAnimation slideOutAnimation, slideInAnimation;
    /**
     * While true, animateHint keeps rescheduling itself every second; the overlay tap in onClick
     * sets it false so the next pass stops the loop.
     */
    private boolean hintVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_tool_tip);
        activity = this;
        // The custom font from assets is applied to the title text only.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/EraserRegular.ttf");
        ((TextView) findViewById(R.id.tv_swipe_tool_tip_title)).setTypeface(typeface);
        feedbackOverlay = findViewById(R.id.rl_feedback_overlay_tutorial);
        feedbackOverlay.setOnClickListener(this);
        feedbackLayer = findViewById(R.id.rl_feedback_layer_tutorial);
        feedbackLayer.setOnClickListener(this);
        // Both animations are built once and reused on every hint cycle; the upper icon moves 200
        // pixels up and the lower one 200 pixels down.
        slideOutAnimation = new TranslateAnimation(0, 0, 0, -200);
        slideInAnimation = new TranslateAnimation(0, 0, 0, 200);
        searchHintLayer = findViewById(R.id.rl_search_toolbar_tutorial_layer);
        reminderHintLayer = findViewById(R.id.rl_reminder_toolbar_tutorial_layer);
        swipeArrow = findViewById(R.id.tv_swipe_tutorial_screen);
        swipeArrow.setOnClickListener(this);
        // Only the first tip is shown here; each later tip appears only when the previous one's
        // dismiss listener fires.
        showSearchTip();
        // The swipe listener and the looping arrow animation are attached now, at the same time as
        // the first tip, not after the tip chain ends.
        setupSwipeGesture();
    }

    private void showSearchTip() {
        LinearLayout layoutSearch = findViewById(R.id.ll_search);
        new TutorialGuide.Builder(activity).setTitle("Search qoutes").setAlignment(TutorialGuide.Alignment.center).setTargetView(layoutSearch).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showReminderTip();
            }
        }).build().show();
    }

    private void showReminderTip() {
        ImageView reminderWatch = findViewById(R.id.btn_reminder);
        new TutorialGuide.Builder(activity).setTitle("Reminder").setAlignment(TutorialGuide.Alignment.center).setTargetView(reminderWatch).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showShareTip();
            }
        }).build().show();
    }

    private void showShareTip() {
        ImageView share = findViewById(R.id.btn_share);
        new TutorialGuide.Builder(activity).setTitle("Share").setAlignment(TutorialGuide.Alignment.center).setTargetView(share).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showFavouriteTip();
            }
        }).build().show();
    }

    private void showFavouriteTip() {
        ImageView favourite = findViewById(R.id.btn_favourite);
        new TutorialGuide.Builder(activity).setTitle("Favourite").setAlignment(TutorialGuide.Alignment.center).setTargetView(favourite).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showInstagramTip();
            }
        }).build().show();
    }

    private void showInstagramTip() {
        ImageView instagram = findViewById(R.id.btn_instagram);
        new TutorialGuide.Builder(activity).setTitle("Instagram Share").setAlignment(TutorialGuide.Alignment.center).setTargetView(instagram).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                showFeedbackTip();
            }
        }).build().show();
    }

    private void showFeedbackTip() {
        ImageView feedback_icon = findViewById(R.id.btn_feedback_long_shadow);
        new TutorialGuide.Builder(activity).setTitle("Feedback").setAlignment(TutorialGuide.Alignment.center).setTargetView(feedback_icon).setDismissType(TutorialGuide.DismissType.outside).setDismissListener(new TutorialGuide.DismissListener() {
            @Override
            public void onDismiss(View view) {
                // The overlay appears once the last tip is dismissed, and the touch-hint loop
                // starts 200 ms later.
                feedbackOverlay.setVisibility(View.VISIBLE);
                // Adding a Handler with 200 ms delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateHint();
                    }
                }, 200);
            }
        }).build().show();
    }

    /**
     * Each pass with hintVisible true plays both 1000 ms slides, marks the icons GONE, then after
     * 1000 ms makes them visible again and calls itself. The hint therefore repeats roughly once a
     * second. Once the flag is false, the next pass takes the else branch, cancels both animations
     * and schedules nothing further.
     */
    private void animateHint() {
        final ImageView upperTouchIcon = findViewById(R.id.upper_touch_icon);
        final ImageView lowerTouchIcon = findViewById(R.id.lower_touch_icon);

        if (hintVisible) {
            slideOutAnimation.setDuration(1000);
            slideOutAnimation.setFillAfter(true);
            upperTouchIcon.startAnimation(slideOutAnimation);
            upperTouchIcon.setVisibility(View.GONE);

            slideInAnimation.setDuration(1000);
            slideInAnimation.setFillAfter(true);
            lowerTouchIcon.startAnimation(slideInAnimation);
            lowerTouchIcon.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method is invoked after 1 second
                    upperTouchIcon.setVisibility(View.VISIBLE);
                    lowerTouchIcon.setVisibility(View.VISIBLE);
                    animateHint();
                }
            }, 1000);
        } else {
            slideOutAnimation.cancel();
            slideInAnimation.cancel();
        }
    }

    /**
     * Called from onCreate and again after the feedback layer is tapped. Each call builds a new
     * detector on the same layer and starts a fresh copy of the arrow animation.
     */
    private void setupSwipeGesture() {
        RelativeLayout swipeLayer = findViewById(R.id.rl_home_tutorial_layer);
        SwipeGestureDetector swipeHome = new SwipeGestureDetector(swipeLayer);
        swipeHome.setOnSwipeListener(new SwipeGestureDetector.OnSwipeListener() {
            @Override
            public void onSwipe(View view, SwipeGestureDetector.SwipeDirection direction) {
                // Only a right-to-left swipe leaves the tutorial; every other direction is
                // ignored.
                if (direction == SwipeGestureDetector.SwipeDirection.RIGHT_TO_LEFT) {
                    // close the tut screen
                    PreferenceStore.putInt(activity, PreferenceStore.showcaseHomeKey, 0);
                    // The 0 stored just above tells SplashActivity to open MainActivity directly
                    // on later launches.
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // The entering screen uses the maintain animation while this screen leaves
                    // with slide_down.
                    overridePendingTransition(R.anim.maintain, R.anim.slide_down);
                }
            }
        });
        // Moves the arrow 200 pixels left over one second and back again, repeating forever
        // because of REVERSE mode.
        TranslateAnimation swipeAnimation = new TranslateAnimation(0, -200, 0, 0);
        swipeAnimation.setDuration(1000);
        swipeAnimation.setRepeatCount(Animation.INFINITE);
        swipeAnimation.setRepeatMode(Animation.REVERSE);
        swipeAnimation.setFillAfter(true);
        swipeArrow.startAnimation(swipeAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the arrow leaves the tutorial the same way a swipe does: it sets the flag,
            // opens MainActivity and applies the same transition.
            case R.id.tv_swipe_tutorial_screen:
                PreferenceStore.putInt(activity, PreferenceStore.showcaseHomeKey, 0);
                startActivity(new Intent(activity, MainActivity.class));
                this.finish();
                overridePendingTransition(R.anim.maintain, R.anim.slide_down);
                break;
            // First tap: swaps the overlay for the feedback layer and clears hintVisible, which
            // ends the touch-hint loop on its next pass.
            case R.id.rl_feedback_overlay_tutorial:
                feedbackOverlay.setVisibility(View.GONE);
                feedbackLayer.setVisibility(View.VISIBLE);
                hintVisible = false;
                break;
            // Second tap: hides the feedback layer and both toolbar hint layers, shows the swipe
            // arrow, and wires the swipe gesture up again.
            case R.id.rl_feedback_layer_tutorial:
                feedbackLayer.setVisibility(View.GONE);
                searchHintLayer.setVisibility(View.GONE);
                reminderHintLayer.setVisibility(View.GONE);
                swipeArrow.setVisibility(View.VISIBLE);
                setupSwipeGesture();
                break;
        }
    }
}
