/*
 * Opens the image edit screen for a tapped testimonial row, sending the adapter's achievement
 * type, screen type and edit permission plus the row's values. It builds the same kind of intent
 * as TestimonialAddListener but targets a different screen. It uses the keys "id" and "url" in
 * place of "achievementId" and "imageUrl", and it also sends the subtitle.
 */
package app.trainer.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageEditActivity;

import app.common.Logger;

public class TestimonialEditListener implements View.OnClickListener {
    public final TestimonialsAdapter adapter;
    public final TestimonialsAdapter.TestimonialViewHolder holder;
    public final int position;

    public TestimonialEditListener(TestimonialsAdapter adapter, TestimonialsAdapter.TestimonialViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Exceptions while reading the list entry or starting the activity are only logged.
        try {
            Intent intent = new Intent(adapter.context, TrainerImageEditActivity.class);

            intent.putExtra("achievementType", adapter.achievementType);
            //Putting page parameters
            intent.putExtra("id", holder.testimonialId.getText().toString().trim());
            intent.putExtra("title", holder.titleText.getText().toString().trim());
            intent.putExtra("subtitle", adapter.testimonials.get(position).getSubTitle());
            intent.putExtra("url", adapter.testimonials.get(position).getImage());
            intent.putExtra("description", holder.descriptionText.getText().toString().trim());
            // This row view holds the adapter's clientId set at bind time, so the value is the
            // same for every row.
            intent.putExtra("clientId", holder.clientIdText.getText().toString().trim());
            intent.putExtra("tranName", adapter.testimonials.get(position).getClientName());
            intent.putExtra("tranDay", adapter.testimonials.get(position).getTranValue());
            intent.putExtra("tranUnit", adapter.testimonials.get(position).getTranUnit());
            intent.putExtra("screenType", adapter.screenType);
            intent.putExtra("operation", "edit");
            intent.putExtra("canEdit", adapter.canEdit);
            adapter.context.startActivity(intent);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
