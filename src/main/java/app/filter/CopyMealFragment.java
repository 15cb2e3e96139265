/*
 * Bottom sheet that lists meals from the static dietPlans for the plan matching dietPlanId and
 * shows them through MealListAdapter. When filterByDay is set, the meals come from the day
 * matching dayId; otherwise they come from the plan's own meal list. The static fields are read
 * once in onCreateView, so they must be set before the sheet is shown. A tapped meal goes to
 * MealSelectListener, which reports it to the host captured in onAttach and closes the sheet.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealPlanList;

import java.util.ArrayList;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.diet.adapter.MealListAdapter;

public class CopyMealFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {



    public LinearLayout mainContainer;
    public TextView headingView, noDataLabel;
    public RecyclerView recyclerView;

    public static String dietPlanId;
    public static String dayId;

    public View rootView;
    /**
     * This is the source data read in onCreateView. A null list makes size() throw, which is
     * caught and logged, so neither the list nor the no-data label is set up.
     */
    public static ArrayList<DietPlanListDO.DietPlanList> dietPlans;
    /**
     * This static result list is reused across instances. It is cleared at the start of every
     * onCreateView so meals from an earlier showing do not carry over.
     */
    public static ArrayList<MealPlanList> mealPlans = new ArrayList<>();
    /**
     * Picks which meal list is scanned: true uses the meals of each day matching dayId, false uses
     * the plan-level meal list.
     */
    public static boolean filterByDay;

    public DietMealListener listener;

    public MealListAdapter mealAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent != null) {
            // The cast throws ClassCastException unless the parent fragment, or the activity when
            // there is no parent, implements DietMealListener.
            listener = (DietMealListener) parent;
        } else {
            listener = (DietMealListener) context;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.copy_diet_exercise_sheet, container, false);
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            headingView = rootView.findViewById(R.id.txtScreenHeading);
            noDataLabel = rootView.findViewById(R.id.lblNoData);
            recyclerView = rootView.findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerview);

            UiHelper.applyBoldFont(getContext(), new View[]{});

            headingView.setText("Select Meal");
            mealPlans.clear();

            if (filterByDay) {
                if (dietPlans.size() > 0) {
                    for (int i = 0; i < dietPlans.size(); i++) {
                        // Plan ids are trimmed and compared ignoring case, so " DP1" matches
                        // "dp1"; every matching plan contributes, not only the first.
                        if (dietPlans.get(i).getDietPlanId().trim().equalsIgnoreCase(dietPlanId)) {
                            for (int j = 0; j < dietPlans.get(i).getDaysPlanList().size(); j++) {
                                // Every day whose id equals dayId, ignoring case, adds its meals.
                                if (dietPlans.get(i).getDaysPlanList().get(j).getDayId().equalsIgnoreCase(dayId)) {
                                    for (int k = 0; k < dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().size(); k++) {
                                        // A meal is kept only if its name is non-empty and its
                                        // item count string is not "0". For example, a meal
                                        // "Breakfast" with total "3" is kept, while one with total
                                        // "0" is skipped.
                                        if (!dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k).getMealName().equalsIgnoreCase("")
                                                && !dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k).getTotalMealItem().equalsIgnoreCase("0")) {
                                            mealPlans.add(dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            } else {

                if (dietPlans.size() > 0) {
                    for (int i = 0; i < dietPlans.size(); i++) {
                        if (dietPlans.get(i).getDietPlanId().trim().equalsIgnoreCase(dietPlanId)) {
                            for (int j = 0; j < dietPlans.get(i).getMealPlanList().size(); j++) {
                                if (!dietPlans.get(i).getMealPlanList().get(j).getMealName().equalsIgnoreCase("")
                                        && !dietPlans.get(i).getMealPlanList().get(j).getTotalMealItem().equalsIgnoreCase("0")) {
                                    mealPlans.add(dietPlans.get(i).getMealPlanList().get(j));
                                }
                            }
                        }
                    }
                }


            }

            // The list and the no-data label are shown one at a time: with no qualifying meal, the
            // recycler view is hidden and the message is shown instead.
            if (mealPlans.size() > 0) {

                UiHelper.hideViews(noDataLabel);

                // MealSelectListener receives taps from the adapter and closes this sheet once a
                // meal is chosen.
                mealAdapter = new MealListAdapter(getContext(), mealPlans, new MealSelectListener(this));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(mealAdapter);

            } else {

                noDataLabel.setText("No meal found for selected diet plan");
                UiHelper.showViews(noDataLabel);
                UiHelper.hideViews(recyclerView);

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Implemented by the host; it receives the static dietPlanId together with the tapped meal's
     * name.
     */
    public interface DietMealListener {
        void onMealSelected(String dietPlanId, String mealName);
    }


}
