/*
 * Binds a list of PTCustomerSubscriptions to RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout, and SubscriptionViewHolder looks up its views and
 * sets their fonts once. onBindViewHolder then fills the row for one position with the trainer
 * photo, trainer name, plan name, validity dates and payment status, hiding each view whose source
 * value is null or blank. Each row's container is tagged with its position and given a
 * SubscriptionClickListener built with this adapter.
 */
package app.subscriptions.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.personalTraining.PTCustomerSubscriptions;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
   /**
    * Backs the rows one to one; getItemCount calls size() on it directly, so it must not be null.
    */
   public List<PTCustomerSubscriptions> subscriptions;
   /**
    * Stored by the constructor but not read by any method of this adapter.
    */
   public String subtitleText,footerText,baseUrl,sessionToken;
   public String titleText;
    /**
     * Used to inflate rows, read colors, load images and apply fonts, including from the inner
     * view holder.
     */
    public Context context;

       public SubscriptionAdapter(Context context, List<PTCustomerSubscriptions> subscriptions, String headerText, String subtitleText,String footerText,String baseUrl,String sessionToken){
        this.context = context;
        this.subscriptions = subscriptions;
        this.titleText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.baseUrl = baseUrl;
        this.sessionToken = sessionToken;
       }
    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.ptsubscription_list_raw, parent, false);
        return new SubscriptionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
            // Any exception during binding is logged and the rest of the row is skipped, so the
            // remaining views keep what they showed for the item this holder was last bound to.
            try {
                PTCustomerSubscriptions subscription = subscriptions.get(position);
                // The photo shows only when the trimmed URL is non-empty and is not exactly the
                // fixed static-folder URL. Each branch sets visibility explicitly because recycled
                // holders carry the previous item's state.
                if (subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("") && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {
                    UiHelper.showViews(holder.trainerImage);
                    UiHelper.loadRoundedImageFaded(context, holder.trainerImage, subscription.getTrainerProfilePic().trim());
               } else {
                    UiHelper.hideViews(holder.trainerImage);
                }
                // Same pattern as the photo: a missing or blank name hides the view, and any other
                // name gets the "Trainer - " prefix.
                if (subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.trainerNameText);
                    holder.trainerNameText.setText("Trainer - "+subscription.getTrainerName());
                } else {
                    UiHelper.hideViews(holder.trainerNameText);
                }
                if (subscription.getMembershipPlanName() != null && !subscription.getMembershipPlanName().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.planNameText);
                    holder.planNameText.setText(subscription.getMembershipPlanName());
                } else {
                     UiHelper.hideViews(holder.planNameText);
                }
                // Validity needs both dates; if either is null or blank, the row is hidden.
                if (subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("") && subscription.getStartDate() != null && !subscription.getStartDate().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.validityText);
                    holder.validityText.setText("PT Subscription vaild from " + subscription.getStartDate() + ""+subscription.getEndDate());
                } else {
                     UiHelper.hideViews(holder.validityText);
                }
                // A missing status matches no case below.
                String paymentStatus = subscription.getPaymentStatus() == null ? "" : subscription.getPaymentStatus();

                // A string switch matches exactly and by case, so each status is listed as a short
                // code plus two spellings. "PD" and "PENDING" both give "Pending" on the
                // graphHighColor background, while a value such as "paid" matches nothing and
                // leaves the text and color as they were.
                switch (paymentStatus) {
                    case "FL":
                    case "Failed":
                    case "FAILED":
                        holder.paymentStatusText.setText("Failed");
                        holder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                        break;
                    case "CN":
                    case "Cancelled":
                    case "CANCELLED":
                        holder.paymentStatusText.setText("Cancelled");
                        holder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                        break;
                    case "PD":
                    case "Pending":
                    case "PENDING":
                        holder.paymentStatusText.setText("Pending");
                        holder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.graphHighColor));
                        break;
                    case "PI":
                    case "Paid":
                    case "PAID":
                        holder.paymentStatusText.setText("Paid");
                        holder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.appGreen));
                        break;
                }


                // getDisplayStatus decides visibility here, and the shown text comes from
                // getDisplayPaymentStatus, replacing the label the switch set; the background
                // color set by the switch stays.
                if (subscription.getDisplayStatus() != null && !subscription.getDisplayStatus().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.paymentStatusText);
                    holder.paymentStatusText.setText(subscription.getDisplayPaymentStatus());
                } else {
                     UiHelper.hideViews(holder.paymentStatusText);
                }
                // Set again on every bind, so a recycled row's tag holds the position of the item
                // it now shows.
                holder.container.setTag(position);
                // Each bind attaches a new listener built with this adapter.
                holder.container.setOnClickListener(new SubscriptionClickListener(this));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

    }


    /**
     * Not static, so it can read the adapter's context when applying fonts.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView trainerNameText,planNameText,validityText, paymentStatusText;
        public ImageView trainerImage,viewImage;
        public SubscriptionViewHolder(@NonNull View itemView ) {
            super(itemView);
            container = itemView.findViewById(R.id.mainContainer);
            trainerNameText=itemView.findViewById(R.id.txtTrainerName);
            planNameText=itemView.findViewById(R.id.txtPlanName);
            validityText=itemView.findViewById(R.id.txtValidityDate);
            paymentStatusText=itemView.findViewById(R.id.txtPaymentStatus);
            trainerImage=itemView.findViewById(R.id.trainerProfileImg);
            viewImage=itemView.findViewById(R.id.viewImg);
            // Fonts are set once, when the holder is created, not on each bind.
            UiHelper.applySemiboldFont(context,planNameText,paymentStatusText);
            UiHelper.applyRegularFont(context,trainerNameText);
            UiHelper.applyLightFont(context,validityText);
        }
    }
}
