/*
 * Forwards a delete tap to the adapter's callback with the row's testimonial id and the adapter's
 * achievement type, leaving what deletion means to the callback.
 */
package app.trainer.ui.adapters;

import android.view.View;

import app.common.Logger;

public class TestimonialDeleteListener implements View.OnClickListener {
    public final TestimonialsAdapter adapter;
    public final TestimonialsAdapter.TestimonialViewHolder holder;

    public TestimonialDeleteListener(TestimonialsAdapter adapter, TestimonialsAdapter.TestimonialViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            //calling callback method with achievement type and id.
            adapter.actionCallback.onItemAction(v, holder.testimonialId.getText().toString(), adapter.achievementType, "delete", "delete", "", "", "", "", 0, "");
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
