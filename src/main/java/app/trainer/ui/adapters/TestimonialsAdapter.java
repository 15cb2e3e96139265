/*
 * Binds testimonials to rows showing an optional image, title, description, client name and
 * transformation period, and sets up row, edit and delete listeners. Each part's visibility is
 * decided on every bind from the list entry. The edit and delete icons are then adjusted by
 * achievementType, then operation, then canEdit, so a false canEdit has the final say. The
 * adapter's fields are public and are read by the three listener classes at tap time.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

public class TestimonialsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The listeners forward achievementType and screenType; clientId is shown in every row, and
     * operation controls icon visibility.
     */
    public String achievementType, screenType, clientId, operation;
    public ArrayList < TrainerTesimonialDO.ClientTestimonial > testimonials;
    public ActionCallback actionCallback;
    /**
     * The constructor always overwrites this default.
     */
    public boolean canEdit = true;

    public TestimonialsAdapter(Context context, ArrayList < TrainerTesimonialDO.ClientTestimonial > testimonials, String achievementType, String clientId, String screenType, String operation, ActionCallback actionCallback, boolean canEdit) {
        this.context = context;
        this.testimonials = testimonials;
        this.achievementType = achievementType;
        this.clientId = clientId;
        this.screenType = screenType;
        this.operation = operation;
        this.actionCallback = actionCallback;
        this.canEdit = canEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trainer_testimonial_list_raw, parent, false);
        return new TestimonialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TestimonialViewHolder viewHolder = (TestimonialViewHolder) holder;
        try {
            // The testimonial id and client id are put in row text views so the listeners can read
            // them back on tap.
            viewHolder.testimonialId.setText(testimonials.get(position).getId());
            viewHolder.clientIdText.setText(clientId);

            //Setting testimonial image
            if (!testimonials.get(position).getImage().equalsIgnoreCase("") && !testimonials.get(position).getImage().equalsIgnoreCase("None") && !testimonials.get(position).getImage().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.showViews(viewHolder.testimonialImage);
                UiHelper.loadImage(context, viewHolder.testimonialImage, testimonials.get(position).getImage());
            } else {
                UiHelper.hideViews(viewHolder.testimonialImage);
            }

            // "None" is treated like an empty value for both title and description.
            if (!testimonials.get(position).getTitle().equalsIgnoreCase("") && !testimonials.get(position).getTitle().equalsIgnoreCase("None")) {
                UiHelper.showViews(viewHolder.titleText);
                viewHolder.titleText.setText(testimonials.get(position).getTitle());
            } else {
                UiHelper.hideViews(viewHolder.titleText);
            }

            if (!testimonials.get(position).getShortDescription().equalsIgnoreCase("") && !testimonials.get(position).getShortDescription().equalsIgnoreCase("None")) {
                UiHelper.showViews(viewHolder.descriptionText);
                viewHolder.descriptionText.setText(testimonials.get(position).getShortDescription());
            } else {
                UiHelper.hideViews(viewHolder.descriptionText);
            }

            // The name-and-period block shows when the client name is usable, or when both
            // transformation unit and value are non-blank after trimming. For example, name "None"
            // with unit "weeks" and value "12" shows only the period part.
            if ((!testimonials.get(position).getClientName().equalsIgnoreCase("") && !testimonials.get(position).getClientName().equalsIgnoreCase("None")) || (!testimonials.get(position).getTranUnit().trim().equalsIgnoreCase("") && !testimonials.get(position).getTranValue().trim().equalsIgnoreCase(""))) {
                UiHelper.showViews(viewHolder.namePeriodLayout);

                if (!testimonials.get(position).getClientName().equalsIgnoreCase("") && !testimonials.get(position).getClientName().equalsIgnoreCase("None")) {
                    UiHelper.showViews(viewHolder.clientNameLayout);
                    viewHolder.clientName.setText(testimonials.get(position).getClientName());
                } else {
                    UiHelper.hideViews(viewHolder.clientNameLayout);
                }

                if (!testimonials.get(position).getTranUnit().trim().equalsIgnoreCase("") && !testimonials.get(position).getTranValue().trim().equalsIgnoreCase("")) {
                    // Relies on clientNameLayout's visibility set just above in this same bind, so
                    // the divider appears only between a shown name and a shown period.
                    if (viewHolder.clientNameLayout.getVisibility() == View.VISIBLE) {
                        UiHelper.showViews(viewHolder.divider);
                    } else {
                        UiHelper.hideViews(viewHolder.divider);
                    }
                    UiHelper.showViews(viewHolder.periodLayout);
                    // Value then unit, for example "12" and "weeks" give "12 weeks".
                    viewHolder.transformationDay.setText(testimonials.get(position).getTranValue().trim() + " " + testimonials.get(position).getTranUnit().trim());
                } else {
                    UiHelper.hideViews(viewHolder.periodLayout);
                }
            } else {
                UiHelper.hideViews(viewHolder.namePeriodLayout);
            }

            // For type TESTI, the name-and-period block and the edit icon are hidden, whatever was
            // decided above.
            if (achievementType.equalsIgnoreCase("TESTI")) {
                UiHelper.hideViews(viewHolder.namePeriodLayout, viewHolder.editIcon);
            }
            // When operation is non-empty, "OPT" hides both icons and other values leave them as
            // they are. When it is empty, both icons are shown, which also re-shows an edit icon
            // hidden for TESTI.
            if (!operation.equalsIgnoreCase("") && !operation.equalsIgnoreCase("")) {
                if (operation.equalsIgnoreCase("OPT") || operation.equalsIgnoreCase("")) {
                    UiHelper.hideViews(viewHolder.editIcon, viewHolder.deleteIcon);
                }
            } else {
                UiHelper.showViews(viewHolder.editIcon, viewHolder.deleteIcon);
            }

            //On Click row
            viewHolder.rowLayout.setOnClickListener(new TestimonialEditListener(this, viewHolder, position));
            viewHolder.editIcon.setOnClickListener(new TestimonialAddListener(this, viewHolder, position));
            viewHolder.deleteIcon.setOnClickListener(new TestimonialDeleteListener(this, viewHolder));

            // Applied last, so a false canEdit hides both icons regardless of type and operation.
            if (!canEdit) {
                UiHelper.hideViews(viewHolder.editIcon, viewHolder.deleteIcon);
            }
        } catch (Exception ex) {
            // A null field in an entry, such as a null title, throws here and skips the remaining
            // steps of this bind, listeners included.
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return testimonials.size();
    }

    /**
     * Non-static, so its constructor can use the adapter's context to apply fonts.
     */
    public class TestimonialViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout, namePeriodLayout, clientNameLayout, periodLayout;
        public View divider;
        public ImageView testimonialImage, editIcon, deleteIcon;
        public TextView testimonialId, titleText, descriptionText, clientIdText;
        public TextView clientName, transformationDay;

        public TestimonialViewHolder(View row) {
            super(row);
            rowLayout = row.findViewById(R.id.linearMain);
            testimonialId = row.findViewById(R.id.txtTestimonialId);
            clientName = row.findViewById(R.id.txtClientName);
            transformationDay = row.findViewById(R.id.txtTransformationDay);
            titleText = row.findViewById(R.id.txtTestimonialTitle);
            descriptionText = row.findViewById(R.id.txtTestimonialDescription);
            clientIdText = row.findViewById(R.id.txtClientId);
            testimonialImage = row.findViewById(R.id.imgTestimonial);
            editIcon = row.findViewById(R.id.imgEdit);
            deleteIcon = row.findViewById(R.id.imgDelete);

            namePeriodLayout = row.findViewById(R.id.namePeriodLayout);
            clientNameLayout = row.findViewById(R.id.clientNameLayout);
            divider = row.findViewById(R.id.div);
            periodLayout = row.findViewById(R.id.periodLayout);

            UiHelper.applyBoldFont(context, clientName, transformationDay, titleText);
            UiHelper.applyRegularFont(context, descriptionText);
        }

    }
}
