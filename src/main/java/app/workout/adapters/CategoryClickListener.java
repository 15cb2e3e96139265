package app.workout.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;

import app.trainer.workout.views.BodyPartWorkoutFragment;

/**
 * Starts a session of the tapped category. An "EXERCISES" (or untyped) category shows the body-part
 * picker in place of the fitness tab, in the host's frame; any other category opens the
 * other-fitness screen. The row position is read from the view's tag. The fitness tab hands its
 * check-in id, client id, silent-call flag, performance flag, client name and client type to the
 * adapter in the places of title, subtitle, multiSelect, showTitle, description and footer.
 */
public class CategoryClickListener implements View.OnClickListener {

    public final FitnessCategoryAdapter adapter;

    public CategoryClickListener(FitnessCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SubscriptionCategoryDO category = adapter.categories.get(position);
        if (category.getType() == null || category.getType().equals("") || category.getType().equals("EXERCISES")) {
            Bundle arguments = new Bundle();
            arguments.putString("categoryId", category.getCategoryId());
            arguments.putString("checkInID", adapter.title);
            arguments.putString("clientId", adapter.subtitle);
            arguments.putBoolean("makeSilentCall", adapter.multiSelect);
            arguments.putBoolean("performanceFlow", adapter.showTitle);
            arguments.putString("clientName", adapter.description);
            arguments.putString("clientType", adapter.footer);
            BodyPartWorkoutFragment fragment = new BodyPartWorkoutFragment();
            fragment.setArguments(arguments);
            ((FragmentActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameMain, fragment).addToBackStack(null).commit();
            return;
        }
        Intent intent = new Intent(adapter.context, OtherFitnessDetailsActivity.class);
        intent.putExtra("name", category.getTitle());
        intent.putExtra("image", category.getImage());
        intent.putExtra("categoryId", category.getCategoryId());
        intent.putExtra("checkInID", adapter.title);
        intent.putExtra("clientId", adapter.subtitle);
        intent.putExtra("makeSilentCall", adapter.multiSelect);
        intent.putExtra("performanceFlow", adapter.showTitle);
        adapter.context.startActivity(intent);
    }
}
