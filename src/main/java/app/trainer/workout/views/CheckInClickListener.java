/*
 * Opens the detail screen for a tapped check-in session row. The row index comes from the clicked
 * view's tag, and the sessions adapter's item at that index picks one of three destinations: the
 * exercise list, another fitness activity's details, or the workout tracker. Each destination gets
 * the check-in id and item fields as extras. Every route also gets the performance-flow flag and
 * the host activity's client id, and the host activity starts the screen.
 */
package app.trainer.workout.views;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

public class CheckInClickListener implements View.OnClickListener {

    /**
     * Items, the context for building the intent and the launching activity are all read from this
     * adapter when the click happens, not when the listener is built.
     */
    public final NewDetailedStatsActivity.SessionsAdapter adapterHolder;

    public CheckInClickListener(NewDetailedStatsActivity.SessionsAdapter adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    public void onClick(View v) {

        // The tag must hold a boxed Integer row index set when the row was bound; a missing or
        // non-integer tag throws here.
        int position = (int) v.getTag();

        // A null or empty check-in id makes the tap do nothing, so only rows with a recorded
        // check-in navigate.
        if (adapterHolder.items.get(position).getCheckedInId() != null && !adapterHolder.items
                .get(position).getCheckedInId().equals("")) {

            Intent backIntent = null;
            // An empty title routes to the tracker; a null title would throw on this equals call.
            if (!adapterHolder.items.get(position).getTitle().equals("")) {
                // A null type falls to the else branch, while an empty type or "EXERCISES" opens
                // the exercise list; for example, type "" goes to ExercisesActivity and type
                // "YOGA" goes to OtherFitnessDetailsActivity.
                if (adapterHolder.items.get(position).getType() != null &&
                        (adapterHolder.items.get(position).getType().equals("") ||
                        adapterHolder.items.get(position).getType().equals("EXERCISES"))) {
                    backIntent = new Intent(adapterHolder.context, ExercisesActivity.class);
                    backIntent.putExtra("checkInID",
                            adapterHolder.items.get(position).getCheckedInId());
                    backIntent.putExtra("categoryType",
                            adapterHolder.items.get(position).getType());
                    // The body-part id travels under "ids" here, whereas the tracker branch sends
                    // it as both "id" and "categoryId".
                    backIntent.putExtra("ids",
                            adapterHolder.items.get(position).getBodyPartId());
                } else {
                    backIntent = new Intent(adapterHolder.context, OtherFitnessDetailsActivity.class);
                    backIntent.putExtra("checkInID",
                            adapterHolder.items.get(position).getCheckedInId());
                    backIntent.putExtra("name",
                            adapterHolder.items.get(position).getTitle());
                    backIntent.putExtra("image",
                            adapterHolder.items.get(position).getImage());
                    backIntent.putExtra("categoryType",
                            adapterHolder.items.get(position).getType());
                    // This branch sends getCatId as the category id, unlike the tracker branch,
                    // which sends the body-part id under the same key.
                    backIntent.putExtra("categoryId",
                            adapterHolder.items.get(position).getCatId());

                }
            } else {
                backIntent = new Intent(adapterHolder.context, TrackWOActivity.class);
                backIntent.putExtra("checkInID",
                        adapterHolder.items.get(position).getCheckedInId());
                backIntent.putExtra("showRecordedAlert", true);
                // The item type is sent twice, as "Route" and as "categoryType".
                backIntent.putExtra("Route",
                        adapterHolder.items.get(position).getType());
                backIntent.putExtra("id",
                        adapterHolder.items.get(position).getBodyPartId());
                backIntent.putExtra("name",
                        adapterHolder.items.get(position).getTitle());
                backIntent.putExtra("image",
                        adapterHolder.items.get(position).getImage());
                backIntent.putExtra("categoryType",
                        adapterHolder.items.get(position).getType());
                backIntent.putExtra("categoryId",
                        adapterHolder.items.get(position).getBodyPartId());

            }
            // backIntent is non-null here because every branch above assigns it; these extras
            // apply to all three destinations.
            backIntent.putExtra("performanceFlow", true);
            backIntent.putExtra("clientId", adapterHolder.activity.clientId);
            adapterHolder.activity.startActivity(backIntent);

        }


    }
}
