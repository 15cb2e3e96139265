/*
 * Bottom sheet for choosing what to copy; its layout depends on the static copyType that the
 * caller sets before showing it. When copyType is "copyRound", the heading shows the plan and day,
 * the first spinner lists that day's rounds, and the second lists round names from the static
 * roundList. In any other mode, the first spinner lists every plan name and passes selections to
 * WorkoutPlanSelectedListener. Submit and cancel clicks go to SelectionConfirmListener and
 * CloseClickListener, and onAttach resolves the CopyCallback host from the parent fragment or the
 * context. planId, workoutDay, copyType, workoutPlans and roundList are all read in onViewCreated,
 * so they must be set first.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;

import java.util.ArrayList;

public class CopyExerciseFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public String selectedItem;
    /**
     * Static inputs shared by every instance: copyType selects the mode, and planId together with
     * workoutDay choose which plan day supplies the rounds.
     */
    public static String planId, workoutDay, copyType;
    public TextView headingText, cancelButton, submitButton, copyFromLabel, copyToLabel;
    public Spinner planSpinner, otherSpinner;
    /**
     * Read in both modes. If it is null, the resulting exception is caught and logged, and the
     * spinners are left without items.
     */
    public static ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlans;
    public ArrayAdapter planAdapter, otherAdapter;
    public ArrayList<String> roundItems = new ArrayList<>();
    public ArrayList<String> otherItems = new ArrayList<>();
    public ArrayList<String> planItems = new ArrayList<>();
    public ArrayList<String> unitItems = new ArrayList<>();
    public static String planName, dayName, roundName;
    public String dayFilter = "", roundFilter = "";
    public LinearLayout mainContainer, otherLayout;
    public String selectedPlan;
    /**
     * Supplies the second spinner's round names in copyRound mode. When it is null or has no
     * units, that spinner gets an empty list with no placeholder.
     */
    public static WeightTimeRoundListDO roundList;
    public CopyCallback callback;
    public View rootView;

    public interface CopyCallback {

        public void onCopyRequested(String day, String round, String copyDay, String copyRound);

        public void onRoundCopyRequested(String day, String round, String copyDay);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            // Throws ClassCastException when the parent fragment does not implement CopyCallback.
            this.callback = (CopyCallback) parent;
        } else {
            this.callback = (CopyCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.copy_exercise_sheet, container, false);
        // Failures while finding views are only logged and the root view is still returned, so
        // onViewCreated may then meet null views and log again.
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            headingText = rootView.findViewById(R.id.txtScreenHeading);
            planSpinner = rootView.findViewById(R.id.spPlanName);
            otherSpinner = rootView.findViewById(R.id.spOther);
            cancelButton = rootView.findViewById(R.id.txtCancel);
            submitButton = rootView.findViewById(R.id.txtSubmit);
            copyFromLabel = rootView.findViewById(R.id.lblCopyFrom);
            copyToLabel = rootView.findViewById(R.id.lblCopyTo);
            otherLayout = rootView.findViewById(R.id.spOtherLayout);

            UiHelper.applyBoldFont(getContext(), headingText, cancelButton, submitButton);

            submitButton.setOnClickListener(new SelectionConfirmListener(this));
            cancelButton.setOnClickListener(new CloseClickListener(this));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        return this.rootView;
    }

    @Override
    public void onDetach() {
        this.callback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // copyType must be non-null here; a null value throws NullPointerException, which the
            // catch below logs.
            if (copyType.equalsIgnoreCase("copyRound")) {
                UiHelper.showViews(otherLayout, copyFromLabel, copyToLabel);
                // The heading is cleared and then built by appending: the plan name, followed by "
                // - " and the day when the heading is not empty. Plan "Strength" and day "Day 2"
                // give "Strength - Day 2".
                headingText.setText("");
                // Both lists are instance fields reused each time the view is created, so they are
                // emptied before refilling.
                roundItems.clear();
                otherItems.clear();
                if (workoutPlans.size() > 0) {
                    // The placeholder is added only when plans exist, so an empty plan list leaves
                    // the round spinner with no entries.
                    roundItems.add("Select Round");
                    for (int position = 0; position < workoutPlans.size(); position++) {
                        // Plan ids are trimmed and compared ignoring case, and neither loop stops
                        // at a match, so every matching plan and day adds its rounds.
                        if (workoutPlans.get(position).getWorkoutPlanId().trim().equalsIgnoreCase(planId)) {
                            headingText.append(workoutPlans.get(position).getWorkoutPlanName());
                            if (workoutPlans.get(position).getDailyTrack() != null && workoutPlans.get(position).getDailyTrack().size() > 0) {
                                for (int day = 0; day < workoutPlans.get(position).getDailyTrack().size(); day++) {
                                    if (workoutPlans.get(position).getDailyTrack().get(day).getCustomerWorkoutDay().equalsIgnoreCase(workoutDay)) {
                                        if (!headingText.getText().toString().equalsIgnoreCase(""))
                                            headingText.append(" - " + workoutPlans.get(position).getDailyTrack().get(day).getCustomerWorkoutDay());
                                        if (workoutPlans.get(position).getDailyTrack().get(day).getDayRoundInfo() != null && workoutPlans.get(position).getDailyTrack().get(day).getDayRoundInfo().size() > 0) {
                                            for (int i = 0; i < workoutPlans.get(position).getDailyTrack().get(day).getDayRoundInfo().size(); i++) {
                                                // Empty round labels are skipped so that blank
                                                // rounds never appear as choices.
                                                if (!workoutPlans.get(position).getDailyTrack().get(day).getDayRoundInfo().get(i).equalsIgnoreCase(""))
                                                    roundItems.add(workoutPlans.get(position).getDailyTrack().get(day).getDayRoundInfo().get(i));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ArrayAdapter roundAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, roundItems);
                planSpinner.setAdapter(roundAdapter);
                // The second spinner's placeholder and names come only from roundList,
                // independently of the plan lookup above.
                if (roundList != null && roundList.getRoundUnit().size() > 0) {
                    otherItems.add("Select Round");
                    for (int unit = 0; unit < roundList.getRoundUnit().size(); unit++)
                        otherItems.add(roundList.getRoundUnit().get(unit).getRoundName());
                }
                ArrayAdapter unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, otherItems);
                otherSpinner.setAdapter(unitAdapter);
            } else {
                headingText.setText("Copy From");
                // The localized placeholder sits at position 0, so plan i appears at spinner
                // position i + 1.
                planItems.add(getResources().getString(R.string.lbl_select_workout_plan));
                for (int plan = 0; plan < workoutPlans.size(); plan++) {
                    planItems.add(workoutPlans.get(plan).getWorkoutPlanName());
                }
                planAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, planItems);
                planSpinner.setAdapter(planAdapter);
                // Plan selection is handled by WorkoutPlanSelectedListener, which receives this
                // fragment.
                planSpinner.setOnItemSelectedListener(new WorkoutPlanSelectedListener(this));
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    // Marks the spinner's selected view with an error and red text
    public static void markSpinnerError(CopyExerciseFragment fragment, Spinner planSpinner, String message) {
        // Only a selected view that is a TextView can show the mark. Focus is moved to the spinner
        // first, then the fixed text "error" and a red text colour are applied.
        View view = planSpinner.getSelectedView();
        if (view != null && view instanceof TextView) {
            planSpinner.requestFocus();
            TextView selectedTextView = (TextView) view;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }
}
