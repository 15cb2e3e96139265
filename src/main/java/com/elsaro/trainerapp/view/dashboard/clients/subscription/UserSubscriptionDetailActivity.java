/*
 * Shows the details of one membership plan for a client: name, descriptions, category, terms and
 * tenure. onCreate reads "membershipId" and "clientId" from the intent. When a membership id is
 * present, it requests the plan detail and shows a loader. Replies come back through EventBus:
 * onSuccessEvent binds a SubscriptionDetailsDO, and onErrorEvent shows a message for errors tagged
 * with this class name. Without a membership id, no request is sent and a snackbar reports the
 * failure.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionDetailsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.network.callback.SubscriptionDetailsCallback;

public class UserSubscriptionDetailActivity extends AppCompatActivity {

    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public TextView navBarTitle, planNameText, basicDetailsHeader, planDescriptionText, descriptionLabel,
            descriptionText, categoryText, categoryLabel, termsText, termsLabel, pricingHeader, tenureText, tenureLabel,
            pricingText, pricingLabel;
    public String membershipId, clientId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // On live builds, FLAG_SECURE blocks screenshots and keeps the window content off
        // non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        try {

            setContentView(R.layout.activity_user_subscription_detail);

            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            pricingText = (TextView) findViewById(R.id.txtPricing);
            pricingLabel = (TextView) findViewById(R.id.txtPricingL);
            tenureText = (TextView) findViewById(R.id.txtTenure);
            tenureLabel = (TextView) findViewById(R.id.txtTenureL);
            pricingHeader = (TextView) findViewById(R.id.pricingHeader);
            termsText = (TextView) findViewById(R.id.txtTerms);
            termsLabel = (TextView) findViewById(R.id.txtTermsL);
            categoryText = (TextView) findViewById(R.id.txtCategory);
            categoryLabel = (TextView) findViewById(R.id.txtCategoryL);
            descriptionText = (TextView) findViewById(R.id.txtDescription);
            descriptionLabel = (TextView) findViewById(R.id.txtDescriptionL);
            basicDetailsHeader = (TextView) findViewById(R.id.basicDetailsHeader);
            planDescriptionText = (TextView) findViewById(R.id.txtPlanDescription);
            planNameText = (TextView) findViewById(R.id.txtPlanName);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            backButton = (ImageButton) findViewById(R.id.backBtn);


            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    finish();
                }
            });

            membershipId = getIntent().getStringExtra("membershipId");

            clientId = getIntent().getStringExtra("clientId");

            // Only the membership id is checked. A null clientId is still sent with the request.
            if (membershipId != null && !membershipId.equals("")) {

                ClientRepository repo = new ClientRepository(this);

                ClientRepository.clientApi.getCustomerSubscriptionDetail(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, membershipId)
                        .enqueue(new SubscriptionDetailsCallback(repo));

                UiHelper.showLoading(this);

            } else {

                UiHelper.showSnackbar(mainContainer, "OOPS! Failed to find the subscription details", 0);
            }

            // Only applies typefaces. It runs even when no request was made.
            applyInitialVisibility();

        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Copies the plan fields into the views. Tenure is the units value followed by the length
     * value, such as "3 Months". The pricing text is set to empty.
     */
    public final void bindDetails(SubscriptionDetailsDO res) {

        planNameText.setText(res.getPlanName());

        planDescriptionText.setText(res.getPLanDescription());

        descriptionText.setText(res.getDescription());

        categoryText.setText(res.getCategory());

        termsText.setText(res.getTermsAndCondition());

        tenureText.setText((res.getPlanPeriodUnits() + " " + res.getPlanPeriodLength()));

        pricingText.setText("");
    }

    public final void applyInitialVisibility() {

        UiHelper.applyBoldFont(this, navBarTitle, planNameText, basicDetailsHeader, descriptionLabel, categoryLabel,
                termsLabel, pricingHeader, tenureLabel, pricingLabel);

        UiHelper.applyRegularFont(this, planDescriptionText, descriptionText, categoryText, termsText, tenureText, pricingText);
    }

    /**
     * Also dismisses any loader still showing, for example when the screen closes before a reply
     * arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse res) {

        // Every registered subscriber receives each ErrorResponse. The class-name check keeps this
        // screen to errors tagged with its own name.
        if (res.getClassName().equals(UserSubscriptionDetailActivity.class.getName())) {

            UiHelper.dismissProgress(this);

            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible again, so the check prevents a second
        // registration. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(SubscriptionDetailsDO response) {

        // The loader is dismissed before binding, so it is cleared even if binding throws.
        UiHelper.dismissProgress(this);

        try {

            bindDetails(response);

        } catch (Exception ex) {

            Logger.log(ex.getLocalizedMessage());
        }
    }
}
