/*
 * Runs a bottom dialog where a trainer picks one of nineteen set types for an exercise, then edits
 * and logs that exercise's sets one row at a time. newInstance puts the exercise's data into
 * static fields. onViewCreated fills the spinners from unitData and, when an initial type is
 * given, shows that type's header and builds a SetsAdapter over the shared exerciseSets list. Rows
 * report typing and log taps back through RecordActionHandler: typing only recolours the row's log
 * button, while a log tap ends in saveSetDetails, which writes the row into exerciseSets and sends
 * it with WorkoutApi. Server answers come back through WorkoutApi.ResultListener, where setIndex
 * names the row that a save or delete response applies to.
 */
package app.workout.plan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;
import app.trainer.workout.adapter.SetsAdapter;
import app.trainer.workout.adapter.DeleteRecordLogDialogListener;
import app.trainer.workout.adapter.DeleteSetClickListener;
import app.trainer.workout.adapter.DistanceLogClickListener;
import app.trainer.workout.adapter.DistancePaceViewHolder;
import app.trainer.workout.adapter.DistanceSaveListener;
import app.trainer.workout.adapter.DistanceSetLogListener;
import app.trainer.workout.adapter.DistanceSetRowViewHolder;
import app.trainer.workout.adapter.DistanceSetViewHolder;
import app.trainer.workout.adapter.DistanceTimeViewHolder;
import app.trainer.workout.adapter.DistanceViewHolder;
import app.trainer.workout.adapter.DurationSetRowViewHolder;
import app.trainer.workout.adapter.ExerciseTimeViewHolder;
import app.trainer.workout.adapter.HintDistancePaceViewHolder;
import app.trainer.workout.adapter.LogButtonClickListener;
import app.trainer.workout.adapter.LogDistanceSetClickListener;
import app.trainer.workout.adapter.LogTimedSetClickListener;
import app.trainer.workout.adapter.RepsLogViewHolder;
import app.trainer.workout.adapter.RepsSaveListener;
import app.trainer.workout.adapter.RepsViewHolder;
import app.trainer.workout.adapter.SaveDistanceSetClickListener;
import app.trainer.workout.adapter.SaveRepsSetClickListener;
import app.trainer.workout.adapter.SaveWeightSetClickListener;
import app.trainer.workout.adapter.SetRowViewHolder;
import app.trainer.workout.adapter.SetRowViewHolder2;
import app.trainer.workout.adapter.SpeedDistanceSaveListener;
import app.trainer.workout.adapter.SpeedSelectListener;
import app.trainer.workout.adapter.SpeedSetSaveClickListener;
import app.trainer.workout.adapter.SpeedSetViewHolder;
import app.trainer.workout.adapter.SpeedSpinnerSelectedListener;
import app.trainer.workout.adapter.TimeDistanceViewHolder;
import app.trainer.workout.adapter.TimeLogClickListener;
import app.trainer.workout.adapter.TimeRepsLogViewHolder;
import app.trainer.workout.adapter.TimeSetSaveClickListener;
import app.trainer.workout.adapter.TimeSetSaveListener;
import app.trainer.workout.adapter.TimeSpinnerViewHolder;
import app.trainer.workout.adapter.TimeUnitSelectListener;
import app.trainer.workout.adapter.TimeWeightViewHolder;
import app.trainer.workout.adapter.TimedSetLogListener;
import app.trainer.workout.adapter.WeightUnitSelectedListener;
import app.trainer.workout.record.RecordActionHandler;

/**
 * The host must implement SetDefinitionListener. This one instance is both the SetsAdapter's row
 * handler and WorkoutApi's result listener, so every row event and every server answer lands here
 * and works on the same exerciseSets list and setIndex.
 */
public class SetDefinitionSheet extends androidx.fragment.app.DialogFragment implements RecordActionHandler, WorkoutApi.ResultListener {
    public RelativeLayout mainContainer;
    public Button submitButton;
    public NestedScrollView scrollView;
    public ImageView closeImage;
    public TextView headerView, nameView, selectedTypeView;
    public TextView bodyPartView;
    public LinearLayout timeDistanceLayout;
    public EditText sequenceEdit, noteEdit;
    public LinearLayout roundLayout;
    public Spinner roundSpinner;
    public LinearLayout setTypeLayout;
    public Spinner setTypeSpinner;
    public RelativeLayout changeTypeLayout;
    /**
     * There is one header row for each family of set types. showFieldsForType shows the headers a
     * type needs and hides all the others, so only one family's column titles are visible at a
     * time.
     */
    public LinearLayout weightRepsHeader, timeDistanceHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader;
    public LinearLayout onlyRepsHeader;
    public LinearLayout onlyTimeHeader;
    public LinearLayout exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader;
    public TextView setLbl, weightLbl, weightUnitLbl, repsLbl;
    public TextView timeLbl, distanceLbl;
    public TextView onlyRepsSetLbl, onlyRepsLbl, onlyTimeLbl, onlyTimeUnitLbl;
    public TextView exerciseNameLbl, exerciseRepsLbl, excNameLbl, excTimeLbl, excNameRTLbl, excRepsTLbl, excTimeRLbl;
    /**
     * These labels are retitled per type rather than duplicated: priDistanceLbl and secDistanceLbl
     * for types 9 and 10, timeDistanceLbl and paceLbl for 11 to 13, distanceTimeLbl and
     * timePaceLbl for 14 to 18, and singleLbl for 19.
     */
    public TextView priDistanceLbl, secDistanceLbl, setsLbl, timeDistanceLbl, paceLbl, setsPaceLbl, distanceTimeLbl, timePaceLbl, setTypeLbl, addSetLbl, singleLbl;
    public TextView onlyRepsAddLbl, onlyTimeAddLbl, exerciseRepsAddLbl, excTimeAddLbl, excRTAddLbl, timeDistanceAddLbl, combinationAddLbl, weightRepsLbl, singleAddLbl;
    public TextView changeTypeLbl;

    public RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every refreshSetList. The row callbacks below hand setsAdapter
     * to the listener classes they build, so they always work on the adapter that is current.
     */
    public SetsAdapter setsAdapter;
    /**
     * These hold the sheet-level time and distance unit choices. They apply to every row of types
     * 2, 6 and 7, which read timeUnitName and the other unit fields instead of a per-row unit.
     */
    public Spinner timeSpinner, distanceSpinner;
    public ArrayAdapter<String> timeUnitAdapter;
    public ArrayAdapter<String> distanceUnitAdapter;
    public ArrayAdapter<String> roundAdapter;
    public ArrayAdapter<String> setTypeAdapter;
    public ArrayAdapter<String> speedAdapter;
    public Spinner speedSpinner;

    /**
     * The row index that the next onSetAdded or onWorkoutDeleted answer applies to. saveSetDetails
     * and deleteSet both overwrite it, so it always names the row of the most recent request.
     */
    public int setIndex;
    /**
     * Holds a code from setTypeCodes, "1" to "19". The empty string means no type is chosen yet;
     * in that case onViewCreated hides every set section.
     */
    public String setTypeCode = "";
    /**
     * These are the sheet's current unit and speed choices, filled by restoreSelections. They are
     * copied into each new SetsAdapter and read by the type 2 and type 6 log paths and by the unit
     * checks in saveSetDetails.
     */
    public String timeUnitName = "", timeUnitValue = "", distanceUnitName = "", distanceUnitValue = "", speedValue = "";

