/*
 * Keeps two community lists on one screen: friend requests received, and the gym's member list,
 * which is searchable and paged. Both lists are ArrayLists shared by reference with their
 * ClientListAdapter, so the EventBus reply handlers change them in place and then notify the
 * adapter. Each row's follow button goes through a RowAction bound to its list, which starts the
 * matching CommunityFragment call and remembers the row so that the FriendRequestDO reply can
 * update its status. The page, loading and searchText fields are shared by the scroll listener,
 * the search box, loadFriends and the reply and error handlers.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.GymClientListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import app.community.callbacks.CommunityFragment;

/**
 * Friend requests received, to accept or decline, and the gym's community members, searched from
 * two characters on and paged, to follow. A row opens that user's profile.
 */
public class FriendListActivity extends AppCompatActivity {

    public View mainContainer;
    public ImageButton backButton;
    public TextView requestsLabel, noFriendsText;
    public EditText searchEdit;
    public RecyclerView requestRecycler, friendRecycler;
    public LinearLayoutManager friendLayoutManager;

    /**
     * Cleared and refilled in place, never replaced, because the adapters keep these same
     * instances.
     */
    public ArrayList<CommunityClientListDO.AllClient> requests = new ArrayList<>();
    public ArrayList<CommunityClientListDO.AllClient> friends = new ArrayList<>();
    public ClientListAdapter requestAdapter, friendAdapter;

    /**
     * The row whose follow action is awaiting its FriendRequestDO.
     */
    public ArrayList<CommunityClientListDO.AllClient> selectedList;
    /**
     * page is read when a member-list reply arrives to decide whether to replace or append, so it
     * must not change between a request and its reply except through loadFriends. totalFriends
     * starts at 0, which blocks scroll paging until the first reply gives the real count.
     */
    public int selectedPosition, page = 1, totalFriends;
    public String searchText = "";
    /**
     * Set by loadFriends and cleared by a member-list reply or by an error; while it is true,
     * scrolling asks for no new page.
     */
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        mainContainer = findViewById(R.id.friendContainer);
        backButton = findViewById(R.id.friendBackBtn);
        requestsLabel = findViewById(R.id.friendRequestsLbl);
        requestRecycler = findViewById(R.id.friendRequestsRV);
        searchEdit = findViewById(R.id.friendSearchEt);
        friendRecycler = findViewById(R.id.friendListRV);
        noFriendsText = findViewById(R.id.noFriendsTxt);
        // These stay hidden until a reply shows that there is something to show.
        UiHelper.hideViews(requestsLabel, requestRecycler, noFriendsText);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each adapter gets its own RowAction, so a position it reports always indexes the list
        // that adapter draws.
        requestAdapter = new ClientListAdapter(this, requests, new RowAction(requests));
        requestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        requestRecycler.setAdapter(requestAdapter);

