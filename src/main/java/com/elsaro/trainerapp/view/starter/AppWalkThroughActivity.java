/*
 * Runs the first-launch walkthrough. A ViewPager shows one full-screen image for each entry of
 * slideImages, and the page indicator is sized to the same count. A page-change listener is given
 * this activity, an ArgbEvaluator and three resolved colours. The skip button, through the static
 * openSignIn helper, records that the walkthrough is done and replaces this screen with sign-in;
 * that stored flag is what the splash screen checks before sending users here again. When no
 * network is found at startup, a confirm dialog is shown whose listener closes the activity.
 */
package com.elsaro.trainerapp.view.starter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import app.ui.starter.WalkThroughPageListener;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

public class AppWalkThroughActivity extends AppCompatActivity {


    public ViewPager viewPager;
    public int currentPage;
    public ImageView finishButton;
    public PageIndicatorView pageIndicator;
    public Button skipButton;
    public Button nextButton;
    public RecyclerView recyclerView;
    public FrameLayout fragmentContainer;
    /**
     * Drawables shown in page order. The adapter count and the indicator count both come from this
     * array's length, so adding an entry adds both a page and a dot.
     */
    public int[] slideImages = {R.drawable.slider1,
            R.drawable.slider2,
            R.drawable.slider3};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays. It is
        // applied only when AppApplication.liveBuild is set.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_app_walk_through);

        skipButton = findViewById(R.id.intro_btn_skip);
        viewPager = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recyclerView);
        pageIndicator = findViewById(R.id.pageIndicator);
        nextButton = findViewById(R.id.nextBtn);
        finishButton = findViewById(R.id.finishBtn);
        UiHelper.hideViews(nextButton, finishButton);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSignIn(AppWalkThroughActivity.this);
            }
        });
        UiHelper.showViews(viewPager);
        UiHelper.hideViews(recyclerView);

        // Resolved once to ARGB ints so the page listener can blend between them with the
        // evaluator. There is one colour for each of the three slides.
        int[] colorList = {ContextCompat.getColor(this, R.color.wtColor1), ContextCompat.getColor(this, R.color.wtColor2),
                ContextCompat.getColor(this, R.color.wtColor3)};
        fragmentContainer = findViewById(R.id.fragmentContainer);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        // Both buttons start GONE, and only the skip button gets a click listener in this class.
        finishButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        pageIndicator.setCount(slideImages.length);
        viewPager.setAdapter(new WalkThroughPagerAdapter(this, slideImages));
        viewPager.addOnPageChangeListener(new WalkThroughPageListener(this, argbEvaluator, colorList));
        // The dialog does not stop setup: the adapter and page listener are already attached, so
        // the pages stay usable until the dialog's listener calls finish.
        if (!UiHelper.isNetworkAvailable(AppWalkThroughActivity.this))
            UiHelper.showConfirmDialog(AppWalkThroughActivity.this, "Please connect to internet", "Internet Unavailable",
                    "OK", "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
    }

    /**
     * The page objects this adapter hands to the ViewPager are the inflated views themselves,
     * which is why isViewFromObject can compare by identity.
     */
    public class WalkThroughPagerAdapter extends PagerAdapter {

        public int[] imageIds;
        public LayoutInflater inflater;

        public WalkThroughPagerAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Logged on every call, and the ViewPager may ask for the count often.
            Logger.log("number " + imageIds.length);
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with attachToRoot false and then added by hand, because a PagerAdapter must
            // add the page to the container itself in instantiateItem. The returned view is the
            // key passed back to isViewFromObject and destroyItem.
            View view = inflater.inflate(R.layout.walkthrough_item, container, false);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(imageIds[position]);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes instantiateItem: the key is the page view, so removing it from the container
            // drops that page.
            container.removeView((LinearLayout) object);

        }
    }

    /**
     * Static, and takes the activity as a parameter, so the anonymous skip listener can call it.
     * The done flag is saved before navigating so the next launch skips the walkthrough. Finishing
     * removes this screen, so pressing back on sign-in does not return here.
     */
    public static void openSignIn(AppWalkThroughActivity activity) {
        TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.walkThruDoneKey, true);
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
