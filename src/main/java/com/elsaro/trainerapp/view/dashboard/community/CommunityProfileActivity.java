/*
 * Shows a community member's profile screen with a header, follow state, counts, personal details
 * and a paged list of posts, plus a bottom sheet that lists followers, following or the users who
 * liked a post. Every request goes through loadData, which picks a CommunityFragment call from the
 * string in requestType. Profile and post pages come back through the CommunityPostListener
 * callbacks, while like, report, delete, follow and list replies are handled by EventBus
 * subscribers that are registered only between onStart and onStop. Shared fields such as
 * requestType, selectedPosition, selectedPostId, actionPending and uploadPending record what is in
 * flight, so they must be set before loadData or an upload is called. Picture edits run through a
 * permission check, the picker, the crop activity, scaling, JPEG and Base64 encoding and a size
 * check before upload, and onResume applies post changes that other screens leave in
 * AppApplication fields.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.model.community.PostReportDO;
import app.client.profile.ProfileClient;
import app.community.callbacks.CommunityFragment;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import app.common.ActionCallback;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommunityPostAdapter;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Acts as the single click listener for the header views and as the CommunityPostListener that
 * CommunityFragment reports profile and post pages to; every CommunityFragment created here for a
 * profile or post load gets listener set to this activity before the call.
 */
public class CommunityProfileActivity extends AppCompatActivity implements View.OnClickListener, CommunityFragment.CommunityPostListener {

    //region Widget-1
    public CoordinatorLayout mainContainer;
    public NestedScrollView scrollView;
    public RecyclerView clientPostRecycler;
    public LinearLayout mainLayout, aboutLayout;
    public RelativeLayout clientPicLayout, navBarLayout;
    public ImageView coverPic, editCoverImage;
    public ImageView userImage, profileEditImage, followIcon, profileEditButton;
    public LinearLayout followLayout, requestLayout, noPostLayout;
    public LinearLayout communityLayout;
    public LinearLayout genderDobLayout, genderLayout, dobLayout, goalLayout, basicLayout, weightLayout, heightLayout, levelLayout;
    public TextView noFeedLabel, dobLabel, levelLabel, levelText, dobText;
    public LinearLayout followersLayout, followingLayout, checkInsLayout;
    public LinearLayoutManager postLayoutManager;
    public CommunityPostAdapter postAdapter;
    /**
     * Posts shown in clientPostRecycler, the same list passed to postAdapter; each addition,
     * removal or field change here is followed by a notifyDataSetChanged call so the rows redraw.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts;
    /**
     * Latest post page response. Its totalCount string is the starting point for the count changes
     * made by the delete and report handlers and by onResume, which parse it, adjust it by one and
     * write it back.
     */
    public CommunityPostListDO postListData;
    /**
     * totalPostCount is the server's total and stops post paging once the adapter holds that many
     * rows; selectedPosition is the row of the last post or client action, which the success
     * handlers use to find the row to change.
     */
    public int totalPostCount, selectedPosition;
    public TextView userNameText, memberIdHeaderText, emailPhoneText, followText, cancelText, noPostText;
    public TextView postsLabel, followersText, followersLabel, followingText, followingLabel, checkInsText, checkInsLabel;
    public TextView genderText, genderLabel, goalText, goalLabel, weightText, heightText, aboutLabel, memberIdText;
    public TextView weightLabel, heightLabel;
    public View divider1, divider2, divider3, divider4;
    public ImageButton backButton;

    /**
     * Empty until bindProfile loads a cover picture; onClick opens the zoom screen for the cover
     * only when this is non-empty.
     */
    public String coverPicUrl = "";



    /**
     * onActivityResult compares incoming result codes, not request codes, against this value; a
     * match whose status extra is 1 reloads the profile.
     */
    public int requestCode = 124;
    /**
     * Chooses the branch in loadData and the bottom-sheet title in the list handler. Every action
     * overwrites it, so a retry from onErrorEvent repeats whichever action was set last.
     */
    public String requestType = "";
    /**
     * Base64 text of the latest scaled JPEG, filled just before an upload call sends it.
     */
    public String base64Image;
    /**
     * Id of the profile on screen, read from the intent extra. It is compared case-insensitively
     * with the stored trainer id to tell the trainer's own profile apart, so the launching screen
     * must supply it.
     */
    public String profileUserId = "";
    /**
     * Expected to be customer, trainer or gym for bindProfile's layout step; any other value
     * leaves the visibility from the earlier steps unchanged.
     */
    public String profileUserType;
    public TextView emailLabel, emailText, phoneLabel, phoneText, memberIdNoLabel;
    /**
     * Set to profilePic or coverPic by onClick before the permission check; cropImage and the crop
     * result both branch on it, so it must not change until the crop activity returns.
     */
    public String pendingPicType = "";
    /**
     * Picked image held while the storage permission is requested; onRequestPermissionsResult
     * crops it once the permission is granted.
     */
    public Uri pendingImageUri;



    /**
     * True while a follow, accept, cancel or unfollow started from the header is in flight. The
     * FriendRequestDO handler updates the header when it is set and a client-list row when it is
     * not, then clears it.
     */
    public boolean actionPending = false;
    public String profilePicUrl = "";
    /**
     * Shown by loadData for post pages after the first and hidden again by both listener callbacks
     * when a result arrives.
     */
    public SpinKitView loadMorePostSpinner;

    /**
     * Passed to respondToRequest. Header Accept and Following set it to 1, a client-list row
     * action sets it to the adapter's int argument, and it keeps the last value for every later
     * request.
     */
    public int requestFlag=0;

    /**
     * Post id, owner id and owner type of the last post the adapter reported an action for; the
     * like, delete, report and liked-by requests read these values.
     */
    public String selectedPostId="";
    public String selectedUserId="";
    public String selectedUserType="";
    /**
     * The user the last request was sent for: a client-list row's user for row actions, otherwise
     * profileUserId. A retry sends the request for the same user.
     */
    public String targetUserId="";


    //endregion

    //region Widget-2
    public LinearLayout bottomSheetLayout;
    public NestedScrollView bottomScrollView;
    /**
     * The sheet title doubles as the record of which list is open: the paging and search listeners
     * read it back as Followers, Following or anything else for liked-by.
     */
    public TextView bottomSheetTitle, noClientLabel;
    public TextInputLayout searchClientInputLayout;
    public ImageView bottomSheetCancelIcon;
    public SpinKitView loadMoreLoader;
    /**
     * Drives the bottom sheet; the list handler opens it and onBackPressed or the cancel icon
     * collapses it.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public EditText searchClientEdit;
    public LinearLayoutManager clientLayoutManager;
    public RecyclerView clientListRecycler;
    /**
     * Rows of the current followers, following or liked-by list; cleared whenever page 1 of a list
     * is requested so pages never mix between lists.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ClientListAdapter clientAdapter;
    /**
     * Server total for the open list; list paging stops once the adapter holds this many rows.
     */
    public int totalClients;
    //endregion


    public int pageNumber =1, postPage =1;



    /**
     * Status filter for post loads: empty on the trainer's own profile and active on anyone
     * else's, as chosen in onCreate.
     */
    public String activeStatus="";
    /**
     * Search filter sent with list loads; only the search watcher changes it, so a filter typed
     * for one list is still sent when another list is opened.
     */
    public String searchText="";
    /**
     * Rebuilt on each list response; the previous watcher is removed first so a single edit
     * triggers only one request.
     */
    public TextWatcher searchWatcher;



