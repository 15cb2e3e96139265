/*
 * Shows a bottom sheet for creating a workout or diet plan, with a plan name, a total day count,
 * goal and level pickers, an optional note and a delete-plan checkbox. newInstance must be called
 * before the view is built, because it writes the plan data into static fields that onViewCreated
 * reads to fill the spinners and prefill the inputs. onCreateView binds the views and attaches
 * separate listener classes. Those listeners read and write the same static fields (goalId,
 * levelId, deleteFlag) and finally report through PlanCallback, which onAttach takes from the
 * parent fragment or the host context. Because this state is static, all instances share one copy,
 * and each newInstance call overwrites it.
 */
package app.workout.plan.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.Logger;
import app.common.UiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;

import java.util.ArrayList;

public class CustomWorkoutPlanFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public TextView heading, selectDayLabel, changeDayLabel, goalLabel, levelLabel;
    public TextInputLayout planNameLayout;
    public EditText planNameInput;
    public Spinner goalSpinner, levelSpinner;
    public TextInputLayout totalDaysLayout;
    public EditText totalDaysInput;
    public CheckBox deleteCheckBox;
    public Button submitButton;
    public TextInputLayout noteLayout;
    public EditText noteInput;
    /**
     * goalNames and goalIds are parallel lists: index i in one matches index i in the other and
     * the goal spinner position. Index 0 is the "Select Goal" placeholder, whose id is empty.
     */
    public ArrayList<String> goalNames = new ArrayList<>();
    public ArrayList<String> goalIds = new ArrayList<>();
    /**
     * Levels use the same parallel layout, with "Select Level" and an empty id at index 0.
     */
    public ArrayList<String> levelNames = new ArrayList<>();
    public ArrayList<String> levelIds = new ArrayList<>();
    public ArrayAdapter<String> goalAdapter, levelAdapter;
    /**
     * Set in onAttach; every save or cancel path in the listeners reports through it.
     */
    public PlanCallback callback;
    /**
     * These are static so the listener classes can reach them through the class. newInstance fills
     * them, and the spinner and submit listeners overwrite goalId and levelId. A mode of
     * "workoutPlan" (any case) selects the workout layout; anything else selects the diet layout.
     */
    public static String planId, planKind, planName, totalDays, selectedDays, mode, levelId, goalId, levelName, goalName, notesText;
    /**
     * "1" means the delete checkbox is checked and "0" means it is not; DeletePlanCheckListener
     * and TotalDaysTextWatcher keep this in step with the box.
     */
    public static String deleteFlag = "0";
    /**
     * Source of the goal and level lists. onViewCreated calls its getters directly, so newInstance
     * must receive a non-null object.
     */
    public static GoalLevelWorkoutPlanDO workoutPlanData;
    public RelativeLayout dayLayout;


    /**
     * Copies the arguments into the static fields before constructing. deleteFlag and notesText
     * are not parameters, so they are reset to their defaults.
     */
    public static CustomWorkoutPlanFragment newInstance(String planId, String planKind, String planName, String totalDays, String selectedDays, String mode, GoalLevelWorkoutPlanDO data, String levelId, String goalId, String levelName, String goalName) {
        CustomWorkoutPlanFragment.planId = planId;
        CustomWorkoutPlanFragment.planKind = planKind;
        CustomWorkoutPlanFragment.planName = planName;
        CustomWorkoutPlanFragment.totalDays = totalDays;
        CustomWorkoutPlanFragment.selectedDays = selectedDays;
        CustomWorkoutPlanFragment.mode = mode;
        CustomWorkoutPlanFragment.workoutPlanData = data;
        CustomWorkoutPlanFragment.levelId = levelId;
        CustomWorkoutPlanFragment.goalId = goalId;
        CustomWorkoutPlanFragment.levelName = levelName;
        CustomWorkoutPlanFragment.goalName = goalName;
        CustomWorkoutPlanFragment.deleteFlag = "0";
        CustomWorkoutPlanFragment.notesText = "";
        return new CustomWorkoutPlanFragment();
    }

    /**
     * Turns the spinner's shown item red, sets an error on it and focuses the spinner. It does
     * nothing when the spinner has no selected view or that view is not a TextView.
     */
    public final void markSpinnerError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }

    /**
     * Chooses the callback target: the parent fragment when the sheet is nested, otherwise the
     * attaching context. Whichever is chosen must implement PlanCallback, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = this.getParentFragment();
        if (fragment != null) {
            callback = (PlanCallback) fragment;
        } else {
            callback = (PlanCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception while binding or wiring is only logged. The inflated view is still
        // returned, so listeners after the failing step may be left unset.
        View dialogView = inflater.inflate(R.layout.layout_add_custom_workout_plan, container, false);
        try {
            heading = dialogView.findViewById(R.id.txtScreenHeading);
            dayLayout = dialogView.findViewById(R.id.dayLayout);
            selectDayLabel = dialogView.findViewById(R.id.lblSelectDay);
            changeDayLabel = dialogView.findViewById(R.id.lblChangeSelectDay);
            planNameLayout = dialogView.findViewById(R.id.planNameInputLayout);
            planNameInput = dialogView.findViewById(R.id.etPlanName);
            goalSpinner = dialogView.findViewById(R.id.spGoal);
            levelSpinner = dialogView.findViewById(R.id.spLevel);
            totalDaysLayout = dialogView.findViewById(R.id.totalDaysInputLayout);
            totalDaysInput = dialogView.findViewById(R.id.etTotalDays);
            submitButton = dialogView.findViewById(R.id.btnSubmit);
            goalLabel = dialogView.findViewById(R.id.txtSelectGoal);
            levelLabel = dialogView.findViewById(R.id.txtSelectLevel);
            deleteCheckBox = dialogView.findViewById(R.id.chkDeletePlan);
            noteLayout = dialogView.findViewById(R.id.noteInputLayout);
            noteInput = dialogView.findViewById(R.id.etAddNote);

            UiHelper.applyBoldFont(getContext(), heading, changeDayLabel, submitButton);
            UiHelper.applyRegularFont(getContext(), selectDayLabel, goalLabel, levelLabel);

            // Tapping the goal or level label sends the current inputs to savePlanDetailed, tagged
            // "goal" or "level", and closes the sheet.
            goalLabel.setOnClickListener(new GoalSaveClickListener(CustomWorkoutPlanFragment.this));
            levelLabel.setOnClickListener(new LevelSaveClickListener(CustomWorkoutPlanFragment.this));

            // The change-day label cancels, returning the typed name and days through cancelPlan.
            changeDayLabel.setOnClickListener(new CancelClickListener(CustomWorkoutPlanFragment.this));
            submitButton.setOnClickListener(new SubmitClickListener2(CustomWorkoutPlanFragment.this));
            // Shows or hides the delete checkbox as the day count changes.
            totalDaysInput.addTextChangedListener(new TotalDaysTextWatcher(CustomWorkoutPlanFragment.this));
            deleteCheckBox.setOnCheckedChangeListener(new DeletePlanCheckListener(CustomWorkoutPlanFragment.this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return dialogView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are instance fields, so they are cleared first; otherwise a second
        // onViewCreated on the same instance would append duplicate entries.
        goalNames.clear();
        goalIds.clear();
        levelNames.clear();
        levelIds.clear();
        // The placeholder at index 0 keeps list indexes aligned with spinner positions, and its
        // text is what the submit check rejects.
        goalNames.add("Select Goal");
        goalIds.add("");
        // A null or empty goal list leaves only the placeholder.
        if (workoutPlanData.getWorkoutGoals() != null && workoutPlanData.getWorkoutGoals().size() > 0) {
            for (int i = 0; i < workoutPlanData.getWorkoutGoals().size(); i++) {
                goalNames.add(workoutPlanData.getWorkoutGoals().get(i).getWorkoutGoalName());
                goalIds.add(workoutPlanData.getWorkoutGoals().get(i).getWorkoutGoalId());
            }
        }
        goalAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, goalNames);
        goalSpinner.setAdapter(goalAdapter);

        levelNames.add("Select Level");
        levelIds.add("");
        if (workoutPlanData.getWorkoutLevels() != null && workoutPlanData.getWorkoutLevels().size() > 0) {
            for (int i = 0; i < workoutPlanData.getWorkoutLevels().size(); i++) {
                levelNames.add(workoutPlanData.getWorkoutLevels().get(i).getWorkoutLevelName());
                levelIds.add(workoutPlanData.getWorkoutLevels().get(i).getWorkoutLevelId());
            }
        }
        levelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, levelNames);
        levelSpinner.setAdapter(levelAdapter);
        // Workout mode shows the day picker, note and delete checkbox; any other mode titles the
        // sheet as a diet plan and hides them. mode and selectedDays must be non-null here.
        if (mode.equalsIgnoreCase("workoutPlan")) {
            heading.setText(getResources().getString(R.string.lbl_create_workout_plan));
            if (selectedDays.equalsIgnoreCase("")) {
                selectDayLabel.setText("Select Days");
            } else {
                selectDayLabel.setText(selectedDays);
            }
            UiHelper.showViews(deleteCheckBox, noteLayout, noteInput);
        } else {
            heading.setText("Create Diet Plan");
            UiHelper.hideViews(dayLayout, deleteCheckBox, noteLayout, noteInput);
        }

        // planName and totalDays must be non-null; an empty string means there is nothing to
        // prefill.
        if (!planName.equalsIgnoreCase("")) {
            planNameInput.setText(planName);
            planNameLayout.setHint("Enter Plan Name");
        }

        if (!totalDays.equalsIgnoreCase("")) {
            totalDaysInput.setText(totalDays);
            totalDaysLayout.setHint("Enter Total no of days");
        }

        if (goalName != null && !goalName.equalsIgnoreCase("")) {
            goalLabel.setText(goalName);
        }
        if (levelName != null && !levelName.equalsIgnoreCase("")) {
            levelLabel.setText(levelName);
        }

        // newInstance resets notesText to empty, so the note stays blank unless notesText is set
        // between newInstance and this point.
        if (notesText != null && !notesText.equalsIgnoreCase("")) {
            noteInput.setText(notesText);
        }

        // Restores the checkbox from deleteFlag, which newInstance sets to "0".
        if (deleteFlag != null && deleteFlag.equalsIgnoreCase("1")) {
            deleteCheckBox.setChecked(true);
        } else {
            deleteCheckBox.setChecked(false);
        }

        // Selects the spinner entry whose id matches goalId, ignoring case, and shows its name on
        // the label. If nothing matches, the spinner stays on the placeholder. Example: with
        // goalIds ["", "g1", "g2"] and goalId "G2", position 2 is selected.
        if (!goalId.equalsIgnoreCase("")) {
            for (int i = 0; i < goalIds.size(); i++) {
                if (goalIds.get(i).equalsIgnoreCase(goalId)) {
                    goalSpinner.setSelection(i);
                    goalLabel.setText(goalNames.get(i));
                    break;
                }
            }
        }

        // Same lookup for levels; levelId must be non-null.
        if (!levelId.equalsIgnoreCase("")) {
            for (int i = 0; i < levelIds.size(); i++) {
                if (levelIds.get(i).equalsIgnoreCase(levelId)) {
                    levelSpinner.setSelection(i);
                    levelLabel.setText(levelNames.get(i));
                    break;
                }
            }
        }

        // Attached after the preselection above. From then on, each selection change copies the id
        // at that position into the static levelId or goalId.
        levelSpinner.setOnItemSelectedListener(new LevelSpinnerListener(CustomWorkoutPlanFragment.this));
        goalSpinner.setOnItemSelectedListener(new GoalSpinnerListener(CustomWorkoutPlanFragment.this));
    }

    /**
     * Implemented by the parent fragment or the host. Submit calls savePlan, the goal and level
     * labels call savePlanDetailed, and the change-day label calls cancelPlan. The deletePlan
     * argument is always "1" or "0".
     */
    public interface PlanCallback {
        void savePlan(String planId, String planName, String totalDays, String planKind, String selectedDays, String goalId, String levelId, String deletePlan, String notesText);

        void savePlanDetailed(String planId, String planKind, String planName, String totalDays, String goalId, String levelId, String goalName, String levelName, String goalOrLevel, String deletePlan, String note);

        void cancelPlan(String planName, String totalDays, String goalId, String levelId);
    }
}
