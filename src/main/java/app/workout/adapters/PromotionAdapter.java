/*
 * Binds promotional cards into a RecyclerView and shows or hides parts of each card depending on
 * which text and image fields are empty. A card with no title, no description and no image is
 * hidden entirely. Otherwise its image, texts, action button and small promoter picture are filled
 * in. Cards with a non-empty link get a PromotionClickListener, which reads the position back from
 * the card's tag and uses this adapter's clientId. Errors during binding, including a null field
 * reached by equals, are caught and logged.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PromotionalDO> promotions;
    public Context context;
    public String clientId;

    public PromotionAdapter(Context context, List<PromotionalDO> promotions, String clientId) {
        this.promotions = promotions;
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        View itemView = EditTextHelper.inflate(container, R.layout.workout_promo_list_item, container, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder promotionViewHolder = (ViewHolder) holder;
        try {
            PromotionalDO item = promotions.get(i);

            // All three fields must be empty to hide the card, so an item with only a title still
            // shows, with the other views left blank.
            if (item.getTitle().equals("") && item.getDescription().equals("") && item.getImageUrl().equals("")) {
                UiHelper.hideViews(promotionViewHolder.promoLayout);
            } else {
                UiHelper.showViews(promotionViewHolder.promoLayout);

                // The button is hidden when there is no action title, but its text is still set
                // below, so it then holds an empty string.
                if (item.getActionTitle().equals(""))
                    UiHelper.hideViews(promotionViewHolder.promoButton);
                else
                    UiHelper.showViews(promotionViewHolder.promoButton);

                promotionViewHolder.promoButton.setText(item.getActionTitle());

                UiHelper.loadImage(this.context, promotionViewHolder.promoImage, item.getImageUrl());

                promotionViewHolder.promoTitle.setText(item.getTitle());
                promotionViewHolder.promoSubtitle.setText(item.getSubTitle());
                promotionViewHolder.promoInfo.setText(item.getDescription());
                // The promoter picture is loaded rounded and faded only when a small-picture URL
                // exists. Otherwise the view is hidden, so a recycled card no longer shows an
                // earlier image.
                if (item.getSmallPic().equals("")) {
                    UiHelper.hideViews(promotionViewHolder.promoterPic);
                } else {
                    UiHelper.showViews(promotionViewHolder.promoterPic);
                    UiHelper.loadRoundedImageFaded(context, promotionViewHolder.promoterPic, item.getSmallPic());
                }
                // PromotionClickListener reads this position tag to look up the tapped promotion.
                promotionViewHolder.promoLayout.setTag(i);
                if (!item.getLink().equals("")) {
                    promotionViewHolder.promoLayout.setOnClickListener(new PromotionClickListener(this, item));
                } else {
                    // Clearing the listener matters because views are recycled; without it, a card
                    // with no link would keep the previous promotion's click action.
                    promotionViewHolder.promoLayout.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    /**
     * Looks up every child view and sets fonts once per inflated row, so binding only has to
     * update content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CardView promoLayout;
        public ImageView promoImage, promoterPic;
        public RelativeLayout container;
        public LinearLayout upgradeTxtLayout;

        public TextView promoTitle, promoSubtitle, promoInfo, promoButton;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            promoLayout = itemView.findViewById(R.id.promoLayout);
            upgradeTxtLayout = itemView.findViewById(R.id.upgradeTxtLayout);
            promoterPic = itemView.findViewById(R.id.promoterPic);

            promoInfo = itemView.findViewById(R.id.promoTxtInfo);
            promoSubtitle = itemView.findViewById(R.id.promoTxtSubtitle);
            promoButton = itemView.findViewById(R.id.promoBtn);
            promoTitle = itemView.findViewById(R.id.promoTxtTitle);
            promoImage = itemView.findViewById(R.id.promoImage);


            UiHelper.applyRegularFont(context, promoInfo, promoSubtitle);
            UiHelper.applyBoldFont(context, promoTitle, promoButton);
        }
    }
}
