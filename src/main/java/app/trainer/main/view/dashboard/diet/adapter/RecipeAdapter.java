/*
 * Binds the trainer's recipe list into rows and starts RecipeDetailsActivity for a tapped row,
 * passing only the recipe's item id under "recipeId". The adapter keeps the caller's list by
 * reference, so the item count and the bound rows follow that list.
 */
package app.trainer.main.view.dashboard.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;

import app.common.UiHelper;
import app.trainer.main.view.dashboard.diet.RecipeItemListener;

import java.util.ArrayList;

/**
 * The trainer's recipes. A row shows the name, serving and calories, and opens the recipe's
 * details.
 */
public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {

    public Context context;
    public ArrayList<DietList> recipes;
    public RecipeItemListener listener;

    public RecipeAdapter(Context context, ArrayList<DietList> recipes, RecipeItemListener listener) {
        this.context = context;
        this.recipes = recipes;
        this.listener = listener;
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecipeViewHolder(LayoutInflater.from(context).inflate(R.layout.recipe_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        // Declared final so the click listener below keeps the recipe bound to this row; a
        // recycled holder gets a new listener on its next bind.
        final DietList recipe = recipes.get(position);
        holder.nameText.setText(recipe.getItemName());
        // For quantity "1", units "bowl", calories "250" and prep time "15 min", this gives "1
        // bowl | 250 kcal | 15 min". A null or empty prep time drops the last segment, giving "1
        // bowl | 250 kcal".
        holder.detailsText.setText(recipe.getQuantity() + " " + recipe.getQuantityUnits() + " | " + recipe.getCalories() + " kcal"
                + (recipe.getPrepTime() == null || recipe.getPrepTime().equals("") ? "" : " | " + recipe.getPrepTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecipeDetailsActivity.class);
                intent.putExtra("recipeId", recipe.getItemId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // recipes must not be null, since its size is read directly.
        return recipes.size();
    }

    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, detailsText;

        public RecipeViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtRecipeName);
            detailsText = view.findViewById(R.id.txtRecipeDetails);
            // Fonts are applied once when the holder is created, using the adapter's context.
            UiHelper.applyBoldFont(context, nameText);
            UiHelper.applyRegularFont(context, detailsText);
        }
    }
}
