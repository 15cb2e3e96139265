/*
 * Shows one client's subscriptions to the trainer. onCreate binds the views, reads the "clientId"
 * extra and starts an asynchronous fetch through ClientRepository under a loading indicator. The
 * result comes back through EventBus handlers rather than a return value. A list of
 * FCCustomerSubscriptionDO either fills the RecyclerView or shows an empty message. An
 * ErrorResponse tagged with this class name shows a snackbar. The activity stays registered on the
 * default bus from onCreate until onDestroy so these events can reach it.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.common.AppConstants;
import app.ui.subscriptions.adapter.SubscriptionAdapter;
import app.network.callback.SubscriptionCallback;
import app.network.callback.ClientRepository;

public class UserSubscriptionsActivity extends AppCompatActivity {

    public TextView ptMembershipsBtn,membershipLayoutTitle,navBarTitle;
    public ImageView titleImage;
    public RelativeLayout mainContainer;
    public RecyclerView subscriptionsRecyclerView;
    public LinearLayout navBarLayout,buySubscriptionLayout;
    public ImageButton backBtn;
    public TextView browseMembershipsBtn,emptyText;
    public List<FCCustomerSubscriptionDO> subscriptions;
    public SubscriptionAdapter adapter;
    public String clientId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before loadSubscriptions enqueues the request, so the handlers are
        // already in place whenever the response is posted.
        EventBus.getDefault().register(this);
        if (AppApplication.liveBuild) {
            // On live builds FLAG_SECURE blocks screenshots and screen capture of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Any failure while binding views or starting the load is only logged, so the screen can
        // stay empty with no message to the user.
        try {
            setContentView(R.layout.activity_user_subscriptions);
            ptMembershipsBtn = findViewById(R.id.ptMembershipsBtn);
            membershipLayoutTitle = findViewById(R.id.memberShipLayoutTitle);
            titleImage = findViewById(R.id.titleImg);
            mainContainer = findViewById(R.id.mainContainer);
            subscriptionsRecyclerView = findViewById(R.id.subscriptionsRecyclerView);
            navBarLayout = findViewById(R.id.navBarLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            backBtn = findViewById(R.id.backBtn);
            browseMembershipsBtn = findViewById(R.id.browseMemberShipsBtn);
            buySubscriptionLayout = findViewById(R.id.buySubscription);
            emptyText = findViewById(R.id.emptyText);

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // If the extra is missing, clientId is null and is passed unchanged to both the
            // request and the adapter.
            clientId = getIntent().getStringExtra("clientId");
            loadSubscriptions(clientId);

            UiHelper.applyBoldFont(this, navBarTitle, membershipLayoutTitle);
            UiHelper.applyRegularFont(this, browseMembershipsBtn, ptMembershipsBtn);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * When clientSubscriptionAllowed is true, both trainer filter arguments are sent as empty
     * strings. Otherwise the stored trainer id and trainer user id are sent, each defaulting to ""
     * if unset. The outcome is delivered later to onSuccessEvent or onErrorEvent.
     */
    public final void loadSubscriptions(String userId) {
        ClientRepository repoClient = new ClientRepository(this);
        ClientRepository
                .clientApi.getCustomerSubscriptions(AppConstants.apiKey,
                "application/x-www-form-urlencoded",
                userId, (AppApplication.clientSubscriptionAllowed) ? "" : TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""),
                (AppApplication.clientSubscriptionAllowed) ?
                        ""
                        :
                        TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "")
        )
                .enqueue(new SubscriptionCallback(repoClient));
        // The indicator is shown after the enqueue. It is dismissed by either event handler or by
        // onDestroy.
        UiHelper.showLoading(this);
    }

    /**
     * Requires subscriptions to be set first. Each call hides the buy-subscription layout and
     * builds a new vertical, non-reversed layout manager (orientation 1) and a new adapter.
     */
    public final void setupRecycler() {
        buySubscriptionLayout.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        subscriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new SubscriptionAdapter(subscriptions, this,clientId);
        subscriptionsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. Without it the bus would keep the finished
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors whose class name equals this activity's fully qualified name are handled
        // here. Errors reported for other screens are ignored.
        if (errorResponse.getClassName().equals(UserSubscriptionsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }


    /**
     * A non-empty list replaces subscriptions and rebuilds the recycler. An empty list shows the
     * empty text and hides the recycler. A null list throws inside the try and is only logged,
     * leaving the loading dismissed but nothing shown.
     */
    @Subscribe
    public void onSuccessEvent(List<FCCustomerSubscriptionDO> subs) {
        UiHelper.dismissProgress(this);

        try {
            if (subs.size() > 0) {
                emptyText.setVisibility(View.GONE);
                FCCustomerSubscriptionDO subObj = subs.get(0);
                subscriptions = subs;
                setupRecycler();
            } else {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("User subscription not available.");
                subscriptionsRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            try {
                Logger.logError(ex.getLocalizedMessage());
            } catch (Exception ae) {
                Logger.logError(ae.getLocalizedMessage());
            }
        }
    }

}