        friendAdapter = new ClientListAdapter(this, friends, new RowAction(friends));
        friendLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        friendRecycler.setLayoutManager(friendLayoutManager);
        friendRecycler.setAdapter(friendAdapter);
        friendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A page is fetched only when scrolling down, with no load in flight, fewer rows
                // held than the total, and the last held row visible. For example, with 20 of 45
                // members loaded and row 19 visible, page goes to 2 and loadFriends appends the
                // next page.
                if (dy > 0 && !loading && friends.size() < totalFriends
                        && friendLayoutManager.findLastVisibleItemPosition() >= friends.size() - 1) {
                    page++;
                    loadFriends();
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single character is ignored. Two or more characters, or an emptied box, start
                // a new search from page 1 on every text change, and loadFriends cancels the
                // search still running.
                if (s.length() >= 2 || s.length() == 0) {
                    searchText = String.valueOf(s);
                    page = 1;
                    loadFriends();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The dialog closes when the first reply of either list arrives, or when an error for this
        // screen arrives.
        UiHelper.showProgressDialog(this, "Please wait...", true);
        // Only the first page of requests is ever loaded.
        new CommunityFragment(this).loadFriendRequests(1);
        loadFriends();
    }

    /**
     * A new search or page cancels the list request still running.
     */
    public final void loadFriends() {
        if (CommunityFragment.pendingCall != null) {
            CommunityFragment.pendingCall.cancel();
        }
        loading = true;
        new CommunityFragment(this).loadFriendList(page, searchText);
    }

    /**
     * Follow actions of one list's rows, as the profile's sheet sends them.
     */
    public class RowAction implements ActionCallback {

        public final ArrayList<CommunityClientListDO.AllClient> list;

        public RowAction(ArrayList<CommunityClientListDO.AllClient> list) {
            this.list = list;
        }

        @Override
        public void onItemAction(View v, int position, String actionPerformed, int requestFlag) {
            // Only one row is tracked at a time: a second tap before the first reply comes back
            // moves the target, and the earlier reply then updates the newer row.
            selectedList = list;
            selectedPosition = position;
            CommunityFragment com = new CommunityFragment(FriendListActivity.this);
            String userId = list.get(position).getClientUserId();
            // Accept and receivedCancel both answer a received request, with the flag from the
            // adapter (1 accepts, 0 declines). Following unfollows. Follow, Follow Back and
            // requestCancel all go to sendFollowRequest.
            if (actionPerformed.equalsIgnoreCase("Accept") || actionPerformed.equalsIgnoreCase("receivedCancel")) {
                com.respondToRequest(userId, requestFlag);
            } else if (actionPerformed.equalsIgnoreCase("Following")) {
                com.unfollow(userId);
            } else {
                com.sendFollowRequest(userId);
            }
        }

        @Override
        public void onItemAction(View v, String userId, String userType) {
            // A tap on the row itself, not on its buttons, opens that user's profile.
            UiHelper.openScreen(FriendListActivity.this, "PROFILE", userId, "", userType);
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO requestList) {
        UiHelper.dismissProgress(this);
        try {
            requests.clear();
            requests.addAll(requestList.getAllClients());
            requestAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        if (requests.size() > 0) {
            UiHelper.showViews(requestsLabel, requestRecycler);
        } else {
            UiHelper.hideViews(requestsLabel, requestRecycler);
        }
    }

    @Subscribe
    public void onSuccessEvent(GymClientListDO friendList) {
        UiHelper.dismissProgress(this);
        loading = false;
        try {
            // Page 1, whether from the first load, a new search or a retry, replaces the list;
            // later pages are appended.
            if (page == 1) {
                friends.clear();
            }
            // The count is parsed before the rows are added, so a count that is not a number
            // throws, nothing is appended, and the adapter is not notified.
            totalFriends = Integer.parseInt(friendList.getTotalClients());
            friends.addAll(friendList.getAllClients());
            friendAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        if (friends.size() == 0) {
            noFriendsText.setText("No result found.");
            UiHelper.showViews(noFriendsText);
        } else {
            UiHelper.hideViews(noFriendsText);
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequest) {
        // The position is checked against the list's current size, because a reload may have
        // shortened the list since the tap. Both adapters are refreshed because the row's list is
        // not tracked by adapter.
        if (selectedList != null && selectedPosition < selectedList.size()) {
            selectedList.get(selectedPosition).setMutualStatus(friendRequest.getMutualStatus());
            requestAdapter.notifyDataSetChanged();
            friendAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors from the request list and from follow actions also land here. The loading flag
        // tells whether a member-list page was in flight; if so, page is stepped back so that
        // scrolling can ask for it again. For example, a failed page 3 leaves page at 2, and Retry
        // sets page back to 3 and reloads. Any other failure retries with page 1, which replaces
        // the list.
        if (error.getClassName().equals(FriendListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            final boolean listFailed = loading;
            final int failedPage = page;
            if (listFailed && page > 1) {
                page--;
            }
            loading = false;
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = listFailed ? failedPage : 1;
                    loadFriends();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed here as well, in case the screen is destroyed before any reply
        // dismisses it.
        UiHelper.dismissProgress(this);
    }
}
