/*
 * Binds a list of BlogsDO items into card rows for a RecyclerView. The three constructors chain to
 * the first, which stores the context, list, layout flags and the client and check-in ids. The
 * other two add the silent flag, and the last also adds a listener while passing empty ids. Each
 * bind fills the text and image and attaches a click handler that captures that row's item.
 */
package app.trainer.core.ui.adapters.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;
import app.common.SponsoredItemListener;
import app.common.UiHelper;

/**
 * Sponsored feed cards (blogs) shown on the fitness tab, the session, log and checkout screens
 * and the tools. A card shows the picture, title and short text; a tap opens its web link.
 * A width above 0 makes each card that wide (for horizontal carousels).
 */
public class SponsoredFeedAdapter extends RecyclerView.Adapter<SponsoredFeedAdapter.FeedHolder> {

    public Context context;
    public List<BlogsDO> feeds;
    public boolean horizontal;
    public int width;
    public boolean silent;
    /**
     * These "" initial values are always overwritten by the first constructor, which every other
     * constructor calls.
     */
    public String clientId = "", checkInId = "";
    public SponsoredItemListener listener;

    public SponsoredFeedAdapter(Context context, List<BlogsDO> feeds, boolean horizontal, int width, String clientId, String checkInId) {
        this.context = context;
        this.feeds = feeds;
        this.horizontal = horizontal;
        this.width = width;
        this.clientId = clientId;
        this.checkInId = checkInId;
    }

    public SponsoredFeedAdapter(Context context, List<BlogsDO> feeds, boolean horizontal, int width, boolean silent, String clientId, String checkInId) {
        // Delegates so the base fields are set the same way, then adds the silent flag.
        this(context, feeds, horizontal, width, clientId, checkInId);
        this.silent = silent;
    }

    public SponsoredFeedAdapter(Context context, List<BlogsDO> feeds, boolean horizontal, int width, boolean silent, SponsoredItemListener listener) {
        // This variant has no client or check-in context, so both ids are stored as empty strings.
        this(context, feeds, horizontal, width, "", "");
        this.silent = silent;
        this.listener = listener;
    }

    @Override
    public FeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the view itself.
        return new FeedHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedHolder holder, int position) {
        // Any failure during binding is only logged, and the row keeps whatever was set before the
        // failure.
        try {
            final BlogsDO feed = feeds.get(position);
            // With width 0 or below, the card keeps the width from its layout file. A positive
            // value, for example 600, forces every card to 600 px.
            if (width > 0) {
                holder.container.getLayoutParams().width = width;
            }
            holder.titleText.setText(feed.getBlogTitle());
            holder.descriptionText.setText(feed.getBlogShortDescription());
            UiHelper.loadImage(context, holder.feedImage, feed.getBlogImage());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty link makes the tap do nothing.
                    if (feed.getWebURL() != null && !feed.getWebURL().equals("")) {
                        // The link is opened by whatever app handles ACTION_VIEW for that URI.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getWebURL())));
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return feeds == null ? 0 : feeds.size();
    }

    /**
     * Static, so it holds only the four views looked up once per inflated card.
     */
    public static class FeedHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView feedImage;
        public TextView titleText, descriptionText;

        public FeedHolder(View view) {
            super(view);
            container = view.findViewById(R.id.feedContainer);
            feedImage = view.findViewById(R.id.imgFeed);
            titleText = view.findViewById(R.id.txtFeedTitle);
            descriptionText = view.findViewById(R.id.txtFeedDescription);
        }
    }
}
