/*
 * Opens the achievement image screen for a tapped achievement in TrainerProfileActivity's
 * AchievementAdapter. It reads the row position from the tapped view's tag and does nothing when
 * that item has no image. Otherwise it passes the item's id, title and image address, the holder's
 * label as the achievement type, and the activity's own-profile flag, so the next screen knows
 * whether editing is allowed.
 */
package app.trainer.listeners;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageEditActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

public class AchievementClickListener implements View.OnClickListener {
    public final TrainerProfileActivity.AchievementAdapter adapter;
    public final TrainerProfileActivity.AchievementAdapter.AchievementHolder holder;

    public AchievementClickListener(TrainerProfileActivity.AchievementAdapter adapter, TrainerProfileActivity.AchievementAdapter.AchievementHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();

        // An item with an empty image string is ignored, so taps on image-less achievements do
        // nothing.
        if (!adapter.items.get(position).getImage().equals("")) {
            Intent intent = new Intent(adapter.context, TrainerImageEditActivity.class);
            // The type comes from the label of the holder given at construction, not from the
            // item.
            intent.putExtra("achievementType", holder.labelView.getText().toString().trim());
            intent.putExtra("id", adapter.items.get(position).getCertId());
            intent.putExtra("title", adapter.items.get(position).getTitle());
            intent.putExtra("url", adapter.items.get(position).getImage());
            // The description extra is always empty here.
            intent.putExtra("description", "");
            // The cast means the adapter's context must be a TrainerProfileActivity; any other
            // context would throw ClassCastException.
            intent.putExtra("canEdit", ((TrainerProfileActivity) adapter.context).isOwnProfile);
            adapter.context.startActivity(intent);
        }
    }
}
