/*
 * Shows a single post above its paged comments for the id passed as "PostId". Comments are
 * requested page by page through CommunityFragment; the first page's reply also carries the post,
 * which becomes the only row of the post adapter. Each change's reply arrives over EventBus as its
 * own type, updates the lists and records a hand-back action, and finish copies that action with
 * postId and postPosition into AppApplication when a position was passed. The page and loading
 * fields drive paging, deletePending marks a BaseResponseDO as the reply to a delete, and
 * selectedComment ties a report's reply to its row.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.AddPostCommentDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.model.community.PostReportDO;
import com.elsaro.trainerapp.model.community.ReportCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommunityPostAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.community.callbacks.CommunityFragment;

/**
 * One post ("PostId") with its comments: like, delete or report the post, add a comment, report
 * another's comment, with paging. A "postPosition" extra names the row of the list that opened
 * it; the change is then handed back to that list through the AppApplication post fields.
 */
public class PostImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public View mainContainer;
    public ImageButton backButton;
    public RecyclerView postRecycler, commentRecycler;
    public TextView noCommentText;
    public EditText commentEdit;
    public ImageButton sendButton;
    public LinearLayoutManager commentLayoutManager;

    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public CommunityPostAdapter postAdapter;
    public ArrayList<PostCommentsListDO.Comment> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;

    /**
     * postPosition is null when the opener passed no position, and then nothing is handed back.
     * handBackAction keeps only the latest change: after a like and then a comment, only
     * "addMainComment" is handed back, though the like fields in AppApplication were already
     * written.
     */
    public String postId = "", postPosition, handBackAction;
    /**
     * totalComments starts as the server's count and then moves with local adds and removals, so
     * the paging check compares like with like. selectedComment is the row index of the last
     * report tap.
     */
    public int page = 1, totalComments, selectedComment;
    /**
     * deletePending is true from a delete tap until its reply or an error, and it keeps other
     * BaseResponseDO replies from closing the screen.
     */
    public boolean loading, deletePending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image_details);

        mainContainer = findViewById(R.id.postDetailsContainer);
        backButton = findViewById(R.id.postDetailsBackBtn);
        postRecycler = findViewById(R.id.postDetailsRV);
        commentRecycler = findViewById(R.id.postCommentsRV);
        noCommentText = findViewById(R.id.noCommentTxt);
        commentEdit = findViewById(R.id.commentEt);
        sendButton = findViewById(R.id.sendCommentBtn);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        UiHelper.hideViews(noCommentText);

        postId = getIntent().getStringExtra("PostId");
        postPosition = getIntent().getStringExtra("postPosition");

        // Positions from this adapter index posts, which holds at most one post, so they are
        // always 0.
        postAdapter = new CommunityPostAdapter(this, posts, new ActionCallback() {
            @Override
            public void onItemAction(View v, int position, String actionPerformed, int likes) {
                CommunityPostListDO.AllPost post = posts.get(position);
                if (actionPerformed.equalsIgnoreCase("likePost")) {
                    // The post is named by this screen's postId, and the author's type and id come
                    // from the row.
                    client().likePost(postId, post.getUserType(), post.getUserId());
                } else if (actionPerformed.equalsIgnoreCase("deletePost")) {
                    // The flag is set before the request, so it is already in place when the reply
                    // arrives.
                    deletePending = true;
                    client().deletePost(postId);
                } else if (actionPerformed.equalsIgnoreCase("reportPost")) {
                    client().reportPost(postId);
                }
            }

            @Override
            public void onItemAction(View v, String userId, String userType) {
                UiHelper.openScreen(PostImageDetailsActivity.this, "PROFILE", userId, "", userType);
            }
        }, "postDetails");
        postRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        postRecycler.setAdapter(postAdapter);

        commentAdapter = new CommentAdapter();
        commentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentRecycler.setLayoutManager(commentLayoutManager);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This uses the same paging rule as the comment count. For example, with 15 of 40
                // comments loaded and row 14 visible, page 2 is requested.
                if (dy > 0 && !loading && comments.size() < totalComments
                        && commentLayoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                    page++;
                    loadComments();
                }
            }
        });

        // The dialog closes on the first comments reply or on an error for this screen.
        UiHelper.showProgressDialog(this, "Please wait...", true);
        loadComments();
    }

    /**
     * Each call makes a fresh CommunityFragment bound to this activity; none is kept between
     * calls.
     */
    public final CommunityFragment client() {
        return new CommunityFragment(this);
    }

    public final void loadComments() {
        // The flag is cleared by the comments reply or by an error, and it blocks further scroll
        // paging until then.
        loading = true;
        client().loadComments(postId, page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.postDetailsBackBtn) {
            finish();
        } else if (v.getId() == R.id.sendCommentBtn) {
            // A comment that is only whitespace is not sent. The box is cleared as soon as the
            // request starts, not when the reply arrives.
            String text = commentEdit.getText().toString().trim();
            if (!text.equals("")) {
                client().addComment(postId, text);
                commentEdit.setText("");
                UiHelper.hideKeyboard(this, commentEdit);
            }
        }
    }

    /**
     * The last change made here, handed on as this screen closes, so that the list it returns to
     * applies it when it resumes and no screen opened from here meets it first.
     */
    public final void handBack(String action) {
        handBackAction = action;
    }

    @Override
    public void finish() {
        // Both must be set. The handlers call handBack before finish, so the action is in place by
        // the time it is copied.
        if (handBackAction != null && postPosition != null) {
            AppApplication.postId = postId;
            AppApplication.postPosition = postPosition;
            AppApplication.postAction = handBackAction;
        }
        super.finish();
    }

    @Subscribe
    public void onSuccessEvent(PostCommentsListDO commentsList) {
        UiHelper.dismissProgress(this);
        loading = false;
        try {
            if (page == 1 && commentsList.getPost() != null) {
                posts.clear();
                posts.add(commentsList.getPost());
                postAdapter.notifyDataSetChanged();
            }
            // The count is parsed first, so a count that is not a number throws, the page is not
            // appended, and the adapter is not notified.
            totalComments = Integer.parseInt(commentsList.getTotalCount());
            comments.addAll(commentsList.getAllComments());
            commentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        showNoComments();
    }

    @Subscribe
    public void onSuccessEvent(AddPostCommentDO addedComment) {
        try {
            // The new comment goes on top, and the count goes up by one so paging stays in step.
            // For example, 10 of 10 loaded becomes 11 of 11, and no extra page is fetched.
            comments.add(0, addedComment.getComment());
            totalComments++;
            commentAdapter.notifyDataSetChanged();
            commentRecycler.scrollToPosition(0);
            // The server's new count updates the post row and AppApplication.commentsCount.
            setCommentsCount(addedComment.getCommentsCount());
            handBack("addMainComment");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        showNoComments();
    }

    @Subscribe
    public void onSuccessEvent(ReportCommentDO reportedComment) {
        try {
            // The row is removed only if the index still holds the reported id. If a comment was
            // added at the top after tapping report on row 3, row 3 now holds another comment, and
            // nothing is removed locally.
            if (selectedComment < comments.size() && comments.get(selectedComment).getCommentId().equals(reportedComment.getCommentId())) {
                comments.remove(selectedComment);
                totalComments--;
                commentAdapter.notifyDataSetChanged();
            }
            setCommentsCount(reportedComment.getCommentsCount());
            // The reported comment's id is written to AppApplication before the hand-back action
            // is recorded.
            AppApplication.commentId = reportedComment.getCommentId();
            handBack("reportMainComment");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        showNoComments();
    }

    public final void setCommentsCount(String count) {
        // This count is written straight into AppApplication whether or not a postPosition was
        // passed, unlike the fields set in finish.
        AppApplication.commentsCount = count;
        if (posts.size() > 0) {
            posts.get(0).setCommentsCount(count);
            postAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO postLike) {
        if (posts.size() > 0) {
            posts.get(0).setLikedPost(postLike.getIsLiked());
            posts.get(0).setLikesCount(postLike.getLikesCount());
            postAdapter.notifyDataSetChanged();
        }
        // The like state is written straight into AppApplication, not only through the hand-back
        // action in finish.
        AppApplication.likedPost = postLike.getIsLiked();
        AppApplication.likesCount = postLike.getLikesCount();
        handBack("likePost");
    }

    /**
     * The plain reply of deletePost.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // Only a delete started on this screen closes it; any other BaseResponseDO that arrives is
        // ignored.
        if (deletePending) {
            deletePending = false;
            handBack("removePost");
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO postReport) {
        // A reported post is handed back as a removal, just as a deleted post is, and the screen
        // closes.
        handBack("removePost");
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // The loading flag tells whether a comments page was in flight. If so, page is stepped
        // back and Retry requests the same page again. A failed like, comment, report or delete
        // has nothing to retry, so Retry then only dismisses the snackbar. deletePending is
        // cleared so that a later BaseResponseDO cannot close the screen.
        if (error.getClassName().equals(PostImageDetailsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            final boolean wasLoading = loading;
            final int failedPage = page;
            if (wasLoading && page > 1) {
                page--;
            }
            loading = false;
            deletePending = false;
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wasLoading) {
                        page = failedPage;
                        loadComments();
                    }
                }
            });
        }
    }

    public final void showNoComments() {
        // Called after every reply that changes the comment list, so the label always matches the
        // list's size.
        if (comments.size() == 0) {
            UiHelper.showViews(noCommentText);
        } else {
            UiHelper.hideViews(noCommentText);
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
        UiHelper.dismissProgress(this);
    }

    /**
     * Rows of comments; others' comments can be reported.
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(PostImageDetailsActivity.this).inflate(R.layout.post_comment_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            PostCommentsListDO.Comment comment = comments.get(position);
            // A null or empty picture falls back to the placeholder drawable, since recycled
            // holders would otherwise keep another user's image.
            if (comment.getUserProfilePic() != null && !comment.getUserProfilePic().equals("")) {
                UiHelper.loadRoundedImage(PostImageDetailsActivity.this, holder.userImage, comment.getUserProfilePic());
            } else {
                holder.userImage.setImageResource(R.drawable.ic_user_color);
            }
            holder.userNameText.setText(comment.getUserName());
            holder.commentText.setText(comment.getCommentText());
            holder.dateText.setText(comment.getCommentDate());
            // A comment by the signed-in trainer has no report link. The stored id defaults to "0"
            // when none is saved.
            if (TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0").equalsIgnoreCase(comment.getUserId())) {
                UiHelper.hideViews(holder.reportText);
            } else {
                UiHelper.showViews(holder.reportText);
            }
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView userImage;
            public TextView userNameText, commentText, dateText, reportText;

            public CommentViewHolder(View itemView) {
                super(itemView);
                userImage = itemView.findViewById(R.id.commentUserImg);
                userNameText = itemView.findViewById(R.id.commentUserNameTxt);
                commentText = itemView.findViewById(R.id.commentTxt);
                dateText = itemView.findViewById(R.id.commentDateTxt);
                reportText = itemView.findViewById(R.id.commentReportTxt);
                reportText.setOnClickListener(this);
                userImage.setOnClickListener(this);
                userNameText.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or laid out again, and reading
                // comments with it would throw.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PostCommentsListDO.Comment comment = comments.get(position);
                if (v == reportText) {
                    // The index is recorded so that the ReportCommentDO reply can check it still
                    // points at the reported comment.
                    selectedComment = position;
                    client().reportComment(postId, comment.getCommentId());
                } else {
                    UiHelper.openScreen(PostImageDetailsActivity.this, "PROFILE", comment.getUserId(), "", comment.getUserType());
                }
            }
        }
    }
}