    /**
     * These lists come in name/value pairs that share their indexes. Index 0 is a placeholder
     * whose value is "", so a spinner position can be used directly on both lists of a pair.
     */
    public ArrayList<String> setTypeNames = new ArrayList<>(), setTypeCodes = new ArrayList<>(), timeUnitNames = new ArrayList<>(), timeUnitValues = new ArrayList<>(), distanceUnitNames = new ArrayList<>(), distanceUnitValues = new ArrayList<>(), weightUnitNames = new ArrayList<>(), weightUnitValues = new ArrayList<>(), roundNames = new ArrayList<>();
    public ArrayList<String> speedNames = new ArrayList<>();
    public boolean roundMatched = false;

    /**
     * Resolved in onAttach from the parent fragment or, when there is none, from the host
     * activity.
     */
    public SetDefinitionListener listener;
    /**
     * These are static fields rather than fragment arguments, so every SetDefinitionSheet reads
     * whatever the latest newInstance call stored.
     */
    public static String workoutId;
    public static String sheetTitle;
    public static String bodyPartName;
    public static int sequenceNumber;
    public static String selectedRoundName;
    public static WeightTimeRoundListDO unitData;
    /**
     * This is the caller's own list object, not a copy. Rows added, removed or changed here are
     * seen by whoever passed it to newInstance.
     */
    public static List<ExerciseSet> exerciseSets ;
    public static String clientId;
    /**
     * Compared with "add" and "edit" without regard to case. Only "add" enables the set type
     * spinner, and only "edit" raises hasEdits after a server answer.
     */
    public static String actionMode;
    /**
     * A non-empty code fixes the set type when the sheet opens and replaces the type picker with a
     * read-only label.
     */
    public static String initialSetType;
    public static String noteText;
    /**
     * Callback interface that must be implemented by the parent fragment or activity
     * to receive the defined set type and related settings.
     */
    public interface SetDefinitionListener {
        /**
         * The host receives these calls through the listener field.
         */
        void onSetDefined(String setCode, String subTypeUnit, String repsUnit, int sequence,
                          String selectedRoundName, String exerciseName);
        void onFlagChanged(boolean hasUpdates);
        void onTypeSelected(String typeName);
    }

