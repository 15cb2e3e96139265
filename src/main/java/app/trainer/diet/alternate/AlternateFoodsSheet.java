/*
 * Lists the alternate foods of one meal item in a bottom sheet and routes taps out of it. Every
 * instance reads the same static fields, so a caller assigns them first and then shows the sheet.
 * onCreateView wires the layout and its two links, FoodsAdapter draws one row per element of
 * alternateFoods, and describe builds each row's label. A row tap hands back dietPlanPosition,
 * mealId and the tapped row's position, then closes the sheet. The add link forwards mealId and
 * itemId to FoodItemListActivity and closes the sheet too.
 */
package app.trainer.diet.alternate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.common.ActionCallback;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * Bottom sheet with the alternate foods of one meal item. Its input comes through the static
 * fields, set before show(). Unless visibility is "private" (read only), a tapped food goes to
 * the callback with the meal's position, the item id and the food's position, and "Add alternate
 * food" opens the food database for this item.
 */
public class AlternateFoodsSheet extends BottomSheetDialogFragment {

    /**
     * Items of a plan's meal (DietPlanMealListDO) or of a client's assigned meal
     * (ClientAssignDietPlanDO).
     */
    public static ArrayList<?> alternateFoods = new ArrayList<>();
    /**
     * Passed back unchanged to the callback so the receiver knows which meal of the plan the tap
     * belongs to.
     */
    public static int dietPlanPosition;
    public static String mealId = "";
    public static String sourceType = "";
    public static ActionCallback callback;
    public static String visibility = "";
    /**
     * Sent to FoodItemListActivity under the key "parentId", so a food picked there is tied to
     * this item; the row callback receives mealId instead, not this value.
     */
    public static String itemId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alternate_food_dialog, container, false);
        TextView titleText = view.findViewById(R.id.txtAlternateTitle);
        TextView addText = view.findViewById(R.id.txtAddAlternateFood);
        ImageView closeImage = view.findViewById(R.id.imgClose);
        RecyclerView foodsRecycler = view.findViewById(R.id.rvAlternateFoods);
        UiHelper.applyBoldFont(getContext(), titleText, addText);
        foodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        foodsRecycler.setAdapter(new FoodsAdapter());
        // equalsIgnoreCase on a null visibility would throw NullPointerException, so callers keep
        // it at least empty; "PRIVATE" in any letter case also hides the link.
        if (visibility.equalsIgnoreCase("private")) {
            UiHelper.hideViews(addText);
        }
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FoodItemListActivity.class);
                intent.putExtra("mealId", mealId);
                intent.putExtra("parentId", itemId);
                // Only this host supplies customerUserId and recordDate; opened from any other
                // activity, the food list gets just mealId and parentId.
                if (getActivity() instanceof TrainerDietMealListActivity) {
                    intent.putExtra("customerUserId", ((TrainerDietMealListActivity) getActivity()).clientId);
                    intent.putExtra("recordDate", ((TrainerDietMealListActivity) getActivity()).recordDate);
                }
                startActivity(intent);
                dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * For example "Brown rice\nQuantity: 100 grams".
     */
    public static String describe(Object food) {
        // An element of any other type falls to the cast below and throws ClassCastException, and
        // a null element throws NullPointerException there, so the list may hold only these two
        // model types.
        if (food instanceof DietPlanMealListDO.DietPlanList.MealItem) {
            DietPlanMealListDO.DietPlanList.MealItem item = (DietPlanMealListDO.DietPlanList.MealItem) food;
            return item.getItemName() + "\nQuantity: " + item.getQuantity() + " " + item.getQuantityUnits();
        }
        ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO item = (ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO) food;
        return item.getItemName() + "\nQuantity: " + item.getQuantity() + " " + item.getQuantityUnits();
    }

    public class FoodsAdapter extends RecyclerView.Adapter<FoodsAdapter.FoodViewHolder> {

        @Override
        public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_alternate_food_list_dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final FoodViewHolder holder, int position) {
            holder.foodText.setText(describe(alternateFoods.get(position)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same private check as for the add link applies here; with no callback
                    // set, taps are ignored and the sheet stays open.
                    if (!visibility.equalsIgnoreCase("private") && callback != null) {
                        // getAdapterPosition gives the row's current place rather than the
                        // position captured at bind time; it is -1 (NO_POSITION) if the row was
                        // removed before the tap.
                        callback.onItemAction(v, dietPlanPosition, mealId, holder.getAdapterPosition());
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read from the static list on each call, so it follows whatever list is
            // assigned at that moment.
            return alternateFoods.size();
        }

        public class FoodViewHolder extends RecyclerView.ViewHolder {
            public TextView foodText;

            public FoodViewHolder(View view) {
                super(view);
                foodText = view.findViewById(R.id.txtAlternateFood);
                // The font uses the fragment's context and is set once per holder, not on each
                // bind.
                UiHelper.applyRegularFont(getContext(), foodText);
            }
        }
    }
}