    /**
     * Finds and styles the views, hides every section until bindProfile decides what fits,
     * requests the profile and, when community features are allowed, page 1 of posts, then wires
     * the adapters and both scroll listeners. Any exception during setup is logged and the
     * remaining setup steps are skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_profile);

        try {


            mainContainer=findViewById(R.id.mainContainer);
            scrollView = findViewById(R.id.scrolling);
            mainLayout = findViewById(R.id.linearMain);

            //Client Profile Layout--------
            clientPicLayout = findViewById(R.id.clientPicRL);
            coverPic = findViewById(R.id.coverPic);
            editCoverImage = findViewById(R.id.editCoverImg);
            userImage = findViewById(R.id.userImg);
            profileEditImage = findViewById(R.id.profileEditImg);
            userNameText = findViewById(R.id.txtUserName);
            memberIdHeaderText = findViewById(R.id.txtMemberId);
            emailPhoneText = findViewById(R.id.txtEmailPhone);
            followLayout = findViewById(R.id.linearFollow);
            requestLayout = findViewById(R.id.linearRequest);
            followIcon = findViewById(R.id.userFollow);
            followText = findViewById(R.id.txtFollow);
            cancelText = findViewById(R.id.txtCancel);
            divider1 = findViewById(R.id.div1);
            //-----------------------------------

            //Community Layout: Followers, Following, ChekIns--------------------
            communityLayout = findViewById(R.id.linearCommunity);
            noPostLayout = findViewById(R.id.linearNoPost);
            noPostText = findViewById(R.id.noPostTxt);
            postsLabel = findViewById(R.id.postsLbl);
            followersLayout = findViewById(R.id.linearFollowers);
            followersText = findViewById(R.id.followersTxt);
            followersLabel = findViewById(R.id.followersLbl);
            followingLayout = findViewById(R.id.linearFollowing);
            followingText = findViewById(R.id.followingTxt);
            followingLabel = findViewById(R.id.followingLbl);
            checkInsLayout = findViewById(R.id.linearCheckIns);
            checkInsText = findViewById(R.id.checkInsTxt);
            checkInsLabel = findViewById(R.id.checkInsLbl);
            divider2 = findViewById(R.id.div2);
            //----------------------------------------------------------

            //Basic Information, Gender,DOB,Level--------------------------------
            genderDobLayout = findViewById(R.id.linearGenderDobLevel);
            genderLayout = findViewById(R.id.linearGender);
            genderText = findViewById(R.id.genderTxt);
            genderLabel = findViewById(R.id.genderLbl);
            dobLayout = findViewById(R.id.linearDob);
            dobText = findViewById(R.id.dobTxt);
            dobLabel = findViewById(R.id.dobLbl);
            goalLayout = findViewById(R.id.linearGoal);
            goalText = findViewById(R.id.goalTxt);
            goalLabel = findViewById(R.id.goalLbl);
            divider3 = findViewById(R.id.div3);
            //---------------------------------------------------------------------

            //Client's weight,height,level---------------------------
            basicLayout = findViewById(R.id.linearBasic);
            weightLayout = findViewById(R.id.linearWeight);
            weightText = findViewById(R.id.weightTxt);
            weightLabel = findViewById(R.id.weightLbl);
            heightLayout = findViewById(R.id.linearHeight);
            heightText = findViewById(R.id.heightTxt);
            heightLabel = findViewById(R.id.heightLbl);
            levelLayout = findViewById(R.id.linearLevel);
            levelText = findViewById(R.id.levelTxt);
            levelLabel = findViewById(R.id.levelLbl);
            levelLayout = findViewById(R.id.linearLevel);
            dobText = findViewById(R.id.dobTxt);
            dobLabel = findViewById(R.id.dobLbl);
            divider4 = findViewById(R.id.div4);
            //--------------------------------------------------------------------

            //Memeber Information
            aboutLayout = findViewById(R.id.aboutLayout);
            aboutLabel = findViewById(R.id.aboutLabel);
            emailLabel = findViewById(R.id.emailLabel);
            emailText = findViewById(com.ydl.fitsculpturetrainer.R.id.email);
            phoneLabel = findViewById(R.id.phoneLabel);
            phoneText = findViewById(R.id.phone);
            memberIdNoLabel = findViewById(R.id.memberIdNoL);
            memberIdText = findViewById(R.id.memberId);


            clientPostRecycler = findViewById(R.id.clientPostRV);
            noFeedLabel = findViewById(R.id.noFoundLbl);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            profileEditButton = findViewById(R.id.profileEdit);
            loadMorePostSpinner = findViewById(R.id.loadMorePost);




            // All these views share onClick, which switches on the view id.
            coverPic.setOnClickListener(this);
            editCoverImage.setOnClickListener(this);
            userImage.setOnClickListener(this);
            profileEditImage.setOnClickListener(this);
            requestLayout.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            followersLayout.setOnClickListener(this);
            followingLayout.setOnClickListener(this);
            backButton.setOnClickListener(this);
            profileEditButton.setOnClickListener(this);


            // Fonts are applied before any data arrives, so later text changes keep them.
            bindProfileViews();


            // Sections start hidden; bindProfile shows the ones that fit the profile type once the
            // profile arrives, so nothing half-filled flashes on screen.
            UiHelper.hideViews(clientPicLayout, editCoverImage, profileEditImage, followLayout, cancelText, communityLayout, divider2, genderDobLayout,
                    divider3, basicLayout, divider4, clientPostRecycler, noFeedLabel, navBarLayout, aboutLayout);

            // Both extras are used with equalsIgnoreCase here and in bindProfile, so the screen
            // that starts this activity must put both in the intent.
            profileUserId = getIntent().getStringExtra("profileUserId");
            profileUserType  = getIntent().getStringExtra("profileUserType");

            Logger.log("Data " + profileUserId);


            // The profile request goes first and shows the blocking progress dialog; the post
            // request below runs through loadData's cancellation step before it is sent.
            requestType = "profile";
            loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                    selectedUserType, searchText, pageNumber, requestFlag,profileUserId);


            //Posts data-----------------

            postListData = new CommunityPostListDO();
            // Posts load only when community features are allowed; otherwise the post list stays
            // empty and hidden.
            if(AppApplication.communityAllowed)
            {
            // The trainer's own profile loads posts with an empty status filter, while another
            // user's profile asks only for active posts; both start again at page 1.
            if (profileUserId.equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                requestType = "showPost";
                activeStatus = "";
                postPage = 1;
                loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                        selectedUserType, searchText, pageNumber, requestFlag,profileUserId);

            } else {
                requestType = "showPost";
                activeStatus = "active";
                postPage = 1;
                loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                        selectedUserType, searchText, pageNumber, requestFlag,profileUserId);

            }
            }

            posts = new ArrayList<>();
            // Only the four-argument row callback does work: it records which post was acted on
            // and passes the adapter's action name as requestType, so those names must match
            // loadData's branches such as likePost, deletePost, reportPost or postLikeList.
            postAdapter = new CommunityPostAdapter(this, posts, new ActionCallback() {
                @Override
                public void onItemAction(View v, int position, String actionPerformed, int likes) {
                    selectedPosition=position;
                    requestType=actionPerformed;
                    // Id, owner and owner type are read from the row before loadData, because the
                    // success handlers later use selectedPosition and selectedPostId to find and
                    // change this same row.
                    selectedPostId=posts.get(position).getPostId();
                    selectedUserId=posts.get(selectedPosition).getUserId();
                    selectedUserType=posts.get(selectedPosition).getUserType();

                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag,profileUserId);
                }

                @Override
                public void onItemAction(View v, String postId, String postType, String postUserId, String postPrivacy, String label, String reportedById, String postCategory, String postReportedById, int reasonId, String postData) {
                }


                @Override
                public void onItemAction(View v, String userId, String userType) {
                }

                @Override
                public void onItemAction(View v, String fetchType, String postId, boolean postCategy) {
                }
            }, "clientProfile");


            postLayoutManager = new LinearLayoutManager(CommunityProfileActivity.this, LinearLayoutManager.VERTICAL, false);
            clientPostRecycler.setAdapter(postAdapter);
            clientPostRecycler.setLayoutManager(postLayoutManager);
            // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page;
            // post paging is therefore driven by that outer view's scroll listener rather than the
            // RecyclerView.
            clientPostRecycler.setHasFixedSize(true);
            clientPostRecycler.setNestedScrollingEnabled(false);

            //Scroll Listener
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Triggers when the outer view is scrolled down to the bottom of its last
                    // child, meaning scrollY is at least the child's height minus the view's
                    // height; upward scrolls never trigger it.
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        //scroll view is at bottom
                        int listScrolledItems = postLayoutManager.getChildCount();
                        // The names do not match the values: this holds the adapter's item count,
                        // the next line holds the first visible position, and listScrolledItems
                        // holds the number of attached child views.
                        int currentLastVisibleItemCount = postLayoutManager.getItemCount();
                        int visibleItemCount = postLayoutManager.findFirstVisibleItemPosition();
                        // A page is requested only while the adapter holds fewer rows than the
                        // total and the visible range reaches its end. Example: total 25, 20 rows,
                        // first visible 12, 8 children gives 20 <= 24 and 12 + 8 >= 20, so the
                        // next page loads.
                        if ((currentLastVisibleItemCount <= totalPostCount-1))
                            if ((listScrolledItems+visibleItemCount) >= currentLastVisibleItemCount) {
                            requestType="showPost";
                                // postPage is advanced before the call, so loadData shows the
                                // inline spinner instead of the dialog and onPostsLoaded appends
                                // rather than treating the page as the first.
                                postPage++;
                                loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                                        selectedUserType, searchText, pageNumber, requestFlag,profileUserId);
                        }
                    }
                }
            });
            //Client List Data---------
            bottomSheetLayout = findViewById(R.id.bottomSheetContainer);
            bottomScrollView = findViewById(R.id.bottomScrolling);
            bottomSheetTitle = findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelIcon = findViewById(R.id.bottomSheetCancelImg);
            searchClientInputLayout = findViewById(R.id.inputSearchClientTil);
            searchClientEdit = findViewById(R.id.searchClientEt);
            clientListRecycler = findViewById(R.id.clientListsRV);
            noClientLabel = findViewById(R.id.noClientLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);


            // The behaviour is taken from the sheet container, which has to sit inside a
            // CoordinatorLayout for BottomSheetBehavior.from to accept it.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            bottomSheetCancelIcon.setOnClickListener(this);

            clients = new ArrayList<>();
            clientAdapter = new ClientListAdapter(this, clients, new ActionCallback() {
                @Override
                public void onItemAction(View v, int position, String actionPerformed, int likes) {
                    // The row's action becomes requestType and its third argument becomes
                    // requestFlag. The row's client id is passed as the target of this request,
                    // and profileUserId keeps the id of the profile shown on this screen.
                    selectedPosition = position;
                    requestType = actionPerformed;
                    requestFlag = likes;

                    // Passing the row's id as both user arguments makes loadData store it in
                    // targetUserId, so a retry targets this client; actionPending stays false
                    // here, so the FriendRequestDO reply updates this row instead of the header.
                    String clientUserId = clients.get(selectedPosition).getClientUserId();
                    loadData(requestType, clientUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, clientUserId);

                }

                @Override
                public void onItemAction(View v, String userId, String userType) {
                }

                @Override
                public void onItemAction(View v, String postId, String postType, String postUserId, String postPrivacy, String label, String reportedById, String postCategory, String postReportedById, int reasonId, String postData) {

                }

                @Override
                public void onItemAction(View v, String fetchType, String postId, boolean postCategy) {

                }
            });
            clientListRecycler.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(CommunityProfileActivity.this, LinearLayoutManager.VERTICAL, false);
            clientListRecycler.setLayoutManager(clientLayoutManager);
            // As with the post list, the outer bottom scroll view scrolls and its listener below
            // does the paging.
            clientListRecycler.setNestedScrollingEnabled(false);
            clientListRecycler.setHasFixedSize(true);

            // Pages the client list like the post list; the check count < totalClients is the same
            // as the post check count <= total - 1 for whole numbers. Example: 20 rows of 45 with
            // the last rows visible requests the next page.
            bottomScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        //scroll view is at bottom
                        int listScrolledItems = clientLayoutManager.getChildCount();
                        int currentLastVisibleItemCount = clientLayoutManager.getItemCount();
                        int visibleItemCount = clientLayoutManager.findFirstVisibleItemPosition();
                        if ((currentLastVisibleItemCount < totalClients))
                            if ((listScrolledItems + visibleItemCount) >= currentLastVisibleItemCount) {
                                // The list kind is read back from the sheet title set in the list
                                // handler: Followers, Following, and any other title means the
                                // liked-by list, so renaming those titles changes what paging
                                // requests.
                                requestType = bottomSheetTitle.getText().toString().equals("Followers") ? "followersList" : bottomSheetTitle.getText().toString().equals("Following") ? "followingList" : "postLikeList";
                                // pageNumber is advanced first so loadData shows the inline loader
                                // rather than clearing the list.
                                pageNumber++;


                                // Paging always fetches profileUserId's lists, which also becomes
                                // targetUserId for a retry.
                                loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                                        selectedUserType, searchText, pageNumber, requestFlag, profileUserId);

                            }
                    }
                }
            });

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Profile result from CommunityFragment; the same callback runs after a successful picture
     * upload and after the activity-result reload, since both create a CommunityFragment with this
     * activity as listener.
     */
    @Override
    public void onProfileLoaded(ClientProfileDO cpdo) {

        bindProfile(cpdo);

    }

