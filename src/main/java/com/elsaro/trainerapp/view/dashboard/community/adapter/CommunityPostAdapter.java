/*
 * Binds each community post to a list row and turns taps on parts of the row into callbacks or
 * screen launches. onBindViewHolder fills the row from the post at its position, hiding the
 * picture, the video link and the recent comment when their fields are empty. The view holder
 * listens to clicks on the tappable views and looks up the post again from its current adapter
 * position. likes parses the post's likes count, which is sent with each positional callback,
 * including delete and report from the popup menu the holder handles itself. The adapter reads the
 * screen's posts list directly, so changes to that list show only after the adapter is notified.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

/**
 * Shows community posts. Like, delete, report and the likes count are handed to the screen as
 * onItemAction(view, position, "likePost" | "deletePost" | "reportPost" | "postLikeList", likes);
 * the author as onItemAction(view, userId, userType) outside the "clientProfile" mode, which is
 * already that author's profile. The picture and comments open the post's details, unless the
 * mode is "postDetails", the details screen itself.
 */
public class CommunityPostAdapter extends RecyclerView.Adapter<CommunityPostAdapter.PostViewHolder> {

    public Context context;
    /**
     * The screen's list is stored by reference, so the adapter and the screen work on the same
     * instance.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts;
    public ActionCallback callback;
    /**
     * Compared case-insensitively in onClick with "clientProfile" and "postDetails"; any other
     * value enables both the author taps and the details screen.
     */
    public String mode;

    public CommunityPostAdapter(Context context, ArrayList<CommunityPostListDO.AllPost> posts, ActionCallback callback, String mode) {
        this.context = context;
        this.posts = posts;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.post_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, int position) {
        // When a post fails to bind, only the message is logged and the recycled row keeps
        // whatever the failed steps did not overwrite.
        try {
            final CommunityPostListDO.AllPost post = posts.get(position);

            // Both branches set the avatar because holders are reused; without the else, a post
            // with no picture would show the previous post's avatar.
            if (post.getUserProfilePic() != null && !post.getUserProfilePic().equalsIgnoreCase("")) {
                UiHelper.loadRoundedImage(context, holder.userImage, post.getUserProfilePic());
            } else {
                holder.userImage.setImageResource(R.drawable.ic_user_color);
            }
            holder.userNameText.setText(post.getUserName());
            holder.dateText.setText(post.getPostDate());
            holder.postText.setText(post.getPostText());

            // The picture and the video link are shown or hidden explicitly on each bind for the
            // same recycling reason.
            if (post.getPostImage() != null && !post.getPostImage().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.postImage);
                UiHelper.loadImage(context, holder.postImage, post.getPostImage());
            } else {
                UiHelper.hideViews(holder.postImage);
            }
            if (post.getPostVideo() != null && !post.getPostVideo().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.videoText);
            } else {
                UiHelper.hideViews(holder.videoText);
            }

            // Only the string "1" in likedPost gives the accent tint; any other value, null
            // included, gives gray, and "1".equals keeps a null from throwing.
            holder.likeImage.setColorFilter(ContextCompat.getColor(context, "1".equals(post.getLikedPost()) ? R.color.colorAccent : R.color.gray));
            // The count string is shown as it comes, so "5" reads "5 Likes" and a null count reads
            // "null Likes".
            holder.likesText.setText(post.getLikesCount() + " Likes");
            holder.commentsText.setText(post.getCommentsCount() + " Comments");

            // Only the first recent comment is shown, as user name and text, for example "coach:
            // Great form".
            if (post.getRecentComment() != null && post.getRecentComment().size() > 0) {
                UiHelper.showViews(holder.recentCommentText);
                holder.recentCommentText.setText(post.getRecentComment().get(0).getUserName() + ": " + post.getRecentComment().get(0).getCommentText());
            } else {
                UiHelper.hideViews(holder.recentCommentText);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Parses the likes count at the position; a null, empty or non-numeric count, or a position
     * outside the list, gives 0, so "12" yields 12 and "" yields 0.
     */
    public final int likes(int position) {
        try {
            return Integer.parseInt(posts.get(position).getLikesCount());
        } catch (Exception e) {
            return 0;
        }
    }

    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

        public ImageView userImage, moreImage, postImage, likeImage;
        public TextView userNameText, dateText, postText, videoText, likesText, commentsText, recentCommentText;

        public PostViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.postUserImg);
            userNameText = itemView.findViewById(R.id.postUserNameTxt);
            dateText = itemView.findViewById(R.id.postDateTxt);
            moreImage = itemView.findViewById(R.id.postMoreImg);
            postText = itemView.findViewById(R.id.postTextTxt);
            postImage = itemView.findViewById(R.id.postImg);
            videoText = itemView.findViewById(R.id.postVideoTxt);
            likeImage = itemView.findViewById(R.id.postLikeImg);
            likesText = itemView.findViewById(R.id.postLikesTxt);
            commentsText = itemView.findViewById(R.id.postCommentsTxt);
            recentCommentText = itemView.findViewById(R.id.postRecentCommentTxt);

            // All tappable views share this one listener, which dispatches on the view id; the
            // date and post text are not registered, so taps on them do nothing.
            for (View v : new View[]{userImage, userNameText, moreImage, postImage, videoText, likeImage, likesText, commentsText, recentCommentText}) {
                v.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time instead of being saved at bind, so a row shifted
            // by inserts or removals still maps to its current post; NO_POSITION means the row has
            // no current position in the adapter.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CommunityPostListDO.AllPost post = posts.get(position);
            int id = v.getId();
            if (id == R.id.postUserImg || id == R.id.postUserNameTxt) {
                // On the author's own profile screen, taps on the author do nothing.
                if (!mode.equalsIgnoreCase("clientProfile")) {
                    callback.onItemAction(v, post.getUserId(), post.getUserType());
                }
            } else if (id == R.id.postLikeImg) {
                callback.onItemAction(v, position, "likePost", likes(position));
            } else if (id == R.id.postLikesTxt) {
                // With zero likes there is no likers list to open; the count is parsed again for
                // the callback.
                if (likes(position) > 0) {
                    callback.onItemAction(v, position, "postLikeList", likes(position));
                }
            } else if (id == R.id.postMoreImg) {
                PopupMenu menu = new PopupMenu(context, v);
                // Own posts can be deleted, the others reported.
                if (post.getUserId() != null && post.getUserId().equalsIgnoreCase(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))) {
                    // Item id 1 means delete and 2 means report; onMenuItemClick reads these ids
                    // back.
                    menu.getMenu().add(0, 1, 0, "Delete");
                } else {
                    menu.getMenu().add(0, 2, 0, "Report");
                }
                menu.setOnMenuItemClickListener(this);
                menu.show();
            } else if (id == R.id.postVideoTxt) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(post.getPostVideo()), "video/*");
                context.startActivity(intent);
            } else if (!mode.equalsIgnoreCase("postDetails")) {
                // The position lets the screen it returns to apply a like or comment made there.
                Intent intent = new Intent(context, PostImageDetailsActivity.class);
                // Reached by the picture, the comments count and the recent comment, the remaining
                // registered views; the position travels as a string extra.
                intent.putExtra("PostId", post.getPostId());
                intent.putExtra("postPosition", String.valueOf(position));
                context.startActivity(intent);
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The position is read again because the list may have changed while the menu was
            // open.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Any item id other than 1 is sent as "reportPost", and the whole row is passed as
                // the view.
                callback.onItemAction(itemView, position, item.getItemId() == 1 ? "deletePost" : "reportPost", likes(position));
            }
            // Returning true marks the menu click as handled.
            return true;
        }
    }
}