    /**
     * Called when the fragment is first attached to its context.
     * Resolves and assigns the appropriate listener for callback delivery
     * based on whether the fragment is a child fragment or directly attached to an activity.
     *
     * @param context Context in which the fragment is hosted.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Determine if parent is a fragment or activity
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null) {
            // The cast throws ClassCastException if the parent fragment does not implement
            // SetDefinitionListener. A child sheet's parent must implement it, even when the
            // activity does as well.
            listener = (SetDefinitionSheet.SetDefinitionListener) parentFragment;
        } else {
            // Without a parent fragment, the hosting activity must implement the interface, or
            // this cast throws.
            listener = (SetDefinitionSheet.SetDefinitionListener) context;
        }
    }

    /**
     * Checks the sheet-level unit or speed that the current type needs, copies the row's values
     * into exerciseSets at position, then sends the set with addSet. The answer arrives in
     * onSetAdded, which stores the new record id on the row at setIndex. The row callbacks pass
     * the sheet's unit name as setTimeUnit and its unit value as setTimeUnitName.
     */
    public void saveSetDetails(Context context, int position, String workoutId,String id, String setNo,
                               String setWeight, String setWeightUnit, String setReps, String setType,
                               String setTime, String setTimeUnit ,String setTimeUnitName, String setDistance,
                               String setDistanceUnit, String setNote, String exerciseName, String setSecondaryDistance,
                               String setSecondaryDistanceUnit, String setRestNote, String setSecondayTime,
                               String setSecondayTimeUnits, String setSpeedNote, String speed, String pace) {
        try {
            // Type 2 needs both a time unit and a distance unit chosen on the sheet. When a check
            // fails, a toast is shown and nothing is written or sent.
            if (setTypeCode.equalsIgnoreCase("2")) {
                // Callers pass the unit value here. The placeholder's value is "", so leaving the
                // time spinner on "Select Time Unit" gives an empty setTimeUnitName and stops the
                // save.
                if (setTimeUnitName.equalsIgnoreCase("") || setTimeUnitName.equalsIgnoreCase("Select Time Unit")) {
                    UiHelper.showCustomToast(getContext(), "Select valid time Unit",
                            0, context.getResources().getColor(R.color.closeColor));
                    return;
                } else if (distanceUnitValue.equalsIgnoreCase("") || setTimeUnitName.equalsIgnoreCase("Select Distance Unit")) {
                    UiHelper.showCustomToast(getContext(), "Select valid distance Unit",
                            0, context.getResources().getColor(R.color.closeColor));
                    return;
                }
            } else if (setTypeCode.equalsIgnoreCase("6") || setTypeCode.equalsIgnoreCase("7")) {
                if (setTimeUnitName.equalsIgnoreCase("") || setTimeUnitName.equalsIgnoreCase("Select Time Unit")) {
                    UiHelper.showCustomToast(getContext(), "Select valid time Unit",
                            0, context.getResources().getColor(R.color.closeColor));
                    return;
                }
            } else if (setTypeCode.equalsIgnoreCase("9") || setTypeCode.equalsIgnoreCase("10") || setTypeCode.equalsIgnoreCase("11") ) {
                if (speedValue.equalsIgnoreCase("") || speedValue.equalsIgnoreCase("Select Speed")) {
                    UiHelper.showCustomToast(getContext(), "Select valid speed",
                            0, context.getResources().getColor(R.color.closeColor));
                    return;
                }
            }
            // setIndex is set before the request is sent so that onSetAdded stores the returned
            // record id on this same row.
            setIndex = position;
            // The sheet-level unit values are written into the shared list before the server
            // answers. A failed request therefore still leaves the row's new values in
            // exerciseSets.
            exerciseSets.get(position).setSetNo(setNo);
            exerciseSets.get(this.setIndex).setReps(setReps);
            exerciseSets.get(this.setIndex).setWeight(setWeight);
            exerciseSets.get(this.setIndex).setWeightUnit(setWeightUnit);
            // The time unit stored here is the unit name. restoreSelections later matches the
            // stored unit against timeUnitNames, so storing the name lets the spinner find it
            // again when the type's fields are shown.
            exerciseSets.get(this.setIndex).setTime(setTime);
            exerciseSets.get(this.setIndex).setTimeUnit(setTimeUnit);
            exerciseSets.get(this.setIndex).setDistance(setDistance);
            exerciseSets.get(this.setIndex).setDistanceUnit(setDistanceUnit);
            exerciseSets.get(this.setIndex).setExerciseName(exerciseName);
            exerciseSets.get(this.setIndex).setSecondaryDistance(setSecondaryDistance);
            exerciseSets.get(this.setIndex).setSecondaryDistanceUnits(setSecondaryDistanceUnit);
            exerciseSets.get(this.setIndex).setSecondayTime(setSecondayTime);
            exerciseSets.get(this.setIndex).setSecondayTimeUnits(setSecondayTimeUnits);
            exerciseSets.get(this.setIndex).setSpeedValue(speed);
            exerciseSets.get(this.setIndex).setPace(pace);

            // The dialog stays up until onSetAdded dismisses it.
            UiHelper.showProgressDialog(getContext(), "Please wait...", false);
            // Each request gets its own WorkoutApi, with this sheet as the result listener, so its
            // answer comes back to this instance's callbacks.
            WorkoutApi workoutApi = new WorkoutApi(getContext());
            workoutApi.resultListener = this;
            // In addSet's order: the static clientId holds the client id the host handed on
            // (as in deleteSet) and the static workoutId the exercise's entry; the set is known by
            // its number. The setType argument carries the weight unit's value.
            workoutApi.addSet(this.clientId, this.workoutId, "", "",
                    "",
                    setNo,
                    setTypeCode,
                    setReps,
                    this.clientId,
                    setWeight,
                    setTime,
                    setDistance,
                    setRestNote,
                    setNote,
                    "",
                    setType,
                    "",
                    setNo);
        } catch (Exception e) {
            // Any exception here, such as a position outside exerciseSets, is only logged. If it
            // is thrown before the progress dialog is shown, no request goes out.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends a delete for one stored record. onWorkoutDeleted then removes the row that setIndex
     * names, so setIndex is set before the request is sent.
     */
    public void deleteSet(Context context, String recordId, int position) {
        setIndex = position;
        // The progress dialog is dismissed in onWorkoutDeleted.
        UiHelper.showProgressDialog(getContext(), "Please wait...", false);
        WorkoutApi workoutApi = new WorkoutApi(getContext());
        workoutApi.resultListener = this;
        // The record id identifies the set, and the static clientId is sent along with it.
        workoutApi.deleteSet(recordId, clientId);
    }
    /**
     * Factory method to create a new instance of the definition sheet.
     * Allows passing workout metadata and configuration data to the fragment.
     *
     * @return new instance of SetDefinitionSheet
     */
    public static SetDefinitionSheet newInstance(
            String workoutId,
            String muscleId,
            String sheetTitle,
            String bodyPartName,
            int sequenceNumber,
            String selectedRoundName,
            WeightTimeRoundListDO unitData,
            List<ExerciseSet> setList,
            String clientId,
            String actionMode,
            String intialSetCode,
            String noteText) {
        // Every argument except muscleId goes into a static field. Calling newInstance again
        // changes what any sheet that is already open reads from then on.
        SetDefinitionSheet.workoutId = workoutId;
        SetDefinitionSheet.sheetTitle = sheetTitle;
        SetDefinitionSheet.bodyPartName = bodyPartName;
        SetDefinitionSheet.sequenceNumber = sequenceNumber;
        SetDefinitionSheet.selectedRoundName = selectedRoundName;
        SetDefinitionSheet.unitData = unitData;
        SetDefinitionSheet.exerciseSets = setList;
        SetDefinitionSheet.clientId = clientId;
        SetDefinitionSheet.actionMode = actionMode;
        SetDefinitionSheet.initialSetType = intialSetCode;
        SetDefinitionSheet.noteText = noteText;
        // The fragment is built with no arguments bundle; all its input comes from the statics set
        // above.
        return new SetDefinitionSheet();
    }
    @Override
    public void onSetSaved(BaseResponseDO response) {
        
    }

    @Override
    public void onSetAdded(AddSetDO setResponse) {
        try {
            // The dialog is dismissed first so it closes even if the lines below throw.
            UiHelper.dismissProgress(getContext());
            // actionMode must not be null here. A null makes equalsIgnoreCase throw before the
            // record id is stored, and the catch only logs it.
            if (actionMode.equalsIgnoreCase("edit")) {
                hasEdits = true;
            }
            // With a record id set, markEdited treats the row as logged once its text matches the
            // saved values, so the row's log button turns green.
            exerciseSets.get(setIndex).setRecordId(setResponse.getRecordId());
            // Only the saved row is rebound, so the other rows keep any text that has not been
            // logged yet.
            setsAdapter.notifyItemChanged(setIndex);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO setsResponse) {

    }

    @Override
    public void onWorkoutSaved(BaseResponseDO response) {

    }

    /**
     * Handles each delete answer. In batch mode it counts answers and resets the list once all of
     * them are in; otherwise it removes the single row at setIndex.
     */
    @Override
    public void onWorkoutDeleted(BaseResponseDO response) {
        try {
            if (actionMode.equalsIgnoreCase("edit")) {
                hasEdits = true;
            }
            // batchPending and pendingCount are set outside this handler. Each answer raises
            // batchCounter by one, and the reset below runs only when the count equals
            // pendingCount. For example, with pendingCount 3 the first two answers do nothing and
            // the third one resets the list.
            if (batchPending) {
                batchCounter++;
                if (pendingCount == batchCounter) {
                    UiHelper.dismissProgress(getContext());
                    // The list is cleared in place rather than replaced, so the caller's list is
                    // emptied too. It is then seeded with three blank sets.
                    exerciseSets.clear();
                    for (int i = 0; i < 3; i++) {
                        ExerciseSet set = new ExerciseSet();
                        exerciseSets.add(set);
                    }
                    // The batch flags are cleared before the list is rebuilt, so later single
                    // deletes take the else branch.
                    batchPending = false;
                    batchCounter = 0;

                    // For types that fall through to restoreSelections this also rebuilds the
                    // adapter; the refresh on the next line covers the types that return early.
                    showFieldsForType(setTypeCode);
                    refreshSetList();
                }
            } else {
                UiHelper.dismissProgress(getContext());
                // Removes the row named by the last deleteSet call.
                exerciseSets.remove(setIndex);
                // Deleting the last row leaves one blank set, so the list is never shown empty.
                if (exerciseSets.size() == 0) {
                    ExerciseSet set = new ExerciseSet();
                    exerciseSets.add(set);
                }
                // The current adapter is kept and fully rebound, because every row after the
                // removed one has moved up one position.
                setsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBodyPartsLoaded(BodyPartCategoryExerciseListDO bodyPartResponse) {

    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Lifecycle method called when the fragment is being created.
     * Sets the dialog style for a bottom-positioned dialog.
     *
     * @param savedInstanceState Saved instance state, if available
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Use bottom-dialog styling for sheet appearance
        this.setStyle(0, R.style.CustomDialogBottomDialog);
    }

    /**
     * Fragment lifecycle method that creates and returns the view hierarchy for this fragment.
     * <p>
     * This method inflates the layout XML (`R.layout.layout_set_definition_type_sheet`)
     * to display the UI for defining workout set types. It initializes all view references
     * (buttons, spinners, text views, etc.) and assigns click listeners to configurable UI elements.
     * <p>
     * In addition, it hides certain UI sections (like headers and spinner layouts) by default,
     * so only relevant sections are displayed based on user interaction.
     * <p>
     *
     * @param inflater           LayoutInflater used to inflate the fragment's layout
     * @param container          Optional ViewGroup that will hold the fragment's view
     * @param savedInstanceState Bundle containing saved state information (if any)
     * @return The inflated view for this fragment
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is returned even if wiring fails below. Any exception in the try block is only
        // logged and leaves later view fields null.
        View view = inflater.inflate(R.layout.layout_set_definition_type_sheet, container, false);

        try {
            mainContainer = view.findViewById(R.id.mainContainer);
            submitButton = view.findViewById(R.id.btnSubmit);
            scrollView = view.findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            closeImage = view.findViewById(R.id.imgClose);
            headerView = view.findViewById(R.id.sheetHeaderL);
            nameView = view.findViewById(R.id.txtName);
            bodyPartView = view.findViewById(R.id.txtBodyPartName);
            sequenceEdit = view.findViewById(R.id.etSequence);
            roundLayout = view.findViewById(R.id.roundLayout);
            roundSpinner = view.findViewById(R.id.spinnerRound);
            noteEdit = view.findViewById(R.id.etNote);
            setTypeLbl = view.findViewById(R.id.setTypeLbl);
            setTypeLayout = view.findViewById(R.id.setTypeLayout);
            setTypeSpinner = view.findViewById(R.id.spinnerSetType);
            changeTypeLayout = view.findViewById(R.id.changeTypeLayout);
            changeTypeLbl = view.findViewById(R.id.lblChange);
            selectedTypeView = view.findViewById(R.id.txtSelectedType);
            weightRepsHeader = view.findViewById(R.id.weightRepsHeader);
            setLbl = view.findViewById(R.id.setLbl);
            weightLbl = view.findViewById(R.id.weightLbl);
            weightUnitLbl = view.findViewById(R.id.weightUnitLbl);
            repsLbl = view.findViewById(R.id.repsLbl);
            weightRepsLbl = view.findViewById(R.id.weightRepsLbl);
            timeDistanceLayout = view.findViewById(R.id.timeDistanceLayout);
            timeSpinner = view.findViewById(R.id.spTime);
            distanceSpinner = view.findViewById(R.id.spDistance);
            timeDistanceHeader = view.findViewById(R.id.timeDistanceHeader);
            timeLbl = view.findViewById(R.id.timeLbl);
            distanceLbl = view.findViewById(R.id.distanceLbl);
            timeDistanceAddLbl = view.findViewById(R.id.timeDistanceAddLbl);
            onlyRepsHeader = view.findViewById(R.id.onlyRepsHeader);
            onlyRepsSetLbl = view.findViewById(R.id.onlyRepsSetLbl);
            onlyRepsLbl = view.findViewById(R.id.onlyRepsLbl);
            onlyRepsAddLbl = view.findViewById(R.id.onlyRepsAddLbl);
            onlyTimeHeader = view.findViewById(R.id.onlyTimeHeader);
            onlyTimeLbl = view.findViewById(R.id.onlyTimeLbl);
            onlyTimeUnitLbl = view.findViewById(R.id.onlyTimeUnitLbl);
            onlyTimeAddLbl = view.findViewById(R.id.onlyTimeAddLbl);
            exerciseRepsHeader = view.findViewById(R.id.exerciseRepsHeader);
            exerciseNameLbl = view.findViewById(R.id.exerciseNameLbl);
            exerciseRepsLbl = view.findViewById(R.id.exerciseRepsLbl);
            exerciseRepsAddLbl = view.findViewById(R.id.exerciseRepsAddLbl);
            exerciseTimeHeader = view.findViewById(R.id.exerciseTimeHeader);
            excNameLbl = view.findViewById(R.id.excNameLbl);
            excTimeLbl = view.findViewById(R.id.excTimeLbl);
            excTimeAddLbl = view.findViewById(R.id.excTimeAddLbl);
            exerciseRepsTimeHeader = view.findViewById(R.id.exerciseRepsTimeHeader);
            excNameRTLbl = view.findViewById(R.id.excNameRTLbl);
            excRepsTLbl = view.findViewById(R.id.excRepsTLbl);
            excTimeRLbl = view.findViewById(R.id.excTimeRLbl);
            excRTAddLbl = view.findViewById(R.id.excRTAddLbl);
            distanceDistanceSpeedSetsHeader = view.findViewById(R.id.distanceDistanceSpeedSetsHeader);
            priDistanceLbl = view.findViewById(R.id.priDistanceLbl);
            secDistanceLbl = view.findViewById(R.id.secDistanceLbl);
            setsLbl = view.findViewById(R.id.setsLbl);
            distancePaceSetsHeader = view.findViewById(R.id.distancePaceSetsHeader);
            timeDistanceLbl = view.findViewById(R.id.timeDistanceLbl);
            paceLbl = view.findViewById(R.id.paceLbl);
            setsPaceLbl = view.findViewById(R.id.setsPaceLbl);
            combinationHeader = view.findViewById(R.id.combinationHeader);
            distanceTimeLbl = view.findViewById(R.id.distanceTimeLbl);
            timePaceLbl = view.findViewById(R.id.timePaceLbl);
            combinationAddLbl = view.findViewById(R.id.combinationAddLbl);
            singleHeader = view.findViewById(R.id.singleHeader);
            singleLbl = view.findViewById(R.id.singleLbl);
            singleAddLbl = view.findViewById(R.id.singleAddLbl);
            selectSpeedHeader = view.findViewById(R.id.selectSpeedHeader);
            speedSpinner = view.findViewById(R.id.spSpeed);
            recyclerView = view.findViewById(R.id.rvSetDef);
            addSetLbl = view.findViewById(R.id.txtAddSet);
            // Every set section, the add-set label and the change-type row start hidden.
            // showFieldsForType and onViewCreated show what the chosen type needs.
            UiHelper.hideViews(changeTypeLayout, addSetLbl, weightRepsHeader, timeDistanceLayout, onlyRepsHeader, onlyTimeHeader, setTypeLbl, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);

            // Each click listener is given this sheet to work on.
            changeTypeLbl.setOnClickListener(new ChangeTypeClickListener(this));
            addSetLbl.setOnClickListener(new AddSetClickListener(this));
            closeImage.setOnClickListener(new CloseClickListener(this));
            submitButton.setOnClickListener(new SubmitClickListener(this));

            // apply the font styles to the text views and the button
            applyViewStyles();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

        return view;
    }

    /**
     * Lifecycle method called when the fragment is being detached from its parent context.
     */
    @Override
    public void onDetach() {
        // No extra work is done on detach; the listener field keeps its reference.
        super.onDetach();
    }

    /**
     * Lifecycle method called when the fragment's view hierarchy has been created
     * and is now ready for interaction.
     * <p>
     * This method performs post-creation UI setup, spinner initialization,
     * and default view state configuration.
     *
     * @param view               The root view of the fragment
     * @param savedInstanceState Saved state from a previous session (if any)
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Initialize all dropdown options
            populateSpinners();

            // Hide certain views initially
            UiHelper.hideViews(nameView);

            // Set sheet title and details
            headerView.setText(sheetTitle);
            bodyPartView.setText(bodyPartName);
            // The sequence number comes from the static field; a value of 0 is shown as "0".
            sequenceEdit.setText(String.valueOf(sequenceNumber));
            // A null or empty note leaves the note field as the layout defines it.
            if (noteText!=null && !noteText.equalsIgnoreCase("")) {
                noteEdit.setText(noteText);
            }
            // Preselect round if previously set
            if (selectedRoundName != null && !selectedRoundName.equalsIgnoreCase("")) {
                for (int i = 0; i < roundNames.size(); i++) {
                    if (selectedRoundName.equalsIgnoreCase(roundNames.get(i))) {
                        roundSpinner.setSelection(i);
                        roundMatched = false;
                    }
                }
            }
            // A given initial type skips the type picker. The spinner, its label and the change
            // label are hidden, and the type is shown as text instead.
            if (initialSetType!=null && !initialSetType.equalsIgnoreCase("")) {
                UiHelper.hideViews(setTypeLayout, changeTypeLbl, setTypeLbl);
                // For example, "18" is at index 15 of setTypeCodes, so the text reads "Set Type:
                // Time & Speed". A code that is not in the list leaves setTypeCode empty and the
                // label hidden.
                if (setTypeCodes.contains(initialSetType)) {
                    setTypeCode = initialSetType;
                    int index = setTypeCodes.indexOf(initialSetType);
                    selectedTypeView.setText("Set Type: " + setTypeNames.get(index));
                    UiHelper.showViews(changeTypeLayout, selectedTypeView);
                }
                // Configure per-type UI visibility
                showFieldsForType(initialSetType);

                // Types that return early in showFieldsForType never reach restoreSelections, so
                // this is where their adapter is first built. For the other types the list is
                // built twice.
                refreshSetList();
            }

            // Bind spinner listeners to respond to selections
            bindSpinnerListeners();

            // Display relevant views based on set type
            if (setTypeCode.equalsIgnoreCase("")) {
                showFieldsForType(setTypeCode);
            }
        } catch (Exception e) {
            // Log exception details for debugging
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Displays UI fields based on the selected workout set type.
     * This method dynamically shows/hides views according to the workout set type code.
     *
     * @param setTypeCode A string representing the selected set type (1 to 19).
     *                    Used to determine which UI elements should be displayed.
     */
    public final void showFieldsForType(String setTypeCode) {
        try {
            // Set Type 1: Weight and Reps input
            if (setTypeCode.equalsIgnoreCase("1")) {

                // Show weight & reps fields
                UiHelper.showViews(weightRepsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(timeDistanceLayout, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Set Type 2: Time and Distance input
            else if (setTypeCode.equalsIgnoreCase("2")) {

                // Show time & distance layout
                UiHelper.showViews(timeDistanceLayout, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 3: Only Reps input
            else if (setTypeCode.equalsIgnoreCase("3")) {

                // Show reps input
                UiHelper.showViews(onlyRepsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Set Type 4: Only Time input
            else if (setTypeCode.equalsIgnoreCase("4")) {

                UiHelper.showViews(onlyTimeHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Set Type 5: Exercise with Reps
            else if (setTypeCode.equalsIgnoreCase("5")) {

                UiHelper.showViews(exerciseRepsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, onlyTimeHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Set Type 6: Exercise with Time
            else if (setTypeCode.equalsIgnoreCase("6")) {

                UiHelper.showViews(exerciseTimeHeader, timeDistanceLayout, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 7: Exercise with Reps and Time
            else if (setTypeCode.equalsIgnoreCase("7")) {

                UiHelper.showViews(exerciseRepsTimeHeader, timeDistanceLayout, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
            }
            // Set Type 8: No set applicable
            else if (setTypeCode.equalsIgnoreCase("8")) {

                // Hide all input fields
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, recyclerView, addSetLbl, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Set Type 9: Distance, Distance, Speed & Sets
            else if (setTypeCode.equalsIgnoreCase("9")) {

                // Set labels dynamically
                priDistanceLbl.setText("Distance (km)");
                secDistanceLbl.setText("Distance (km)");
                UiHelper.showViews(selectSpeedHeader, distanceDistanceSpeedSetsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, distancePaceSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 10: Time, Time, Speed & Sets
            else if (setTypeCode.equalsIgnoreCase("10")) {
                priDistanceLbl.setText("Time (mins)");
                secDistanceLbl.setText("Time (mins)");
                UiHelper.showViews(selectSpeedHeader, distanceDistanceSpeedSetsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, distancePaceSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 11: Distance, Time, Speed & Sets
            else if (setTypeCode.equalsIgnoreCase("11")) {

                timeDistanceLbl.setText("Distance (km)");
                paceLbl.setText("Time (mins)");
                UiHelper.showViews(selectSpeedHeader, distancePaceSetsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 12: Distance, Pace & Sets
            else if (setTypeCode.equalsIgnoreCase("12")) {
                timeDistanceLbl.setText("Distance (km)");
                paceLbl.setText("Pace (mm:ss)");
                UiHelper.showViews(distancePaceSetsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, selectSpeedHeader, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 13: Time, Pace & Sets
            else if (setTypeCode.equalsIgnoreCase("13")) {
                timeDistanceLbl.setText("Time (mins)");
                paceLbl.setText("Pace (mm:ss)");
                UiHelper.showViews(distancePaceSetsHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, timeDistanceHeader, exerciseTimeHeader, exerciseRepsTimeHeader, timeDistanceLayout, selectSpeedHeader, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader);

            }
            // Set Type 14: Distance & Speed
            else if (setTypeCode.equalsIgnoreCase("14")) {
                distanceTimeLbl.setText("Distance (km)");
                timePaceLbl.setText("Speed");
                UiHelper.showViews(combinationHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, singleHeader);
                return;
            }
            // Set Type 15: Distance & Time
            else if (setTypeCode.equalsIgnoreCase("15")) {
                distanceTimeLbl.setText("Distance (km)");
                timePaceLbl.setText("Time (mins)");
                UiHelper.showViews(combinationHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, singleHeader);
                return;
            }
            // Set Type 16: Distance & Pace
            else if (setTypeCode.equalsIgnoreCase("16")) {
                distanceTimeLbl.setText("Distance (km)");
                timePaceLbl.setText("Pace (mm:ss)");
                UiHelper.showViews(combinationHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, singleHeader);
                return;
            }
            // Set Type 17: Time & Pace
            else if (setTypeCode.equalsIgnoreCase("17")) {
                distanceTimeLbl.setText("Time (mins)");
                timePaceLbl.setText("Pace (mm:ss)");
                UiHelper.showViews(combinationHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, singleHeader);
                return;
            }
            // Set Type 18: Time & Speed
            else if (setTypeCode.equalsIgnoreCase("18")) {
                distanceTimeLbl.setText("Time (mins)");
                timePaceLbl.setText("Speed");
                UiHelper.showViews(combinationHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, singleHeader);
                return;
            }
            // Set Type 19: Only distance
            else if (setTypeCode.equalsIgnoreCase("19")) {
                singleLbl.setText("Distance (km)");
                UiHelper.showViews(singleHeader, recyclerView, addSetLbl);

                // Hide unrelated views
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, onlyTimeHeader, combinationHeader);
                return;
            }
            // Default: Hide all set-related fields
            else {
                UiHelper.hideViews(weightRepsHeader, timeDistanceLayout, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, recyclerView, addSetLbl, selectSpeedHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                return;
            }
            // Only the time, distance and speed based types restore their spinner selections
            restoreSelections();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Populates the spinners in the workout specification UI.
     * Includes round units, weight units, time units, distance units, speed options, and set types.
     */
    public final void populateSpinners() {
        try {
            // Check if round units are available
            if (unitData.getRoundUnit().size() > 0) {
                // The placeholder is added only when there are rounds. With no rounds the spinner
                // is empty and the round preselection finds nothing.
                roundNames.add("Select a group (Optional)");

                // Add each round unit name from the data model
                for (int i = 0; i < unitData.getRoundUnit().size(); i++) {
                    roundNames.add(unitData.getRoundUnit().get(i).getRoundName());
                }
            }
            // Initialize and set the round spinner adapter
            roundAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, roundNames);
            roundSpinner.setAdapter(roundAdapter);

            // Populate weight units (only if available)
            if (unitData.getWeightUnit().size() > 0) {
                // The weight unit lists get no spinner here; they are handed to each SetsAdapter
                // for the per-row weight spinner.
                weightUnitNames.add("Select Weight Unit");
                // The empty value pairs with the placeholder name, so a row left on "Select Weight
                // Unit" has "" as its value.
                weightUnitValues.add("");

                for (int i = 0; i < unitData.getWeightUnit().size(); i++) {
                    weightUnitNames.add(unitData.getWeightUnit().get(i).getUnitName());
                    weightUnitValues.add(unitData.getWeightUnit().get(i).getUnitValue());
                }
            }

            // Populate time units (only if available)
            if (unitData.getTimeUnit().size() > 0) {
                timeUnitNames.add("Select Time Unit");
                // This "" is what saveSetDetails sees as setTimeUnitName when the time spinner is
                // left on its placeholder.
                timeUnitValues.add("");
                for (int i = 0; i < unitData.getTimeUnit().size(); i++) {
                    timeUnitNames.add(unitData.getTimeUnit().get(i).getUnitName());
                    timeUnitValues.add(unitData.getTimeUnit().get(i).getUnitValue());
                }
            }

            // Initialize and set the time spinner adapter
            timeUnitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
            timeSpinner.setAdapter(timeUnitAdapter);

            // Populate distance units (only if available)
            if (unitData.getDistanceUnit().size() > 0) {
                distanceUnitNames.add("Select Distance Unit");
                // The placeholder's "" value is what the type 2 check in saveSetDetails rejects
                // through distanceUnitValue.
                distanceUnitValues.add("");

                for (int i = 0; i < unitData.getDistanceUnit().size(); i++) {
                    distanceUnitNames.add(unitData.getDistanceUnit().get(i).getUnitName());
                    distanceUnitValues.add(unitData.getDistanceUnit().get(i).getUnitValue());
                }
            }

            // Initialize and set the distance spinner adapter
            distanceUnitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);
            distanceSpinner.setAdapter(distanceUnitAdapter);

            // Add predefined speed options
            speedNames.add("Select Speed");
            speedNames.add("Fast");
            speedNames.add("Slow");
            speedNames.add("Walk");
            speedNames.add("Rest");
            speedNames.add("Easy");

            // Initialize and set the speed spinner adapter
            speedAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, speedNames);
            speedSpinner.setAdapter(speedAdapter);

            // Add predefined set types with corresponding type codes
            setTypeNames.add("Select Set Type");
            // The empty code pairs with "Select Set Type", the same value that means no type is
            // chosen in setTypeCode.
            setTypeCodes.add("");

            // Each entry below includes both a name (for display) and a type code

            setTypeNames.add("Weight & Reps");
            setTypeCodes.add("1");

            setTypeNames.add("Time & Distance");
            setTypeCodes.add("2");

            setTypeNames.add("Only Reps");
            setTypeCodes.add("3");

            setTypeNames.add("Only Time");
            setTypeCodes.add("4");

            setTypeNames.add("Exercise Name & Reps");
            setTypeCodes.add("5");

            setTypeNames.add("Exercise Name & Time");
            setTypeCodes.add("6");

            setTypeNames.add("Exercise Name, Reps & Time");
            setTypeCodes.add("7");

            setTypeNames.add("No set applicable");
            setTypeCodes.add("8");

            setTypeNames.add("Distance, Distance, Speed & Sets");
            setTypeCodes.add("9");

            setTypeNames.add("Time, Time, Speed & Sets");
            setTypeCodes.add("10");

            setTypeNames.add("Distance, Time, Speed & Sets");
            setTypeCodes.add("11");

            setTypeNames.add("Distance, Pace & Sets");
            setTypeCodes.add("12");

            setTypeNames.add("Time, Pace & Sets");
            setTypeCodes.add("13");

            setTypeNames.add("Distance & Speed");
            setTypeCodes.add("14");

            // Codes are not listed in numeric order, so a spinner position must be turned into a
            // code through setTypeCodes. For example, position 15 holds "18" (Time & Speed) and
            // position 16 holds "15".
            setTypeNames.add("Time & Speed");
            setTypeCodes.add("18");

            setTypeNames.add("Distance & Time");
            setTypeCodes.add("15");

            setTypeNames.add("Distance & Pace");
            setTypeCodes.add("16");

            setTypeNames.add("Time & Pace");
            setTypeCodes.add("17");

            setTypeNames.add("Only Distance");
            setTypeCodes.add("19");

            // Initialize and set the set type spinner adapter
            setTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, setTypeNames);
            setTypeSpinner.setAdapter(setTypeAdapter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * hasEdits becomes true only in "edit" mode after a save or delete answer. The batch fields
     * drive the counted reset in onWorkoutDeleted.
     */
    public boolean hasEdits = false, batchPending = false;
    public int pendingCount = 0, batchCounter = 0;

    /**
     * Binds listeners to all spinners related to selectable UI components.
     * These spinners handle round units, set types, time, distance, and speed subtypes.
     */
    public final void bindSpinnerListeners() {
        try {
            // Listener for round unit spinner
            roundSpinner.setOnItemSelectedListener(new RoundSelectListener(this));

            // Listener for set type spinner only if in "add" mode
            if (actionMode.equalsIgnoreCase("add")) {
                // In any mode other than "add" the type spinner has no listener, so picking from
                // it changes nothing.
                setTypeSpinner.setOnItemSelectedListener(new SetTypeSpinnerListener(this));
            }

            // Listener for time subtype spinner
            timeSpinner.setOnItemSelectedListener(new SubTypeSpinnerListener(this));

            // Listener for distance subtype spinner
            distanceSpinner.setOnItemSelectedListener(new GoalDetailSpinnerListener(this));

            // Listener for speed subtype spinner
            speedSpinner.setOnItemSelectedListener(new RepDetailSpinnerListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Builds a new SetsAdapter every time. The units, type code and speed are passed in when the
     * adapter is created, so a later change to those fields reaches the rows only after another
     * call here.
     */
    public final void refreshSetList() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Scrolling is left to the enclosing NestedScrollView.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            // The adapter gets the same exerciseSets list, so row edits and the writes in
            // saveSetDetails share one list. Passing this sheet lets the rows call back through
            // RecordActionHandler.
            setsAdapter = new SetsAdapter(getContext(), exerciseSets, weightUnitNames, weightUnitValues, timeUnitNames, timeUnitValues, setTypeCode, clientId, timeUnitName, timeUnitValue, distanceUnitName, distanceUnitValue, SetDefinitionSheet.this, speedNames, speedValue);
            recyclerView.setAdapter(setsAdapter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());

        }

    }

    /**
     * Applies font styling to UI components in the definition sheet.
     * Uses predefined bold, regular, lite, and semibold fonts for consistency.
     */
    public final void applyViewStyles() {
        // Apply bold font to header and button text
        UiHelper.applyBoldFont(getContext(), headerView, addSetLbl, submitButton);

        // Apply regular font to main info views
        UiHelper.applyRegularFont(getContext(), nameView, selectedTypeView);

        // Apply lite font to secondary details
        UiHelper.applyLightFont(getContext(), bodyPartView);

        // Apply semibold font to label-type text views
        UiHelper.applySemiboldFont(getContext(), setTypeLbl, changeTypeLbl, setLbl, weightLbl, weightUnitLbl, repsLbl, timeLbl, distanceLbl, onlyRepsSetLbl, onlyRepsLbl, onlyTimeLbl, onlyTimeUnitLbl, exerciseNameLbl, exerciseRepsLbl, excNameLbl, excTimeLbl, excNameRTLbl, excRepsTLbl, excTimeRLbl);
    }

    /**
     * Restores saved selections for time, distance, and speed spinners
     * based on the exercise set values stored in memory, then rebuilds the set list.
     */
    public final void restoreSelections() {
        if (exerciseSets != null && exerciseSets.size() > 0) {
            for (int i = 0; i < exerciseSets.size(); i++) {

                // Restore Time Unit
                if (exerciseSets.get(i).getTimeUnit()!=null && timeUnitNames.contains(exerciseSets.get(i).getTimeUnit())) {
                    timeUnitName = exerciseSets.get(i).getTimeUnit();
                    int index = timeUnitNames.indexOf(exerciseSets.get(i).getTimeUnit());
                    timeSpinner.setSelection(index);
                    timeUnitValue = timeUnitValues.get(index);
                } else {
                    // Default to second item in time unit list
                    timeSpinner.setSelection(1);
                    timeUnitName = timeUnitNames.get(1);
                    timeUnitValue = timeUnitValues.get(1);
                }

                // Restore Distance Unit
                if (exerciseSets.get(i).getDistanceUnit()!=null && distanceUnitNames.contains(exerciseSets.get(i).getDistanceUnit())) {
                    distanceUnitName = exerciseSets.get(i).getDistanceUnit();
                    int index = distanceUnitNames.indexOf(exerciseSets.get(i).getDistanceUnit());
                    distanceSpinner.setSelection(index);
                    distanceUnitValue = distanceUnitValues.get(index);
                } else {
                    // Default to second item in distance unit list
                    distanceSpinner.setSelection(1);
                    distanceUnitName = distanceUnitNames.get(1);
                    distanceUnitValue = distanceUnitValues.get(1);
                }

                // Restore Speed
                if (exerciseSets.get(i).getSpeedValue()!=null && (speedNames.contains(exerciseSets.get(i).getSpeedValue()))) {
                    speedValue = exerciseSets.get(i).getSpeedValue();
                    int index = speedNames.indexOf(exerciseSets.get(i).getSpeedValue());
                    speedSpinner.setSelection(index);
                    speedValue = speedNames.get(index);
                } else {
                    // Default to second item in speed list
                    speedSpinner.setSelection(1);
                    speedValue = speedNames.get(1);
                }
            }
        }
        else {
            // With no sets at all, every spinner goes to its first real entry.
            timeSpinner.setSelection(1);
            distanceSpinner.setSelection(1);
            speedSpinner.setSelection(1);
            distanceUnitName = distanceUnitNames.get(1);
            distanceUnitValue = distanceUnitValues.get(1);
            timeUnitName = timeUnitNames.get(1);
            timeUnitValue = timeUnitValues.get(1);
            speedValue = speedNames.get(1);
        }
        // Rebuilt so the new adapter gets the units and speed just set.
        refreshSetList();
    }

    // RecordActionHandler: the row callbacks of SetsAdapter.

    /**
     * A row whose text no longer matches its saved set, or that has no record yet, shows a gray
     * log button until it is logged again. The sets themselves change only when a row is logged.
     */
    public final void markEdited(CharSequence text, RecyclerView.ViewHolder holder, Function<ExerciseSet, String> saved) {
        // getAdapterPosition returns -1 while the row is not bound to a position, and the guard
        // below drops such calls.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= exerciseSets.size()) {
            return;
        }
        ExerciseSet set = exerciseSets.get(position);
        // A null saved value counts as "". The text is compared exactly, with case and spaces
        // kept.
        String savedText = saved.apply(set) == null ? "" : saved.apply(set);
        // A row is shown as logged only if it has a non-empty record id and its text equals the
        // saved value. For example, a set saved with weight "20" turns gray when "25" is typed and
        // green again when "20" is restored. A row never saved stays gray even when its field
        // matches.
        boolean logged = set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("") && savedText.equals(text.toString());
        // Every row layout that reports text changes must contain a view with id logBtn, or this
        // lookup returns null.
        ImageView logButton = holder.itemView.findViewById(R.id.logBtn);
        logButton.setColorFilter(ContextCompat.getColor(getContext(), logged ? R.color.appGreen : R.color.gray));
    }

    @Override
    public void weightUnitChanged(ExerciseSet set, RecyclerView.ViewHolder holder) {
        SetRowViewHolder row = (SetRowViewHolder) holder;
        // The listener's selection logic runs directly, with the spinner's current position, a
        // null view and id 0, instead of waiting for a real selection event. The holder must be a
        // SetRowViewHolder or the cast throws.
        new WeightUnitSelectedListener(setsAdapter, set, row).onItemSelected(row.weightSpinner, null, row.weightSpinner.getSelectedItemPosition(), 0);
    }

    @Override
    public void timeUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder) {
        TimeSpinnerViewHolder row = (TimeSpinnerViewHolder) holder;
        // Same pattern as weightUnitChanged, for the time spinner of a TimeSpinnerViewHolder row.
        new TimeUnitSelectListener(setsAdapter, set, row).onItemSelected(row.timeSpinner, null, row.timeSpinner.getSelectedItemPosition(), 0);
    }

    @Override
    public void timeSpeedUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder) {
        TimeWeightViewHolder row = (TimeWeightViewHolder) holder;
        // A TimeWeightViewHolder row keeps its speed choice in its timeSpinner, so that spinner's
        // position is what gets passed on.
        new SpeedSelectListener(setsAdapter, set, row).onItemSelected(row.timeSpinner, null, row.timeSpinner.getSelectedItemPosition(), 0);
    }

    @Override
    public void speedSetSpeedUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder) {
        SpeedSetViewHolder row = (SpeedSetViewHolder) holder;
        // Same pattern for the speed spinner of a SpeedSetViewHolder row.
        new SpeedSpinnerSelectedListener(setsAdapter, set, row).onItemSelected(row.speedSpinner, null, row.speedSpinner.getSelectedItemPosition(), 0);
    }

    /**
     * The text callbacks below each pick the ExerciseSet getter whose saved value the typed field
     * is compared with in markEdited.
     */
    @Override
    public void weightUpdated(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getWeight);
    }

    @Override
    public void weightSetupdated(CharSequence text, RecyclerView.ViewHolder holder) {
        // This field holds reps, so the comparison uses the saved reps, not the weight.
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void nameChangedForTimeSet(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getExerciseName);
    }

    @Override
    public void timeUpdatedForTimeSet(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateDistanceTimeSetDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getDistance);
    }

    @Override
    public void updateDistanceTimeSetTime(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateDistanceTimeSetReps(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void nameChangedForReps(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getExerciseName);
    }

    @Override
    public void onRepsTextChanged(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void nameChangedForTimeRepsSet(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getExerciseName);
    }

    @Override
    public void repsUpdatedForTimeRepsSet(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void timeUpdatedForReps(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateRepsSet(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void updateCardioTimeWithPace(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateDistanceCardioSetTime(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateCardioSetDistanceFields(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getDistance);
    }

    /** Type 13 (time) and type 12 (distance) share this callback; the holder tells them apart. */
    @Override
    public void updateCardioTimeWithPaceDistanceTime(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, holder instanceof DistancePaceViewHolder ? ExerciseSet::getTime : ExerciseSet::getDistance);
    }

    @Override
    public void setPaceCardioFields(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getPace);
    }

    @Override
    public void repsCardioPaceUpdated(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    /** Type 17 shows time in this field, types 15 and 16 distance. */
    @Override
    public void updateCardioSetDistanceTime(CharSequence text, RecyclerView.ViewHolder holder) {
        // setTypeCode is read when the callback fires, so it follows the type the sheet currently
        // shows.
        markEdited(text, holder, setTypeCode.equalsIgnoreCase("17") ? ExerciseSet::getTime : ExerciseSet::getDistance);
    }

    /** Type 15 shows time in this field, types 16 and 17 pace. */
    @Override
    public void setPaceCardioSetFields(CharSequence text, RecyclerView.ViewHolder holder) {
        // For example, with setTypeCode "16" the field is compared with the saved pace, and with
        // "15" with the saved time.
        markEdited(text, holder, setTypeCode.equalsIgnoreCase("15") ? ExerciseSet::getTime : ExerciseSet::getPace);
    }

    @Override
    public void updateTimedCardioTime(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void distanceSetUpdated(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getDistance);
    }

    @Override
    public void updateSpeedSecondaryDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        // The typed value is compared with the saved time.
        markEdited(text, holder, ExerciseSet::getTime);
    }

    @Override
    public void updateTimeSpeedDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        // The typed value is compared with the saved secondary time.
        markEdited(text, holder, ExerciseSet::getSecondayTime);
    }

    @Override
    public void updateSpeedReps(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void updateCardioSetDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getDistance);
    }

    @Override
    public void updateCardioSetSecondaryDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getSecondaryDistance);
    }

    @Override
    public void updateCardioReps(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getReps);
    }

    @Override
    public void updateSpeedSetDistance(CharSequence text, RecyclerView.ViewHolder holder) {
        markEdited(text, holder, ExerciseSet::getDistance);
    }

    // Log taps: each row type's save listener checks its fields and calls saveSetDetails. The log
    // button carries the row index as its tag.

    @Override
    public void weightLogClicked(int position, RecyclerView.ViewHolder holder) {
        SetRowViewHolder row = (SetRowViewHolder) holder;
        // The save listener is built for this one tap and run on the row's own log button, so it
        // sees the same view the tap came from.
        new SaveWeightSetClickListener(setsAdapter, row).onClick(row.logButton);
    }

    /** Type 6: exercise name and time, in the time unit picked on the sheet. */
    @Override
    public void exerciseTimeLogClicked(int position, RecyclerView.ViewHolder holder) {
        // The holder must be an ExerciseTimeViewHolder and position must index exerciseSets, or
        // this throws before any check is made.
        ExerciseTimeViewHolder row = (ExerciseTimeViewHolder) holder;
        ExerciseSet set = exerciseSets.get(position);
        if (row.exerciseNameEdit.getText().toString().equals("")) {
            UiHelper.showCustomToast(getContext(), "Enter valid exercise name", 0, getResources().getColor(R.color.closeColor));
        } else if (row.timeEdit.getText().toString().equals("") || row.timeEdit.getText().toString().equals("0")) {
            UiHelper.showCustomToast(getContext(), "Enter valid time", 0, getResources().getColor(R.color.closeColor));
        } else {
            // Record id and record date fill the third and fourth slots. position + 1 is the set
            // number, so row 0 is set "1". The time text, timeUnitName and timeUnitValue fill
            // setTime, setTimeUnit and setTimeUnitName, and the name fills exerciseName; every
            // other slot is "".
            saveSetDetails(getContext(), position, set.getRecordId() == null ? "" : set.getRecordId(), set.getRecordDate() == null ? "" : set.getRecordDate(),
                    String.valueOf(position + 1), "", "", "", "", row.timeEdit.getText().toString(), timeUnitName, timeUnitValue,
                    "", "", "", row.exerciseNameEdit.getText().toString(), "", "", "", "", "", "", "", "");
        }
    }

    @Override
    public void timeDistanceSetClicked(int position, RecyclerView.ViewHolder holder) {
        DistanceTimeViewHolder row = (DistanceTimeViewHolder) holder;
        // Type 6 and type 2 are validated here in the sheet; this type's checks are in
        // TimedSetLogListener.
        new TimedSetLogListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void repsLogClicked(int position, RecyclerView.ViewHolder holder) {
        RepsLogViewHolder row = (RepsLogViewHolder) holder;
        new RepsSaveListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void timedRepsSetLogClicked(int position, RecyclerView.ViewHolder holder) {
        TimeRepsLogViewHolder row = (TimeRepsLogViewHolder) holder;
        new LogTimedSetClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void saveRepsSetClicked(int position, RecyclerView.ViewHolder holder) {
        SetRowViewHolder2 row = (SetRowViewHolder2) holder;
        new SaveRepsSetClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void timeOnlyPaceLoggedClicked(int position, RecyclerView.ViewHolder holder) {
        TimeSpinnerViewHolder row = (TimeSpinnerViewHolder) holder;
        new TimeSetSaveClickListener(setsAdapter, row).onClick(row.logButton);
    }

    /** Type 2: time and distance, in the units picked on the sheet. */
    @Override
    public void timedDistanceCardioLogClicked(int position, RecyclerView.ViewHolder holder) {
        TimeDistanceViewHolder row = (TimeDistanceViewHolder) holder;
        ExerciseSet set = exerciseSets.get(position);
        // Both fields reject "" and exactly "0", and time is checked first. For example, empty
        // time with distance 5 shows only the time toast.
        if (row.timeField.getText().toString().equals("") || row.timeField.getText().toString().equals("0")) {
            UiHelper.showCustomToast(getContext(), "Enter valid time", 0, getResources().getColor(R.color.closeColor));
        } else if (row.distanceField.getText().toString().equals("") || row.distanceField.getText().toString().equals("0")) {
            UiHelper.showCustomToast(getContext(), "Enter valid distance", 0, getResources().getColor(R.color.closeColor));
        } else {
            // The time slots are filled as in exerciseTimeLogClicked. The distance text and
            // distanceUnitName fill setDistance and setDistanceUnit, and distanceUnitValue lands
            // in the setNote slot.
            saveSetDetails(getContext(), position, set.getRecordId() == null ? "" : set.getRecordId(), set.getRecordDate() == null ? "" : set.getRecordDate(),
                    String.valueOf(position + 1), "", "", "", "", row.timeField.getText().toString(), timeUnitName, timeUnitValue,
                    row.distanceField.getText().toString(), distanceUnitName, distanceUnitValue, "", "", "", "", "", "", "", "", "");
        }
    }

    /** Type 13 rows are DistancePaceViewHolders, type 12 rows DurationSetRowViewHolders. */
    @Override
    public void paceLogClicked(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof DistancePaceViewHolder) {
            // Any holder that is not a DistancePaceViewHolder is cast to DurationSetRowViewHolder,
            // so a third row type would throw ClassCastException here.
            new TimeLogClickListener(setsAdapter, (DistancePaceViewHolder) holder).onClick(((DistancePaceViewHolder) holder).logButton);
        } else {
            new LogDistanceSetClickListener(setsAdapter, (DurationSetRowViewHolder) holder).onClick(((DurationSetRowViewHolder) holder).logButton);
        }
    }

    @Override
    public void distanceLogClicked(int position, RecyclerView.ViewHolder holder) {
        DistanceViewHolder row = (DistanceViewHolder) holder;
        // distanceLogClicked and distanceSetLogClicked both take a DistanceViewHolder but run
        // different save listeners.
        new SaveDistanceSetClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void timeSpeedSetLogClicked(int position, RecyclerView.ViewHolder holder) {
        TimeWeightViewHolder row = (TimeWeightViewHolder) holder;
        new SpeedSetSaveClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void onlyDistanceLoggedClicked(int position, RecyclerView.ViewHolder holder) {
        RepsViewHolder row = (RepsViewHolder) holder;
        // Only-distance rows are RepsViewHolders; a different holder makes the cast throw.
        new DistanceSaveListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void timeDistSpeedLogClicked(int position, RecyclerView.ViewHolder holder) {
        DistanceSetViewHolder row = (DistanceSetViewHolder) holder;
        new TimeSetSaveListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void distSpeedLogClicked(int position, RecyclerView.ViewHolder holder) {
        DistanceSetRowViewHolder row = (DistanceSetRowViewHolder) holder;
        new DistanceLogClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void logTimeSpeedsClicked(int position, RecyclerView.ViewHolder holder) {
        SpeedSetViewHolder row = (SpeedSetViewHolder) holder;
        new SpeedDistanceSaveListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void logPositionedSpeedClick(int position, RecyclerView.ViewHolder holder) {
        HintDistancePaceViewHolder row = (HintDistancePaceViewHolder) holder;
        new LogButtonClickListener(setsAdapter, row).onClick(row.logButton);
    }

    @Override
    public void distanceSetLogClicked(int position, RecyclerView.ViewHolder holder) {
        DistanceViewHolder row = (DistanceViewHolder) holder;
        new DistanceSetLogListener(setsAdapter, row).onClick(row.logButton);
    }

    /** Asks first; a confirmed delete of a logged set goes to deleteSet. */
    @Override
    public void deleteSetClicked(int position) {
        // position must index exerciseSets. The set and its position go to the dialog listener,
        // which wraps a delete listener for the current adapter.
        UiHelper.showConfirmDialog(getContext(), "Are you sure?", "Delete Set", "Yes", "No",
                new DeleteRecordLogDialogListener(new DeleteSetClickListener(setsAdapter), exerciseSets.get(position), position));
    }

}