    /**
     * Fills the header and details, then sets visibility in two passes: first by whether community
     * features are allowed, then by profileUserType, whose show and hide calls come later and so
     * decide the final state. An exception anywhere is logged and stops the remaining binding.
     */
    public void bindProfile(ClientProfileDO cpdo)
    {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMorePostSpinner);

        try{
            // A cover picture is shown only when its URL is neither empty nor equal to the fixed
            // URL in this check. On the trainer's own profile the URL is also saved to
            // preferences, which the cover-size check later reads back.
            if (!cpdo.getUserCoverPic().equalsIgnoreCase("") && !cpdo.getUserCoverPic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImage(this, coverPic, cpdo.getUserCoverPic());
                coverPicUrl = cpdo.getUserCoverPic().trim();

                if (cpdo.getUserId().trim().equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerCoverPicKey, cpdo.getUserCoverPic().trim());
                }
            }
            // The same rule applies to the profile picture, with the default user icon shown
            // otherwise; on the trainer's own profile the URL is also saved to preferences.
            if (!cpdo.getUserProfilePic().equalsIgnoreCase("") && !cpdo.getUserProfilePic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadRoundedImageFaded(this, userImage, cpdo.getUserProfilePic());
                profilePicUrl = cpdo.getUserProfilePic();

                if (cpdo.getUserId().trim().equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.profilePicKey, cpdo.getUserProfilePic().trim());
                }
            } else
                userImage.setImageResource(R.drawable.ic_user_color);


            userNameText.setText(cpdo.getUserName());




            // On the trainer's own profile the follow row and its divider are hidden whatever the
            // mutual status says.
            if (cpdo.getUserId().equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                UiHelper.hideViews(followLayout, divider1);
            } else{
                // Maps the server's mutual status to the follow button: Requested and Received
                // show the cancel link, FollowBack and Following use the accent colour,
                // SelfProfile hides the row, and Follow or any other value shows plain Follow.
                // onClick reads this label to pick the next request, so labels and onClick's
                // checks must stay in step.
                if (cpdo.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Requested");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.showViews(cancelText);
                } else if (cpdo.getMutualStatus().equalsIgnoreCase("Received")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    // A received request is shown as Accept; onClick sends Accept for the button
                    // and receivedCancel for the cancel link.
                    followText.setText("Accept");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.showViews(cancelText);
                } else if (cpdo.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow Back");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.hideViews(cancelText);
                } else if (cpdo.getMutualStatus().equalsIgnoreCase("Following")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.following);
                    followText.setText("Following");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.hideViews(cancelText);
                } else if (cpdo.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Accept");
                    UiHelper.hideViews(followLayout,cancelText, divider1);
                } else if (cpdo.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.hideViews(cancelText);
                } else {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout, divider1);
                    UiHelper.hideViews(cancelText);
                }
            }


            // Counts are shown as the server sends them; onClick treats a followers or following
            // text of exactly 0 as nothing to open.
            followersText.setText(cpdo.getUserFollowersCount());
            followingText.setText(cpdo.getUserFollowingCount());
            checkInsText.setText(cpdo.getUserCheckins());
            // totalPostCount may still be 0 here if the post page has not yet arrived;
            // onPostsLoaded overwrites this text when it does.
            noPostText.setText(String.valueOf(totalPostCount));


            //goal
            if (cpdo.getCustomerGoal().trim() != null && !cpdo.getCustomerGoal().trim().equalsIgnoreCase("")) {
                goalText.setText(cpdo.getCustomerGoal().trim());
            } else
                goalText.setText("--");

            //weight
            if (cpdo.getCustomerWeight().trim() != null && !cpdo.getCustomerWeight().trim().equalsIgnoreCase("")) {
                weightText.setText(cpdo.getCustomerWeight().trim() + " kg");
            } else
                weightText.setText("--");

            //height
            if (cpdo.getCustomerHeightFeet().trim() != null && !cpdo.getCustomerHeightFeet().trim().equalsIgnoreCase("") && cpdo.getCustomerHeightInch().trim() != null && !cpdo.getCustomerHeightInch().trim().equalsIgnoreCase("")) {
                // Feet and inches are joined with a dot instead of converted: 5 ft 7 in shows 5.7
                // ft, 5 ft 10 in shows 5.10 ft, feet only shows 5.0 ft, and inches only 7 shows
                // 0.7 ft.
                heightText.setText(cpdo.getCustomerHeightFeet().trim() + "." + cpdo.getCustomerHeightInch().trim() + " ft");
            } else if (cpdo.getCustomerHeightFeet().trim() != null && !cpdo.getCustomerHeightFeet().trim().equalsIgnoreCase("")) {
                heightText.setText(cpdo.getCustomerHeightFeet().trim() + ".0" + " ft");
            } else if (cpdo.getCustomerHeightInch().trim() != null && !cpdo.getCustomerHeightInch().trim().equalsIgnoreCase("")) {
                heightText.setText("0." + cpdo.getCustomerHeightInch().trim() + " ft");
            } else
                heightText.setText("--");

            //memberId
            if (cpdo.getCustomerMemberId().trim() != null && !cpdo.getCustomerMemberId().trim().equalsIgnoreCase("")) {
                // The member id fills both the header and the details; when it is empty the header
                // line is hidden, though the later visibility passes may show or hide it again.
                memberIdHeaderText.setText(cpdo.getCustomerMemberId().trim());
                memberIdText.setText(cpdo.getCustomerMemberId().trim());
            } else {
                memberIdText.setText("--");
                UiHelper.hideViews(memberIdHeaderText);
            }

            //email
            if (cpdo.getCustomerEmailId().trim() != null && !cpdo.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailText.setText(cpdo.getCustomerEmailId().trim());
            } else
                emailText.setText("--");

            //phone
            if (cpdo.getCustomerPhoneNo().trim() != null && !cpdo.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                phoneText.setText(cpdo.getCustomerPhoneNo().trim());
            } else
                phoneText.setText("--");

            //email | phone
            if (cpdo.getCustomerPhoneNo().trim() != null && !cpdo.getCustomerPhoneNo().trim().equalsIgnoreCase("") && cpdo.getCustomerEmailId().trim() != null && !cpdo.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                // The header joins phone and email as phone - email, falls back to whichever one
                // is present, and hides the line when both are empty.
                emailPhoneText.setText(cpdo.getCustomerPhoneNo().trim() + " - " + cpdo.getCustomerEmailId());
            } else if (cpdo.getCustomerPhoneNo().trim() != null && !cpdo.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                emailPhoneText.setText(cpdo.getCustomerPhoneNo().trim());
            } else if (cpdo.getCustomerEmailId().trim() != null && !cpdo.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailPhoneText.setText(cpdo.getCustomerEmailId().trim());
            } else
                UiHelper.hideViews(emailPhoneText);

            //gender
            if (!cpdo.getUserGender().equalsIgnoreCase("")) {
                genderText.setText(cpdo.getUserGender());
            } else
                genderText.setText("--");

            //DOB
            if (!cpdo.getUserDOB().equalsIgnoreCase(""))
                dobText.setText(cpdo.getUserDOB());
            else
                dobText.setText("--");


            //Level
            if (cpdo.getUserLevel().equalsIgnoreCase("") || cpdo.getUserLevel().equalsIgnoreCase("--"))
                levelText.setText("--");
            else
                levelText.setText(cpdo.getUserLevel());


            // With community features on, the header contact line and counts show and the about
            // block hides; with them off it is the other way round. The profile-type step then
            // decides the final layout, where customer profiles show counts and gender, DOB and
            // goal but hide contact and body details and the edit icons.
            if(AppApplication.communityAllowed) {
                UiHelper.hideViews(aboutLayout);
                UiHelper.showViews( memberIdHeaderText, emailPhoneText, communityLayout, divider2);
            }
            else
            {
                UiHelper.showViews( aboutLayout);
                UiHelper.hideViews( memberIdHeaderText, emailPhoneText, communityLayout, divider2);
            }

            //-------Profile Type---------

            if (profileUserType.equalsIgnoreCase("customer")) {
                //Show
                UiHelper.showViews( navBarLayout, clientPicLayout, communityLayout, divider2, genderDobLayout, divider3);
                //Hide
                UiHelper.hideViews( memberIdHeaderText, emailPhoneText, basicLayout, divider4, editCoverImage, profileEditImage, profileEditImage, profileEditButton, memberIdHeaderText,
                        emailPhoneText);

            } else if (profileUserType.equalsIgnoreCase("trainer")) {

                // Own trainer profile: the cover and profile-picture edit icons show and the
                // follow controls hide. Another trainer's profile shows the community counts and
                // hides the personal and contact sections.
                if (profileUserId.equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                    //Hide
                    UiHelper.hideViews( basicLayout, divider4);
                    //Show
                    UiHelper.showViews(navBarLayout, clientPicLayout, editCoverImage, profileEditImage, divider1, genderDobLayout, divider3);
                    UiHelper.hideViews( followLayout, cancelText, profileEditButton);
                } else {
                    //Show
                    UiHelper.showViews( navBarLayout, clientPicLayout, communityLayout, divider2);
                    //Hide
                    UiHelper.hideViews( memberIdHeaderText, emailPhoneText, genderDobLayout, divider3, basicLayout, divider4, editCoverImage,
                    profileEditImage, profileEditButton, memberIdHeaderText, emailPhoneText);
                }
            } else if (profileUserType.equalsIgnoreCase("gym")) {
                // Gym profiles keep only the nav bar, the picture header and divider4, and hide
                // follow, community and personal sections.
                UiHelper.showViews( navBarLayout, clientPicLayout, divider4);

                UiHelper.hideViews( memberIdHeaderText, emailPhoneText, followLayout, divider1, communityLayout, divider2, genderDobLayout, divider3, basicLayout, editCoverImage, profileEditImage, profileEditButton, memberIdHeaderText, emailPhoneText,
                        followLayout, cancelText);
            }

        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Appends one page of posts. An empty page 1 shows the no-feeds label, while an empty later
     * page leaves the list as it is; each non-empty page refreshes totalPostCount from its
     * totalCount and shows it as the post count.
     */
    @Override
    public void onPostsLoaded(CommunityPostListDO cpldo) {

        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMorePostSpinner);

        try {

            // Replaced on every page, including empty ones, so later count changes start from the
            // newest response's totalCount.
            postListData = cpldo;
            if (cpldo.getAllPost().size() == 0) {
                if (postPage == 1) {
                    UiHelper.showViews(noFeedLabel);
                    noFeedLabel.setText("No feeds available.");
                    UiHelper.hideViews(clientPostRecycler);
                }
            } else {
                UiHelper.hideViews(noFeedLabel);
                UiHelper.showViews(clientPostRecycler);

                // A total that is not a number makes parseInt throw; the catch below then logs it
                // and the page's posts are not added.
                totalPostCount = Integer.parseInt(cpldo.getTotalCount());

                noPostText.setText(String.valueOf(totalPostCount));

                for (int i = 0; i < cpldo.getAllPost().size(); i++) {
                    posts.add(cpldo.getAllPost().get(i));
                }
                postAdapter.notifyDataSetChanged();


            }

        } catch (Exception e) {

            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Required by CommunityPostListener; this screen changes nothing when a load comes back empty.
     */
    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onClick(View v) {
        Intent intentToZoom;
        String url;

        switch (v.getId())
        {
            // Picture edits record which picture is pending and then pass through the permission
            // check, whose grant opens the image picker.
            case R.id.editCoverImg:

                pendingPicType = "coverPic";
                requestImagePermissions(v);

                break;

            // Tapping a picture opens the zoom screen with its URL, but only after bindProfile has
            // stored one.
            case R.id.coverPic:

                if (!coverPicUrl.equalsIgnoreCase("")) {
                    intentToZoom = new Intent(this, ZoomImageActivity.class);
                    url = coverPicUrl;
                    intentToZoom.putExtra("url", url);
                    startActivity(intentToZoom);
                }

                break;
            case R.id.userImg:

                if (!profilePicUrl.equalsIgnoreCase("")) {
                    intentToZoom = new Intent(this, ZoomImageActivity.class);
                    url = profilePicUrl;
                    intentToZoom.putExtra("url", url);
                    startActivity(intentToZoom);
                }

                break;

            case R.id.profileEditImg:

                pendingPicType = "profilePic";
                requestImagePermissions(v);

                break;

            // The follow button's current label picks the request: Follow and Follow Back send a
            // follow request, Following unfollows and Accept responds with requestFlag 1.
            // actionPending routes the reply to the header. A Requested label has no branch, so a
            // pending request is withdrawn only through the cancel link.
            case R.id.linearRequest: {

                if (followText.getText().toString().equalsIgnoreCase("Follow")) {
                    requestType = "Follow";
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber,requestFlag  , profileUserId);


                } else if (followText.getText().toString().equalsIgnoreCase("Follow Back")) {
                    requestType = "Follow Back";
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber,requestFlag  , profileUserId);

                } else if (followText.getText().toString().equalsIgnoreCase("Following")) {
                    requestType = "Following";
                    requestFlag = 1;
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber,requestFlag  , profileUserId);

                } else if (followText.getText().toString().equalsIgnoreCase("Accept")) {
                    requestType = "Accept";
                    requestFlag = 1;
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber,requestFlag  , profileUserId);
                }


            }
            break;
            // The cancel link withdraws a sent request as requestCancel, which loadData sends
            // through sendFollowRequest, or declines a received one as receivedCancel, which goes
            // through respondToRequest with requestFlag as last set.
            case R.id.txtCancel:

                if (followText.getText().toString().equalsIgnoreCase("Requested")) {
                    requestType = "requestCancel";
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, profileUserId);

                } else if (followText.getText().toString().equalsIgnoreCase("Accept")) {
                    requestType = "receivedCancel";
                    actionPending = true;
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, profileUserId);

                }

                break;
            // A count of exactly 0 opens nothing. Otherwise the list is cleared, paging restarts
            // at 1, the search box is emptied and page 1 is requested; the sheet itself opens only
            // in the list handler once rows arrive.
            case R.id.linearFollowers:

                if (followersText.getText().toString().equalsIgnoreCase("0")) {

                } else {
                    clients.clear();
                    clientAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    searchClientEdit.setText("");
                    requestType = "followersList";

                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, profileUserId);

                }

                break;
            case R.id.linearFollowing:
                if (followingText.getText().toString().equalsIgnoreCase("0")) {

                } else {
                    clients.clear();
                    clientAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    searchClientEdit.setText("");
                    requestType = "followingList";
                    loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, profileUserId);
                }

                break;
            // Collapsing leaves the list rows in place; the next list request clears them.
            case R.id.bottomSheetCancelImg:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.backBtn:

                finish();
                break;


            default:
                break;
        }
    }

    /**
     * Errors are routed by class name: errors tagged with this activity's class name offer a
     * retry, errors tagged UPLOAD_PIC clear uploadPending and show a message, and any other error
     * event is ignored here.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        if (error.getClassName().equals(CommunityProfileActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The retry reads the fields at tap time, not at failure time, so if another
                    // action changed requestType meanwhile, that later action is the one repeated,
                    // still for the stored targetUserId.
                    loadData(requestType, targetUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                            selectedUserType, searchText, pageNumber, requestFlag, targetUserId);
                }
            });
        } else if (error.getClassName().equals("UPLOAD_PIC")) {
            uploadPending = false;
            UiHelper.showSnackbar(mainContainer, "Failed to update Profile Picture", 0);
        }

    }


    /**
     * Tells two replies apart by uploadPending: after a picture upload it reloads the profile
     * through a new CommunityFragment, and any other BaseResponseDO is handled as a finished post
     * deletion of the row at selectedPosition.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO upload_pic) {

        UiHelper.dismissProgress(this);
        try {
            if (uploadPending) {
                uploadPending = false;

                CommunityFragment com = new CommunityFragment(this);
                com.listener = this;
                com.loadProfile(profileUserId, profileUserType);

            } else  //Post has been Deleted Successfully

            {

                // The AppApplication fields tell other screens which post was removed and from
                // which position, using the same removePost action that onResume looks for.
                AppApplication.postId = selectedPostId;
                posts.remove(selectedPosition);
                postAdapter.notifyDataSetChanged();

                // The count is adjusted on the stored response: a totalCount of 12 becomes 11 and
                // is written back as the string 11.
                totalPostCount = Integer.parseInt(postListData.getTotalCount());
                totalPostCount -=1;
                postListData.setTotalCount(String.valueOf(totalPostCount));

                AppApplication.postPosition = String.valueOf(selectedPosition);
                AppApplication.postAction = "removePost";

                // When the last post goes, the list hides and the no-feeds label shows in its
                // place.
                if (posts.size() == 0) {
                    UiHelper.hideViews(clientPostRecycler);
                    UiHelper.showViews(noFeedLabel);
                    noFeedLabel.setText("No feeds available.");

                }

            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());

        }
    }


    /**
     * Updates only the row at selectedPosition with the returned like flag and count, so the list
     * must not shift between the like request and its reply.
     */
    @Subscribe
    public void onSuccessEvent(PostLikeDO postLike) {

        UiHelper.dismissProgress(this);

        try {
            posts.get(selectedPosition).setLikedPost(String.valueOf(postLike.getIsLiked()));
            posts.get(selectedPosition).setLikesCount(postLike.getLikesCount());
           postAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());

        }
    }

    /**
     * A reported post leaves this list the same way a deleted one does, and the change is
     * published through the same AppApplication fields for other screens.
     */
    @Subscribe
    public void onSuccessEvent(PostReportDO postReport) {

        UiHelper.dismissProgress(this);

        try {

            AppApplication.postId = selectedPostId;
            posts.remove(selectedPosition);
            postAdapter.notifyDataSetChanged();

            totalPostCount = Integer.parseInt(postListData.getTotalCount());
            totalPostCount -= 1;
            postListData.setTotalCount(String.valueOf(totalPostCount));

            if (posts.size() == 0) {
                UiHelper.hideViews(clientPostRecycler);
                UiHelper.showViews(noFeedLabel);
                noFeedLabel.setText("No feeds available.");

            }
            AppApplication.postPosition = String.valueOf(selectedPosition);
            AppApplication.postAction = "removePost";


        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());

        }


    }


    //Friends Request Actions: Follow and Cancel
    @Subscribe
    public void onSuccessEvent(FriendRequestDO teamLead) {


        // Follow replies update either the header or a client-list row, chosen by actionPending.
        // The header mapping matches bindProfile's except that divider1 is not touched here.
        try {
            if (actionPending) {


                if (teamLead.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Requested");
                    UiHelper.showViews(followLayout);
                    UiHelper.showViews(cancelText);
                } else if (teamLead.getMutualStatus().equalsIgnoreCase("Received")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Accept");
                    UiHelper.showViews(followLayout);
                    UiHelper.showViews(cancelText);
                } else if (teamLead.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow Back");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                } else if (teamLead.getMutualStatus().equalsIgnoreCase("Following")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.following);
                    followText.setText("Following");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);

                } else if (teamLead.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Accept");
                    UiHelper.hideViews(followLayout,cancelText);
                } else if (teamLead.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                } else {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                }
                // Cleared only after a header update, so any later reply that did not start from
                // the header goes to the list row at selectedPosition.
                actionPending = false;
            } else {
                // The row takes the new mutual status and the adapter redraws it; selectedPosition
                // must still point at the tapped row when the reply arrives.
                clients.get(selectedPosition).setMutualStatus(teamLead.getMutualStatus());
                clientAdapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO communityClientListDO) {

        // Handles followers, following and liked-by pages: sets the sheet title, rebuilds the
        // search watcher, appends the rows and opens the sheet.
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreLoader);
        try {
            // The title follows requestType at the moment the reply arrives; if requestType has
            // since moved on to another action, the title keeps its previous text.
            if (requestType.equalsIgnoreCase("postLikeList")) {
                bottomSheetTitle.setText("Liked by");
            } else if (requestType.equalsIgnoreCase("followersList")) {
                bottomSheetTitle.setText("Followers");
            } else if (requestType.equalsIgnoreCase("followingList")) {
                bottomSheetTitle.setText("Following");
            }

            // The old watcher is removed before the new one is added, so each edit in the box
            // fires exactly one watcher.
            searchClientEdit.removeTextChangedListener(searchWatcher);
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search fires for two or more characters or when the box is emptied; a
                    // single character does nothing. Each accepted edit clears the rows and
                    // restarts at page 1 with the new text.
                    if (s.length() >= 2 || s.length() == 0) {
                        clients.clear();
                        clientAdapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        pageNumber = 1;
                        requestType = bottomSheetTitle.getText().toString().equals("Followers") ? "followersList" : bottomSheetTitle.getText().toString().equals("Following") ? "followingList" : "postLikeList";
                        loadData(requestType, profileUserId, activeStatus, postPage, profileUserType, selectedPostId, selectedUserId,
                                selectedUserType, searchText, pageNumber, requestFlag, profileUserId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            searchClientEdit.addTextChangedListener(searchWatcher);


            // An empty page 1 shows No result found and hides the list, and the sheet state is
            // left unchanged; an empty later page changes nothing.
            if (communityClientListDO.getAllClients().size() == 0) {
                if (pageNumber == 1) {
                    UiHelper.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    UiHelper.hideViews(clientListRecycler);
                }
            } else {
                UiHelper.hideViews(noClientLabel);
                UiHelper.showViews(clientListRecycler, searchClientInputLayout, searchClientEdit);
                // A total that is not a number throws here, and the catch skips adding this page's
                // rows.
                totalClients = Integer.parseInt(communityClientListDO.getTotalClients());

                for (int i = 0; i < communityClientListDO.getAllClients().size(); i++) {
                    clients.add(communityClientListDO.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                // The sheet is set to state 3 on every non-empty page, and a further callback with
                // empty methods is added each time.
                bottomSheetBehavior.setState(3);
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }

                    @Override
                    public void onStateChanged(View view, int newState) {

                    }
                });
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());

        }
    }


    /**
     * True from an upload call until its success or UPLOAD_PIC error arrives; the BaseResponseDO
     * handler uses it to tell an upload reply from a deletion reply.
     */
    public boolean uploadPending = false;

    /**
     * Starts the crop activity with request code 203, which onActivityResult handles. Both picture
     * types lock the aspect ratio and turn off guidelines, multi-touch and auto-zoom; only the
     * cover sets 16:9, while the profile picture keeps the ratio already in the options. Any other
     * pendingPicType starts nothing.
     */
    public final void cropImage(Uri imageToCrop) {
        CropImage.ActivityBuilder activity;

        if (pendingPicType.equalsIgnoreCase("profilePic")) {

            activity = CropImage.activity(imageToCrop);
            // Options are set directly on mOptions, and validate checks them before the intent is
            // built.
            activity.mOptions.cropMenuCropButtonTitle = "Next";
            activity.mOptions.activityTitle = "Crop Image";
            activity.mOptions.guidelines = CropImageView.Guidelines.OFF;
            activity.mOptions.multiTouchEnabled = false;
            activity.mOptions.fixAspectRatio = true;
            activity.mOptions.autoZoomEnabled = false;
            activity.mOptions.validate();


            startActivityForResult(activity.getIntent(CommunityProfileActivity.this), 203);


        } else if (pendingPicType.equalsIgnoreCase("coverPic")) {


            activity = CropImage.activity(imageToCrop);
            activity.mOptions.cropMenuCropButtonTitle = "Next";
            activity.mOptions.activityTitle = "Crop Image";
            activity.mOptions.guidelines = CropImageView.Guidelines.OFF;
            activity.mOptions.multiTouchEnabled = false;
            activity.mOptions.fixAspectRatio = true;
            activity.mOptions.autoZoomEnabled = false;
            activity.setAspectRatio(16, 9);
            activity.mOptions.validate();

            startActivityForResult(activity.getIntent(CommunityProfileActivity.this), 203);

        }
    }
    /**
     * Handles three cases in sequence, each with its own check: a result code equal to the
     * requestCode field, the picker's result under request code 200, and the crop result under
     * 203. Any exception is logged.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {


            // This compares the result code with the requestCode field; a status extra of 1 shows
            // a progress dialog and reloads the profile.
            if (resultCode == this.requestCode) {

                if (data.getIntExtra("status", 0) == 1) {

                    UiHelper.showProgressDialog(this, "Please wait...", true);
                    CommunityFragment com = new CommunityFragment(this);
                    com.listener = this;
                    com.loadProfile(profileUserId, profileUserType);

                }
            }

            // Picker result: when the library says reading this uri needs the storage permission,
            // the uri is held and the permission requested, and cropping resumes in
            // onRequestPermissionsResult; otherwise cropping starts right away.
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                // Use the returned uri
                Uri uri = CropImage.getPickImageResultUri(CommunityProfileActivity.this, data);


                if(CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
                    pendingImageUri = uri;
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 0);
                }
                else
                {
                    cropImage(uri);
                }



            }
            if (requestCode == 203) {
                // The crop result is read before the result code is checked; only RESULT_OK
                // continues to the upload path.
                final CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {


                    if (pendingPicType.equalsIgnoreCase("profilePic")) {


                        Uri resultUri = result.getUri();

                        try {


                            // The crop is decoded and scaled to 500 x 500 for the upload bytes,
                            // while Glide separately loads the full crop for display; the scaled
                            // bitmap, not the displayed one, is what gets compressed.
                            final Bitmap finalBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri), 500, 500, true);
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(userImage) {
                                        @Override
                                        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(bitmap, transition);
                                            try {

                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                // JPEG at quality 100 and then Base64 with default
                                                // flags, which wraps lines; this text is what
                                                // uploadPicture sends with the .jpg extension.
                                                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] image = stream.toByteArray();
                                                base64Image = Base64.encodeToString(image, Base64.DEFAULT);


                                                Resources resources = getResources();
                                                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable
                                                        = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, bitmap);
                                                // The displayed picture is drawn as a circle from
                                                // Glide's bitmap, independent of the uploaded bytes.
                                                roundedDrawable.setCircular(true);
                                                userImage.setImageDrawable(roundedDrawable);


                                                // Images within the limit are uploaded and
                                                // uploadPending is set; larger ones put back the
                                                // saved picture URL when preferences hold one and
                                                // show an alert, so the screen does not keep showing
                                                // an image that was never sent.
                                                if(isWithinSizeLimit(image)) {
                                                    UiHelper.showLoading(CommunityProfileActivity.this);
                                                    ProfileClient profileClient = new ProfileClient(CommunityProfileActivity.this, "UPLOAD_PIC");
                                                    profileClient.uploadPicture(base64Image, ".jpg");
                                                    uploadPending = true;
                                                }
                                                else
                                                {
                                                    if (!TrainerPrefs.getInstance().getString(TrainerPrefs.userDpUrlKey, "").trim().equalsIgnoreCase(""))
                                                    {
                                                        UiHelper.loadRoundedImageFaded(CommunityProfileActivity.this, userImage, TrainerPrefs.getInstance().getString(TrainerPrefs.userDpUrlKey, ""));
                                                    }
                                                    UiHelper.showOptionsConfirmDialog(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }, false, false);
                                                }

                                            } catch (Exception e) {
                                                Logger.log(e.getLocalizedMessage());
                                            }
                                        }
                                    });


                        } catch (IOException e) {
                            e.printStackTrace();


                        }
                    } else if (pendingPicType.equalsIgnoreCase("coverPic")) {
                        Uri resultUri = result.getUri();

                        try {

                            // The cover is scaled to 700 x 350 for upload, a 2:1 shape although
                            // the crop used 16:9.
                            final Bitmap finalBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri), 700, 350, true);
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(coverPic) {
                                        // Left empty so Glide does not place the bitmap itself;
                                        // onResourceReady below puts a square-cornered drawable
                                        // into coverPic instead.
                                        @Override
                                        public void setResource(final Bitmap bitmap) {

                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(resource, transition);
                                            try {

                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] image = stream.toByteArray();
                                                base64Image = Base64.encodeToString(image, Base64.DEFAULT);


                                                Resources resources = getResources();
                                                androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable
                                                        = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, resource);
                                                roundedDrawable.setCircular(false);
                                                coverPic.setImageDrawable(roundedDrawable);

                                                // Same size rule as the profile picture, but sent
                                                // through uploadCoverPicture and reverting to the
                                                // saved cover URL when too large.
                                                if(isWithinSizeLimit(image)) {
                                                    UiHelper.showLoading(CommunityProfileActivity.this);
                                                    ProfileClient profileClient = new ProfileClient(CommunityProfileActivity.this, "UPLOAD_PIC");
                                                    profileClient.uploadCoverPicture(base64Image, ".jpg");
                                                    uploadPending = true;
                                                }
                                                else
                                                {
                                                    if (!TrainerPrefs.getInstance().getString(TrainerPrefs.userCoverUrlKey, "").trim().equalsIgnoreCase(""))
                                                    {
                                                        UiHelper.loadImage(CommunityProfileActivity.this, coverPic, TrainerPrefs.getInstance().getString(TrainerPrefs.userCoverUrlKey, ""));
                                                    }
                                                    UiHelper.showOptionsConfirmDialog(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }, false, false);
                                                }
                                            } catch (Exception e) {
                                                Logger.log(e.getLocalizedMessage());
                                            }
                                        }
                                    });

                        } catch (IOException e) {
                            e.printStackTrace();


                        }


                    }
                } else if (resultCode == 204) {
                    // A 204 result code from the crop activity only shows a toast; pendingPicType
                    // is left as it was.
                    Toast.makeText(CommunityProfileActivity.this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }



        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }



    /**
     * Written by isWithinSizeLimit: the byte size rounded to two decimals and its unit, kb, mb or
     * gb.
     */
    public float fileSizeValue;
    public String fileSizeUnit;

    // Images up to 5 MB are accepted for upload
    public boolean isWithinSizeLimit(byte[] image) {

        // The size is expressed in kb below 1 MiB, mb below 1 GiB and gb below 1 TiB. Any kb size
        // passes, gb fails, and mb passes up to 5.00 after rounding. Example: 5,300,000 bytes is
        // 5.05 mb and fails; 5,245,000 bytes is 5.002, formats as 5.00 and passes.
        long bytes =image.length;
        // The US locale keeps a dot as decimal separator, so Float.parseFloat can read the
        // formatted text back.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float size = bytes;
        if (size < 1024 * 1024) {
            // File size is in kilobytes
            fileSizeValue = Float.parseFloat(decimalFormat.format(size / 1024));
            fileSizeUnit = "kb";

        } else if (size < 1024 * 1024 * 1024) {
            // File size is in megabytes
            fileSizeValue = Float.parseFloat(decimalFormat.format(size / (1024 * 1024)));
            fileSizeUnit = "mb";

        } else if (size < 1024f * 1024 * 1024 * 1024) {
            // File size is in gigabytes
            fileSizeValue = Float.parseFloat(decimalFormat.format(size / (1024 * 1024 * 1024)));
            fileSizeUnit = "gb";

        }


        if (fileSizeUnit.equalsIgnoreCase("gb"))
            return false;
        else if (fileSizeUnit.equalsIgnoreCase("kb"))
        {
            return true;
        }
        else
        {
            if (fileSizeUnit.contains("mb")) {
                if (fileSizeValue <= 5) {
                    return true;
                } else
                    return false;
            } else
                return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Handles the storage request made in onActivityResult; the request code is not checked. A
        // grant crops the held uri, and a denial or no held uri shows a toast.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImage(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks through TedPermission for storage write, storage read and camera; a grant opens the
     * picker, a denial shows a snackbar. The view is only passed on to onSelectImageClick.
     */
    public final void requestImagePermissions(final View view) {
        com.gun0912.tedpermission.PermissionListener permissionlistener = new com.gun0912.tedpermission.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                onSelectImageClick(view);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                UiHelper.showSnackbar(mainContainer, "Permission denied!", 0);
            }

        };
        com.gun0912.tedpermission.TedPermission.Builder builder = com.gun0912.tedpermission.TedPermission.with(this);
        builder.setPermissionListener(permissionlistener);
        builder.setDeniedTitle("Permission denied");
        builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
        builder.setRationaleTitle("Go To Settings");
        builder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
        builder.check();


    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus handlers here receive events only while the activity is started; replies that
        // arrive after onStop are not delivered to them.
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
        // Dismisses any progress dialog still open so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onBackPressed() {

        try {
            // Back first collapses an expanded sheet; only when the sheet is not expanded does the
            // activity close.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }


    public void onSelectImageClick(View v) {

        // Starts the library's picker chooser; its result comes back through onActivityResult.
        CropImage.startPickImageActivity(CommunityProfileActivity.this);


    }

    /**
     * Central dispatch for every request. Its parameters shadow the fields of the same names, so
     * the body reads the arguments, except the liked-by branch, which checks the field
     * this.pageNumber. targetUserId is set from the last argument before anything else so a failed
     * call can be retried for the same user.
     */
    public final void loadData(String requestType, String profileUserId, String activeStatus, int postPage, String profileUserType,
                          String selectedPostId, String selectedUserId, String selectedUserType, String searchText, int pageNumber,
                          int requestFlag, String selectedUserId2) {

        CommunityFragment com = new CommunityFragment(this);
        this.targetUserId = selectedUserId2;


        // Only one static call is cancelled per request: the first non-null of activeCall,
        // pendingCall and previousCall, which is then set to null.
        if (CommunityFragment.activeCall != null) {
            CommunityFragment.activeCall.cancel();
            CommunityFragment.activeCall = null;
        } else if (CommunityFragment.pendingCall != null) {
            CommunityFragment.pendingCall.cancel();
            CommunityFragment.pendingCall = null;
        } else if (CommunityFragment.previousCall != null) {
            CommunityFragment.previousCall.cancel();
            CommunityFragment.previousCall = null;
        }

        // Only the profile and showPost branches set the listener, since their results come back
        // through the listener callbacks; the other branches leave it unset.
        if (requestType.equalsIgnoreCase("profile")) {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            com.listener = this;
            com.loadProfile(profileUserId, profileUserType);
        } else if (requestType.equalsIgnoreCase("showPost")) {
            // Page 1 of posts blocks with a progress dialog, and later pages show the inline
            // spinner at the bottom.
            if (postPage == 1) {
                UiHelper.showProgressDialog(this, "Please wait...", true);
            } else
                UiHelper.showViews( loadMorePostSpinner);

            com.listener = this;
            com.loadPosts(postPage, activeStatus, profileUserId, profileUserType);
        }

        // A separate if-chain, so post and friend actions are tested whether or not a branch above
        // matched. Follow, Follow Back and requestCancel all go through sendFollowRequest.
        if (requestType.equalsIgnoreCase("likePost")) {
            com.likePost(selectedPostId, selectedUserType, selectedUserId);
        } else if (requestType.equalsIgnoreCase("deletePost")) {
            com.deletePost(selectedPostId);

        } else if (requestType.equalsIgnoreCase("reportPost")) {
            com.reportPost(selectedPostId);
        } else if (requestType.equalsIgnoreCase("postLikeList")) {

            if (this.pageNumber == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();

            } else {
                UiHelper.showViews( loadMoreLoader);
            }
            com.loadPostLikes(selectedPostId, pageNumber, searchText);
        } else if (requestType.equalsIgnoreCase("Follow") || requestType.equalsIgnoreCase("requestCancel") || requestType.equalsIgnoreCase("Follow Back")) {
            com.sendFollowRequest(profileUserId);
        } else if (requestType.equalsIgnoreCase("Accept") || requestType.equalsIgnoreCase("receivedCancel")) {
            // Accept and receivedCancel share this call and use requestFlag as it stands when the
            // call is made. Every caller passes the same user id as profileUserId and selectedUserId2.
            com.respondToRequest(selectedUserId2, requestFlag);

        } else if (requestType.equalsIgnoreCase("Following")) {
            // Unfollow targets the last argument, which header callers set to profileUserId.
            com.unfollow(selectedUserId2);

        }

        // Page 1 of a list clears the rows first so the new list does not append to the old; later
        // pages show the loader instead.
        if (requestType.equalsIgnoreCase("followingList")) {
            if (pageNumber == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();

            } else {
                UiHelper.showViews( loadMoreLoader);
            }

            com.loadFollowing(profileUserId, pageNumber, searchText);
        } else if (requestType.equalsIgnoreCase("followersList")) {
            if (pageNumber == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();

            } else {
                UiHelper.showViews( loadMoreLoader);
            }
            com.loadFollowers(profileUserId, pageNumber, searchText);
        }
    }

    /**
     * Applies changes made on other screens and handed over through AppApplication fields: a new
     * post goes to the top, otherwise the action in postAction is applied to the post at
     * postPosition when its id still matches. The fields are cleared afterwards so each change is
     * applied only once.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppApplication.communityPost != null) {
            posts.add(0, AppApplication.communityPost);
            postAdapter.notifyDataSetChanged();
            postAdapter.notifyItemChanged(0, AppApplication.communityPost);
            // The count comes from the stored response and is increased by one: a totalCount of 7
            // becomes 8, is written back and shown.
            totalPostCount = Integer.parseInt(postListData.getTotalCount());
            totalPostCount +=1;

            postListData.setTotalCount(String.valueOf(totalPostCount));
            noPostText.setText(String.valueOf(totalPostCount));
            AppApplication.communityPost=null;

        } else {
            // Cleared fields are set to empty strings, not null, so this check stays true later;
            // an empty postAction then matches no branch and ends at the final return.
            if (AppApplication.postPosition != null) {
                if (AppApplication.postAction.equalsIgnoreCase("likePost")) {
                    // The position must be inside the list and the post there must still have the
                    // same id, so a list that changed meanwhile is not updated at the wrong row.
                    if (Integer.parseInt(AppApplication.postPosition) < posts.size()
                            && posts.get(Integer.parseInt(AppApplication.postPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.postId)) {
                        posts.get(Integer.parseInt(AppApplication.postPosition)).setLikesCount(AppApplication.likesCount);
                        posts.get(Integer.parseInt(AppApplication.postPosition)).setLikedPost(AppApplication.likedPost);
                        postAdapter.notifyDataSetChanged();

                        AppApplication.postAction = "";
                        AppApplication.postId = "";
                        AppApplication.likedPost = "";
                        AppApplication.likesCount = "";
                        AppApplication.postPosition = "";


                    }
                } else if (AppApplication.postAction.equalsIgnoreCase("removePost")) {
                    if (Integer.parseInt(AppApplication.postPosition) < posts.size()
                            && posts.get(Integer.parseInt(AppApplication.postPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.postId)) {

                        posts.remove(Integer.parseInt(AppApplication.postPosition));

                        totalPostCount = Integer.parseInt(postListData.getTotalCount());
                        totalPostCount -=1;
                        postListData.setTotalCount(String.valueOf(totalPostCount));
                        noPostText.setText(String.valueOf(totalPostCount));

                        postAdapter.notifyDataSetChanged();
                        AppApplication.postPosition = "";
                        AppApplication.postId = "";
                        AppApplication.postAction = "";

                        if (posts.size() == 0) {
                            UiHelper.hideViews(clientPostRecycler);
                            UiHelper.showViews(noFeedLabel);

                        } else {
                            UiHelper.showViews(clientPostRecycler);
                            UiHelper.hideViews(noFeedLabel);
                        }
                    }


                } else {
                    // A new top-level comment only updates the count, and only when the post at
                    // the stored position has the stored id; otherwise the method returns with the
                    // fields kept.
                    if (AppApplication.postAction.equalsIgnoreCase("addMainComment")) {
                        if (posts.get(Integer.parseInt(AppApplication.postPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.postId)) {
                            posts.get(Integer.parseInt(AppApplication.postPosition)).setCommentsCount((AppApplication.commentsCount));
                            postAdapter.notifyDataSetChanged();
                            AppApplication.postAction = "";
                            AppApplication.postId = "";
                        } else return;

                    } else if (AppApplication.postAction.equalsIgnoreCase("deleteMainComment") || AppApplication.postAction.equalsIgnoreCase("reportMainComment")) {
                        // The cached recent comment is dropped only when it is the one that was
                        // deleted or reported; the count is updated in either case.
                        if (posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().size() > 0 && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.commentId)) {
                            posts.get(Integer.parseInt(AppApplication.postPosition)).setRecentComment(null);
                        }


                        posts.get(Integer.parseInt(AppApplication.postPosition)).setCommentsCount(String.valueOf(AppApplication.commentsCount));
                        postAdapter.notifyDataSetChanged();
                        AppApplication.postAction = "";
                        AppApplication.postId = "";
                        AppApplication.commentId = "";

                    } else if (AppApplication.postAction.equalsIgnoreCase("deleteSubComment") || AppApplication.postAction.equalsIgnoreCase("reportSubComment")) {
                        // The first recent comment's sub-comments are cleared only when its first
                        // sub-comment is the one removed; the count is updated either way.
                        if (posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().size() > 0
                                && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().get(0).getSubComments() != null && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().get(0).getSubComments().size() > 0
                                && posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId().equalsIgnoreCase(AppApplication.commentId)) {
                            posts.get(Integer.parseInt(AppApplication.postPosition)).getRecentComment().get(0).getSubComments().clear();
                        }

                        posts.get(Integer.parseInt(AppApplication.postPosition)).setCommentsCount(String.valueOf(AppApplication.commentsCount));
                        postAdapter.notifyDataSetChanged();
                        AppApplication.postAction = "";
                        AppApplication.postId = "";
                        AppApplication.commentId = "";
                    } else return;

                    // Reached only by the comment branches; the early returns above leave these
                    // fields set.
                    AppApplication.postPosition = "";
                    AppApplication.commentsCount = "";
                }
            }
        }
    }

    /**
     * Applies bold to values, light to labels and regular to contact fields; the views must
     * already have been found, so onCreate calls this after all lookups.
     */
    public final void bindProfileViews() {

        //Bold
        UiHelper.applyBoldFont(this, userNameText, followText, cancelText, noPostText, followersText, followingText, checkInsText, genderText, dobText, weightText,
                heightText, levelText, goalText);


        //Thin (light)
        UiHelper.applyLightFont(this, postsLabel, followersLabel, followingLabel, checkInsLabel, genderLabel, dobLabel, weightLabel,
                heightLabel, levelLabel, goalLabel);

        //Medium (normal)
        UiHelper.applyRegularFont(this, emailLabel, emailText, phoneLabel, phoneText, memberIdNoLabel, memberIdText, memberIdHeaderText, emailPhoneText);


    }

}
