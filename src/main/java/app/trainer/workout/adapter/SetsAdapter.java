/*
 * Shows a list of ExerciseSet rows in a RecyclerView. A single string, setType, picks one row
 * layout and one binder that every row in the list shares. getItemViewType turns setType into a
 * number, onCreateViewHolder inflates the layout and holder class for that number, and
 * onBindViewHolder sends each row to the bind method for it. Each bind method fills the row's
 * fields from its set, tints the log button green or gray, shows or hides the delete control, and
 * attaches watchers and listeners. Those watchers and listeners pass every edit, spinner change
 * and tap to the RecordActionHandler. The adapter never stores typed values; the listener gets the
 * current text with the row's holder, and each tap carries the row index that was saved in the
 * button's tag at bind time.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.workout.record.RecordActionHandler;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public and are read when a row's type is looked up or a row is bound, not copied
 * into rows. A caller that changes setType, a unit list or a default sees the change only in rows
 * bound afterwards. A new setType also only reaches rows that RecyclerView asks for again.
 */
public class SetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String distanceUnitDefault;
    /**
     * Entries for the speed spinner of types 14 and 18. A set's stored speed, trimmed, picks the
     * entry equal to it through indexOf, so when an entry repeats, the first copy wins.
     */
    public ArrayList<String> speedValues;
    /**
     * Compared, ignoring case, with each set's speed in types 9, 10 and 11. A non-null speed that
     * differs turns the log button gray. If defaultSpeed is null, String.equalsIgnoreCase(null) is
     * false, so every non-null speed grays the button.
     */
    public String defaultSpeed;
    /**
     * Replaced by a new ArrayAdapter on every type 1 bind, so it always holds the adapter of the
     * row that was bound last, not one per row.
     */
    public ArrayAdapter<String> weightAdapter;
    /**
     * Used to inflate every row layout, build the spinner adapters and resolve the green and gray
     * tint colors.
     */
    public Context context;
    /**
     * The same list object the constructor received. getItemCount and onBindViewHolder read it at
     * each call, so a change to it must come with the matching notify call. Otherwise a bind can
     * ask for an index past its end; that exception is caught and logged in onBindViewHolder.
     */
    public List<ExerciseSet> sets;
    /**
     * Entries for the weight spinner of type 1. Selection looks up the set's trimmed unit in this
     * list, so an entry must match the stored text exactly, including case.
     */
    public ArrayList<String> weightUnits;
    /**
     * Decides the row kind for the whole list. Each getItemViewType call reads it again, and see
     * that method for how strings map to numbers.
     */
    public String setType;
    public ArrayList<String> distanceUnits;
    /**
     * Entries for the time unit spinner of type 4. They are matched against the set's trimmed time
     * unit just as weightUnits is for type 1.
     */
    public ArrayList<String> timeUnits;
    public ArrayList<String> speedUnits;
    /**
     * timeUnit is compared, ignoring case, with the set's time unit in types 2, 6 and 7.
     * distanceUnit is compared with the set's distance unit in type 2. A mismatch with a non-null
     * stored unit grays the log button.
     */
    public String distanceUnit, weightUnit, timeUnit;
    /**
     * Rebuilt on every type 4 bind over timeUnits, so it holds only the adapter made for the row
     * bound last.
     */
    public ArrayAdapter<String> timeUnitAdapter;
    /**
     * Shared by the type 14 and type 18 binders. Each bind replaces it with a new adapter over
     * speedValues.
     */
    public ArrayAdapter<String> speedAdapter;
    /**
     * Every watcher, spinner listener and click handler calls this with no null check. Those calls
     * run later on user input, outside the try blocks of the bind methods, so an exception thrown
     * there is not caught by this adapter.
     */
    public RecordActionHandler listener;

    /**
     * Keeps the list arguments as the same objects it was given, so later edits to those lists
     * reach rows bound afterwards. distanceUnitDefault and distanceUnit are neighbouring String
     * parameters, as are the three unit strings before them, so callers must keep this exact order
     * because the compiler cannot catch a swap.
     */
    public SetsAdapter(Context context, List<ExerciseSet> sets, ArrayList<String> weightUnits,
                       ArrayList<String> distanceUnits, ArrayList<String> timeUnits,
                       ArrayList<String> speedUnits, String setType, String speedUnit, String timeUnit,
                       String distanceUnitDefault,String distanceUnit,String weightUnit,
                       RecordActionHandler listener, ArrayList<String> speedValues,
                       String defaultSpeed
    ) {
        this.context = context;
        this.sets = sets;
        this.weightUnits = weightUnits;
        this.distanceUnits = distanceUnits;
        this.timeUnits = timeUnits;
        this.speedUnits = speedUnits;
        this.setType = setType;
        this.distanceUnit = distanceUnit;
        this.weightUnit = weightUnit;
        this.timeUnit = timeUnit;
        this.distanceUnitDefault = distanceUnitDefault;
        this.listener = listener;
        this.speedValues = speedValues;
        this.defaultSpeed = defaultSpeed;
    }

    /**
     * Returns the same number for every position, so all rows in one adapter share a layout. The
     * strings "1" to "7" and "9" to "19" map to the number they spell. Null, "8", an empty string,
     * and padded text such as " 2" all reach the final return and give 1, because nothing is
     * trimmed. Digits have no case, so equalsIgnoreCase acts as an exact match here.
     */
    @Override
    public int getItemViewType(int position) {
        if (setType == null || setType.equalsIgnoreCase("1")) {
            return 1;
        }else if (setType.equalsIgnoreCase("2")) {
            return 2;
        }
        else if (setType.equalsIgnoreCase("3")) {
            return 3;
        }
        else if (setType.equalsIgnoreCase("4")) {
            return 4;
        }
        else if (setType.equalsIgnoreCase("5")) {
            return 5;
        }
        else if (setType.equalsIgnoreCase("6")) {
            return 6;
        }
        else if (setType.equalsIgnoreCase("7")) {
            return 7;
        }
        else if (setType.equalsIgnoreCase("9")) {
            return 9;
        }
        else if (setType.equalsIgnoreCase("10")) {
            return 10;
        }
        else if (setType.equalsIgnoreCase("11")) {
            return 11;
        }
        else if (setType.equalsIgnoreCase("12")) {
            return 12;
        }
        else if (setType.equalsIgnoreCase("13")) {
            return 13;
        }
        else if (setType.equalsIgnoreCase("14")) {
            return 14;
        }
        else if (setType.equalsIgnoreCase("15")) {
            return 15;
        }
        else if (setType.equalsIgnoreCase("16")) {
            return 16;
        }
        else if (setType.equalsIgnoreCase("17")) {
            return 17;
        }
        else if (setType.equalsIgnoreCase("18")) {
            return 18;
        }else if (setType.equalsIgnoreCase("19")) {
            return 19;
        }

        // Fallback for every string not matched above, including "8", which has no branch of its
        // own.
        return 1;
    }

    /**
     * Several numbers reuse one layout with different holder classes. The time_distance layout
     * serves 2, 15, 16 and 17. The only_time layout serves 4, 14 and 18. The
     * distance_distance_speed layout serves 9 and 10, and the distance_time_pace layout serves 11,
     * 12 and 13. Types 15 and 17 even build the same holder class and differ only in the bind
     * method that fills it. onBindViewHolder switches on the holder's own view type, so a holder
     * is only ever filled by the binder for the number it was created for.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Check the view type and return the appropriate ViewHolder
        if (viewType == 1) {
            // Passing parent with attachToRoot false lets the row's layout parameters resolve
            // against the list without adding the row to it, since RecyclerView attaches the view
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, parent, false);
            return new SetRowViewHolder(view);
        } else  if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, parent, false);
            // Type 2 is filled by bindTimeDistance, which reads the holder's time and distance
            // fields.
            return new TimeDistanceViewHolder(view);
        }
        else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.only_reps_set_def_type_raw, parent, false);
            // Type 3 is filled by bindRepsOnly, which numbers the row and shows only a reps field.
            return new SetRowViewHolder2(view);

        }else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);
            // Type 4 is filled by bindTimePaceSpinner, which adds a time unit spinner over
            // timeUnits.
            return new TimeSpinnerViewHolder(view);

        }else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_set_def_type_raw, parent, false);
            // Type 5 is filled by bindExerciseReps, which takes an exercise name and reps.
            return new RepsLogViewHolder(view);
        }else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.exercisename_time_set_def_type_raw, parent, false);
            // Type 6 is filled by bindExerciseTime, which takes an exercise name and a time.
            return new ExerciseTimeViewHolder(view);
        }else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_time_set_def_type_raw, parent, false);
            // Type 7 is filled by bindExerciseRepsTime, which takes an exercise name, reps and a
            // time.
            return new TimeRepsLogViewHolder(view);
        }else if (viewType == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, parent, false);
            // Type 9 is filled by bindDistanceSpeed, which reads distanceEdit, secondDistanceEdit
            // and setsEdit from this layout.
            return new DistanceSetRowViewHolder(view);
        }else if (viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, parent, false);
            // Same layout as type 9 but a different holder class; bindDistanceTimeSpeed reads
            // distanceText, secDistanceText and setsText from it.
            return new DistanceSetViewHolder(view);
        }
        else if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);
            // Types 11, 12 and 13 share this layout. Each builds its own holder class, and
            // bindDistanceTimeSet, bindDistanceTimePace and bindTimeDistancePace fill them in that
            // order.
            return new DistanceTimeViewHolder(view);
        }
        else if (viewType == 12) {
            View view = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);
            return new DurationSetRowViewHolder(view);
        }
        else if (viewType == 13) {
            View view = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);
            return new DistancePaceViewHolder(view);
        }
        else if (viewType == 14) {
            View view = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);
            // Type 14 reuses the only_time layout with a holder whose speedSpinner is filled from
            // speedValues by bindTimeSpeedSpinner.
            return new SpeedSetViewHolder(view);
        }
        else if (viewType == 15) {
            View view = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, parent, false);
            // Type 15 is filled by bindTimeDistanceHints, which puts distance in distanceField and
            // time in timeField.
            return new DistanceViewHolder(view);
        }
        else if (viewType == 16) {
            View view = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, parent, false);
            // Type 16 is filled by bindHintsDistancePace, which shows distance and pace.
            return new HintDistancePaceViewHolder(view);

        }
        else if (viewType == 17) {
            View view = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, parent, false);
            // Same holder class and layout as type 15, but filled by bindTimeDistanceHintPace,
            // which puts time in timeField and pace in distanceField.
            return new DistanceViewHolder(view);

        }
        else if (viewType == 18) {
            View view = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);
            // Type 18 is filled by bindTimeSpeedOnly, which gives this holder's timeSpinner the
            // speed list.
            return new TimeWeightViewHolder(view);

        }
        else if (viewType == 19) {
            View view = LayoutInflater.from(context).inflate(R.layout.only_distance_set_def_type_raw, parent, false);
            // Type 19 is filled by bindDistanceOnly, which shows the set's distance in the
            // holder's repsEdit field.
            return new RepsViewHolder(view);

        } else {
            // Every number getItemViewType can return has its own branch above, so this branch
            // only serves numbers from elsewhere and builds a type 1 row for them.
            View view = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, parent, false);
            return new SetRowViewHolder(view);
        }
    }

    /** Adds watcher to field in place of the watcher an earlier bind put there, kept in the field's tag. */
    private static void watch(TextView field, TextWatcher watcher) {
        // Without this removal, each rebind of a recycled row would add one more watcher. A single
        // keystroke would then reach the listener once for every earlier bind, each time with this
        // same holder.
        if (field.getTag() instanceof TextWatcher) field.removeTextChangedListener((TextWatcher) field.getTag());
        // The field's tag is reserved for its watcher. Storing it before adding lets the next bind
        // remove exactly this one; any other setTag on these fields would lose the old watcher,
        // and it would stay attached.
        field.setTag(watcher);
        field.addTextChangedListener(watcher);
    }

    /**
     * Fills a weight-and-reps row (type 1): a row number, a weight field with a unit spinner, a
     * reps field, a log button and a delete button. The log button ends green only when the set
     * has a non-empty record id; otherwise it is gray and the delete button is hidden. Unit
     * changes and both text fields report to the listener with the holder, while log and delete
     * taps send the row index kept in their tags.
     */
    public final void bindWeightRepsSet(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            // If the holder is not of this class, the cast throws, the catch below logs the
            // message, and the row stays as it was.
            SetRowViewHolder param1SetRowViewHolder = (SetRowViewHolder)holder;
            UiHelper.showViews(((SetRowViewHolder)holder).setNumberText);
            // Row numbers start at one, so position 0 shows "1" and position 4 shows "5".
            param1SetRowViewHolder.setNumberText.setText(String.valueOf(position + 1));

            // A fresh adapter is built over weightUnits on every bind and also stored in the
            // weightAdapter field.
            weightAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, weightUnits);
            param1SetRowViewHolder.weightSpinner.setAdapter(weightAdapter);
            // Clearing first keeps a recycled row from showing the previous set's weight. A row
            // last bound with "20" and now bound to a set whose weight is null or "" ends up
            // empty.
            param1SetRowViewHolder.weightEdit.setText("");
            if (set.getWeight() != null && !set.getWeight().equalsIgnoreCase("")){
                param1SetRowViewHolder.weightEdit.setText(set.getWeight());
            }
            // Example: with weightUnits ["a", "b"] and a stored unit " b ", trim gives "b",
            // contains is true, and indexOf selects entry 1. An unlisted unit such as "B" fails
            // contains, because the list match keeps case.
            if (set.getWeightUnit() != null && !set.getWeightUnit().equalsIgnoreCase("") && weightUnits.contains(set.getWeightUnit().trim())){
                int position1 = weightUnits.indexOf(set.getWeightUnit().trim());
                param1SetRowViewHolder.weightSpinner.setSelection(position1);
            }
            // Cleared for the same reason as the weight field, so an empty reps value never
            // inherits text from the row this view showed before.
            param1SetRowViewHolder.repsEdit.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")){
                param1SetRowViewHolder.repsEdit.setText(set.getReps());
            }


            // Green is applied first and replaced by gray in the else branch, so the final tint
            // depends only on whether the record id is non-empty. Type 1 has no unit check that
            // could gray it further.
            param1SetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // A null record id and an empty one are treated alike, as an unlogged set.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1SetRowViewHolder.deleteButton);
            } else {
                // For a set without a record id whose stored unit is missing or not listed, the
                // next line moves the spinner to index 1. A listed stored unit keeps its selection.
                param1SetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                if (set.getWeightUnit() == null || !weightUnits.contains(set.getWeightUnit().trim()))
                    ((SetRowViewHolder)holder).weightSpinner.setSelection(1);
                UiHelper.hideViews(param1SetRowViewHolder.deleteButton);
            }


             // The listener receives the ExerciseSet object captured by this bind together with
             // the holder, not the selected index. It has to read the spinner through the holder
             // to learn the new unit.
             param1SetRowViewHolder.weightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)  {

                    listener.weightUnitChanged(set,holder);
                }

                public void onNothingSelected(AdapterView<?> param2AdapterView) {}
            });

             // Watchers are attached after the fields are filled, so the fill above does not reach
             // the watchers added in this call; watch() replaces the one an earlier bind attached,
             // so each field keeps one. Each callback gets the full current text on every change,
             // together with the holder rather than the position, so the listener has to find the
             // row from the holder.
             watch(param1SetRowViewHolder.weightEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                 public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                 public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {

                     // Weight edits go to weightUpdated, and reps edits below go to
                     // weightSetupdated; the two fields report through different listener methods.
                     listener.weightUpdated(param2CharSequence,holder);
                    }
             });

             watch(param1SetRowViewHolder.repsEdit, new TextWatcher() {
                 public void afterTextChanged(Editable param2Editable) {
                 }

                 public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                 }

                 public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                     listener.weightSetupdated(param2CharSequence,holder);
                 }
             });


             // The tag holds the index from this bind and is read back with Integer.parseInt on
             // each tap. It matches the set's place in the list only while the list has not
             // shifted since this row was last bound.
             param1SetRowViewHolder.logButton.setTag(Integer.valueOf(position));
             param1SetRowViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View param2View) {
                     // The log tap passes both the stored index and the holder, so the listener
                     // can read the row's current field values.
                     listener.weightLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                 }
             });

             param1SetRowViewHolder.deleteButton.setTag(Integer.valueOf(position));
             param1SetRowViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View param2View) {
                     // Delete passes only the stored index, with no holder. Every row type reports
                     // it through the same deleteSetClicked method.
                     listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                 }
             });
        }catch (Exception e){
            // Any exception in the bind, including a failed cast or a spinner call, is logged by
            // its localized message. The row keeps whatever had been set before the failure.
            Logger.logError(e.getLocalizedMessage());
        }
    }



    /**
     * Fills a type 6 row with an exercise name and a time. The log button is green only when the
     * set has a record id and its time unit matches timeUnit, ignoring case; otherwise it is gray.
     * Name and time edits report to separate listener methods with the holder, and log and delete
     * taps send the stored row index.
     */
    public final void bindExerciseTime(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            ExerciseTimeViewHolder param1ExerciseTimeViewHolder = (ExerciseTimeViewHolder)holder;
            // Cleared before filling, so a set with no name does not keep the name of the set this
            // recycled row showed earlier.
            param1ExerciseTimeViewHolder.exerciseNameEdit.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")){
                param1ExerciseTimeViewHolder.exerciseNameEdit.setText(set.getExerciseName());
            }
            param1ExerciseTimeViewHolder.timeEdit.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1ExerciseTimeViewHolder.timeEdit.setText(set.getTime());
            }

            // The tint is decided in three steps. It starts green, turns gray when there is no
            // record id, then turns gray again on a unit mismatch below. A later step can only
            // darken the button, never turn it back to green.
            param1ExerciseTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // With a record id the delete button is shown; without one it is hidden, so an
            // unlogged set offers no delete.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1ExerciseTimeViewHolder.deleteButton);
            } else {
                param1ExerciseTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1ExerciseTimeViewHolder.deleteButton);
            }
            // A null stored unit skips this check and leaves the tint alone. Example: record id
            // present, timeUnit "X", stored unit "x" stays green; stored unit "Y" turns gray while
            // the delete button stays shown. If timeUnit itself is null, every non-null stored
            // unit grays the button.
            if (set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase(timeUnit)){
                param1ExerciseTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }
            // The name watcher reports to nameChangedForTimeSet and the time watcher to
            // timeUpdatedForTimeSet. Both send the full current text with the holder on every
            // change.
            watch(param1ExerciseTimeViewHolder.exerciseNameEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.nameChangedForTimeSet(param2CharSequence,holder);
                    }
            });
            watch(param1ExerciseTimeViewHolder.timeEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.timeUpdatedForTimeSet(param2CharSequence,holder);
                }
            });
            // The index kept here comes from this bind; a later insert or removal above this row
            // leaves it stale until the row is bound again.
            param1ExerciseTimeViewHolder.logButton.setTag(Integer.valueOf(position));
            param1ExerciseTimeViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.exerciseTimeLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });

            param1ExerciseTimeViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1ExerciseTimeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // A failure anywhere above is logged and the row keeps what was set before it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 11 row with distance, time and reps fields. The log button is green only when
     * the set has a record id and its speed value equals defaultSpeed, ignoring case; a null speed
     * skips the speed check. Each field reports to its own update method on the listener, and the
     * log tap goes to timeDistanceSetClicked.
     */
    public final void bindDistanceTimeSet(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistanceTimeViewHolder param1DistanceTimeViewHolder = (DistanceTimeViewHolder)holder;
            // All three fields are cleared before filling, so empty values in this set never show
            // text left from an earlier set.
            param1DistanceTimeViewHolder.distanceField.setText("");
            if (set.getDistance()!= null && !set.getDistance().equalsIgnoreCase("")){
                param1DistanceTimeViewHolder.distanceField.setText(set.getDistance());
            }
            param1DistanceTimeViewHolder.timeField.setText("");
            if (set.getTime()!= null && !set.getTime().equalsIgnoreCase("")){
                param1DistanceTimeViewHolder.timeField.setText(set.getTime());
            }
            param1DistanceTimeViewHolder.repsField.setText("");
            if (set.getReps()!= null && !set.getReps().equalsIgnoreCase("")){
                param1DistanceTimeViewHolder.repsField.setText(set.getReps());
            }

            param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                // The delete button is shown and its image is set back to log_delete_icon on each
                // bind with a record id.
                UiHelper.showViews(((DistanceTimeViewHolder)holder).deleteButton);
                ((DistanceTimeViewHolder)holder).deleteButton.setImageResource(R.drawable.log_delete_icon);
            } else {
                param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(((DistanceTimeViewHolder)holder).deleteButton);
            }
            // This check runs after the record-id branch, so it can only turn a green button gray.
            // Example: record id present, defaultSpeed "s1", and the set's speed "s2" gives a gray
            // log button with the delete button still shown.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase(defaultSpeed)){
                param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }
             // Distance, time and reps edits go to updateDistanceTimeSetDistance,
             // updateDistanceTimeSetTime and updateDistanceTimeSetReps, each with the holder.
             watch(param1DistanceTimeViewHolder.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateDistanceTimeSetDistance(param2CharSequence,holder);
                    }
            });
             watch(param1DistanceTimeViewHolder.timeField, new TextWatcher() {
                 public void afterTextChanged(Editable param2Editable) {}

                 public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                 public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                     listener.updateDistanceTimeSetTime(param2CharSequence,holder);
                    }
             });
            watch(param1DistanceTimeViewHolder.repsField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateDistanceTimeSetReps(param2CharSequence,holder);

                    }
            });
            // The log index is read back from this tag on tap; it reflects the position at this
            // bind only.
            param1DistanceTimeViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistanceTimeViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.timeDistanceSetClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1DistanceTimeViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DistanceTimeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure in this bind and leaves the row partly filled.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 5 row with an exercise name and reps, with the delete control named
     * logDeleteButton. The log button is green only when the set has a non-empty record id. Text
     * edits go to nameChangedForReps and onRepsTextChanged with the holder, and taps send the
     * stored index.
     */
    public final void bindExerciseReps(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            RepsLogViewHolder param1RepsViewHolder = (RepsLogViewHolder)holder;
            // Both inputs are cleared before filling, so a set with missing values shows empty
            // fields rather than recycled text.
            param1RepsViewHolder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")){
                param1RepsViewHolder.exerciseNameInput.setText(set.getExerciseName());
            }
            param1RepsViewHolder.repsInput.setText("");
            if (set.getReps()!=null && !set.getReps().equalsIgnoreCase("")){
                param1RepsViewHolder.repsInput.setText(set.getReps());
            }
            // No unit or speed check follows here, so the tint depends only on the record id.
            param1RepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1RepsViewHolder.logDeleteButton);
            } else {
                param1RepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1RepsViewHolder.logDeleteButton);
            }
            // These watchers report the name and the reps with the holder; the listener must use
            // the holder to find which set changed.
            watch(param1RepsViewHolder.exerciseNameInput, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {

                        listener.nameChangedForReps(param2CharSequence,holder);
                    }
            });
            watch(param1RepsViewHolder.repsInput, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.onRepsTextChanged(param2CharSequence,holder);
                }
            });
            // The index is taken from this bind and parsed back from the tag on tap.
            param1RepsViewHolder.logButton.setTag(Integer.valueOf(position));
            param1RepsViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {

                    listener.repsLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1RepsViewHolder.logDeleteButton.setTag(Integer.valueOf(position));
            param1RepsViewHolder.logDeleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and stops binding the rest of the row.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 7 row with an exercise name, reps and a time. The log button is green only when
     * the set has a record id and its time unit equals timeUnit, ignoring case. Each of the three
     * inputs reports through its own listener method, and the log tap goes to
     * timedRepsSetLogClicked.
     */
    public final void bindExerciseRepsTime(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            TimeRepsLogViewHolder param1TimeRepsViewHolder = (TimeRepsLogViewHolder)holder;
            // All three inputs are reset to empty first, so recycled rows never keep values the
            // current set lacks.
            param1TimeRepsViewHolder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")){
                param1TimeRepsViewHolder.exerciseNameInput.setText(set.getExerciseName());
            }
            param1TimeRepsViewHolder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")){
                param1TimeRepsViewHolder.repsInput.setText(set.getReps());
            }
            param1TimeRepsViewHolder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1TimeRepsViewHolder.timeInput.setText(set.getTime());
            }
            // Starts green, is grayed when there is no record id, and is grayed again below on a
            // time unit mismatch.
            param1TimeRepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1TimeRepsViewHolder.logDeleteButton);
            } else {
                param1TimeRepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1TimeRepsViewHolder.logDeleteButton);
            }
            // A null stored time unit skips this check. A stored unit that differs from timeUnit
            // in more than case grays the button even for a logged set.
            if (set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase(timeUnit)){
                param1TimeRepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }
            // Name, reps and time edits go to nameChangedForTimeRepsSet, repsUpdatedForTimeRepsSet
            // and timeUpdatedForReps respectively.
            watch(param1TimeRepsViewHolder.exerciseNameInput, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                        listener.nameChangedForTimeRepsSet(param2CharSequence,holder);
                    }
            });
            watch(param1TimeRepsViewHolder.repsInput, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                        listener.repsUpdatedForTimeRepsSet(param2CharSequence,holder);
                    }
            });
            watch(param1TimeRepsViewHolder.timeInput, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                            listener.timeUpdatedForReps(param2CharSequence,holder);
                        }
            });
            // Holds this bind's index for the log tap; the delete tag below holds the same value.
            param1TimeRepsViewHolder.logButton.setTag(Integer.valueOf(position));
            param1TimeRepsViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.timedRepsSetLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1TimeRepsViewHolder.logDeleteButton.setTag(Integer.valueOf(position));
            param1TimeRepsViewHolder.logDeleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Any exception is logged and the row keeps what had been set before it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 3 row with a row number and a reps field. The log button is green only when the
     * set has a record id. Reps edits go to updateRepsSet, and the log tap goes to
     * saveRepsSetClicked with the holder.
     */
    public final void bindRepsOnly(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            SetRowViewHolder2 param1SetRowViewHolder2 = (SetRowViewHolder2)holder;
            // Position 0 shows "1", so the number shown is always one more than the list index.
            param1SetRowViewHolder2.setNoText.setText(String.valueOf(position + 1));
            // Cleared before the unbraced if below, which fills the field only for non-empty reps.
            param1SetRowViewHolder2.repsEdit.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase(""))
                param1SetRowViewHolder2.repsEdit.setText(set.getReps());
            // This type has no unit or speed check, so only the record id decides the final tint.
            param1SetRowViewHolder2.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1SetRowViewHolder2.deleteButton);
            } else {
                param1SetRowViewHolder2.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1SetRowViewHolder2.deleteButton);
            }
            // The watcher sends the full reps text with the holder on every change.
            watch(param1SetRowViewHolder2.repsEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateRepsSet(param2CharSequence,holder);
                    }
            });
            // The index stored here comes from this bind and is read back with Integer.parseInt
            // when tapped.
            param1SetRowViewHolder2.logButton.setTag(Integer.valueOf(position));
            param1SetRowViewHolder2.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.saveRepsSetClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1SetRowViewHolder2.deleteButton.setTag(Integer.valueOf(position));
            param1SetRowViewHolder2.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and stops binding the rest of this row.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 4 row with a time field and a time unit spinner over timeUnits. The log button
     * is green only when the set has a record id. Spinner changes go to timeUnitSelected with the
     * set and holder, time edits go to updateCardioTimeWithPace, and the log tap goes to
     * timeOnlyPaceLoggedClicked.
     */
    public final void bindTimePaceSpinner(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            TimeSpinnerViewHolder param1TimeViewHolder = (TimeSpinnerViewHolder)holder;
            // A new adapter is built over timeUnits on every bind and kept in timeUnitAdapter.
            timeUnitAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, timeUnits);
            param1TimeViewHolder.timeSpinner.setAdapter(timeUnitAdapter);

            // Cleared before filling, so a set with no time shows an empty field.
            param1TimeViewHolder.timeField.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1TimeViewHolder.timeField.setText(set.getTime());
            }
            // The stored time unit is trimmed before the lookup. A stored " u " matches an entry
            // "u" at whatever index indexOf finds.
            if (set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("") && timeUnits.contains(set.getTimeUnit().trim())){
                int position1 = timeUnits.indexOf(set.getTimeUnit().trim());
                param1TimeViewHolder.timeSpinner.setSelection(position1);
            }
            // The tint depends only on the record id here; the spinner selection plays no part in
            // it.
            param1TimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1TimeViewHolder.deleteButton);
            } else {
                // For a set without a record id whose stored time unit is missing or not listed,
                // the next line selects index 1. A listed stored unit keeps its selection.
                param1TimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                if (set.getTimeUnit() == null || !timeUnits.contains(set.getTimeUnit().trim()))
                    ((TimeSpinnerViewHolder)holder).timeSpinner.setSelection(1);
                UiHelper.hideViews(param1TimeViewHolder.deleteButton);
            }

            // The listener gets the ExerciseSet captured at this bind plus the holder, and must
            // read the selection from the holder's spinner.
            param1TimeViewHolder.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)  {

                    listener.timeUnitSelected(set,holder);
                    }

                public void onNothingSelected(AdapterView<?> param2AdapterView) {}
            });
            // Time edits report the whole current text each time, together with the holder.
            watch(param1TimeViewHolder.timeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioTimeWithPace(param2CharSequence,holder);
                    }
            });
            // The stored index matches the set's list position only until the list shifts without
            // this row being rebound.
            param1TimeViewHolder.logButton.setTag(Integer.valueOf(position));
            param1TimeViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.timeOnlyPaceLoggedClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1TimeViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1TimeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any exception and leaves the row as bound so far.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 2 row with time and distance fields. The log button is green only when the set
     * has a record id, its time unit matches timeUnit and its distance unit matches distanceUnit,
     * both ignoring case. Time edits go to updateDistanceCardioSetTime, distance edits to
     * updateCardioSetDistanceFields, and the log tap to timedDistanceCardioLogClicked.
     */
    public final void bindTimeDistance(RecyclerView.ViewHolder holder, int position, final ExerciseSet set) {
        try {
            TimeDistanceViewHolder param1DistanceTimeViewHolder = (TimeDistanceViewHolder) holder;
            // Both fields are cleared before filling, so a recycled row does not carry over the
            // previous set's values.
            param1DistanceTimeViewHolder.timeField.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                param1DistanceTimeViewHolder.timeField.setText(set.getTime());
            }
            param1DistanceTimeViewHolder.distanceField.setText("");
            if (set.getDistance()!=null && !set.getDistance().equalsIgnoreCase("")){
                param1DistanceTimeViewHolder.distanceField.setText(set.getDistance());
            }

            // Green is the starting tint, and three later checks can each turn it gray; none turns
            // it back.
            param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1DistanceTimeViewHolder.deleteButton);
            } else {
                param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1DistanceTimeViewHolder.deleteButton);
            }

            // A null stored unit skips each unit check. Example: record id present, time unit
            // matching, and distance unit "Y" against distanceUnit "X" gives gray from the second
            // check alone.
            if (set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase(timeUnit)){
                param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }

            if (set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase(distanceUnit)){
                param1DistanceTimeViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }
            // Each field's text goes to the listener with the holder on every change, including
            // deletions.
            watch(param1DistanceTimeViewHolder.timeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateDistanceCardioSetTime(param2CharSequence,holder);
                    }
            });
            watch(param1DistanceTimeViewHolder.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                            listener.updateCardioSetDistanceFields(param2CharSequence,holder);
                        }
            });
            // The log and delete tags both hold this bind's position, parsed back to an int on
            // tap.
            param1DistanceTimeViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistanceTimeViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.timedDistanceCardioLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1DistanceTimeViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DistanceTimeViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));

                    }
            });
        }catch (Exception e){
            // Logs any failure and keeps whatever was set before it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 13 row with three fields. distanceTimeField shows the set's time, paceField
     * shows its pace, and setsField shows its reps. The log button is green only when the set has
     * a record id. The edits go to updateCardioTimeWithPaceDistanceTime, setPaceCardioFields and
     * repsCardioPaceUpdated, the same methods type 12 uses, and the log tap goes to
     * paceLogClicked.
     */
    public final void bindTimeDistancePace(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistancePaceViewHolder param1DistancePaceViewHolder = (DistancePaceViewHolder)holder;

            // This field is filled from the set's time value, not from its distance.
            param1DistancePaceViewHolder.distanceTimeField.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1DistancePaceViewHolder.distanceTimeField.setText(set.getTime());
            }
            param1DistancePaceViewHolder.paceField.setText("");
            // The pace field gets the "00:00" hint and input type 8224 on every bind. Its
            // behaviour therefore comes from this code, not from the layout's own setting.
            param1DistancePaceViewHolder.paceField.setHint("00:00");
            param1DistancePaceViewHolder.paceField.setInputType(8224);

            // An empty or null pace leaves the field blank, so the hint shows.
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")){
                param1DistancePaceViewHolder.paceField.setText(set.getPace());
            }
            param1DistancePaceViewHolder.setsField.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")){
                param1DistancePaceViewHolder.setsField.setText(set.getReps());
            }
            // The tint depends only on the record id; this type has no unit or speed check.
            param1DistancePaceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // With a record id, the delete button is shown and its image is set again to
            // log_delete_icon.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")){
                UiHelper.showViews(param1DistancePaceViewHolder.deleteButton);
                ((DistancePaceViewHolder)holder).deleteButton.setImageResource(R.drawable.log_delete_icon);
            } else {
                param1DistancePaceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1DistancePaceViewHolder.deleteButton);
            }
            // All three watchers pass the holder so the listener can work out which row changed.
            watch(param1DistancePaceViewHolder.distanceTimeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioTimeWithPaceDistanceTime(param2CharSequence,holder);
                }
            });
            watch(param1DistancePaceViewHolder.paceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.setPaceCardioFields(param2CharSequence,holder);
                    }
            });
            watch(param1DistancePaceViewHolder.setsField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.repsCardioPaceUpdated(param2CharSequence,holder);
                    }
            });
            // The log tap passes the index stored at this bind along with the holder.
            param1DistancePaceViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistancePaceViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.paceLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1DistancePaceViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DistancePaceViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and leaves the row partly bound.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 17 row on the holder class that type 15 also uses. timeField shows the set's
     * time, and distanceField shows its pace with a "00:00" hint. timeField edits go to
     * updateCardioSetDistanceTime, distanceField edits go to setPaceCardioSetFields, and the log
     * tap goes to distanceLogClicked. The log button is green only when the set has a record id.
     */
    public final void bindTimeDistanceHintPace(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistanceViewHolder param1DistanceViewHolder = (DistanceViewHolder)holder;

            // The "0.0" hint on distanceField is replaced by "00:00" a few lines below, so only
            // timeField keeps "0.0".
            param1DistanceViewHolder.timeField.setHint("0.0");
            param1DistanceViewHolder.distanceField.setHint("0.0");

            param1DistanceViewHolder.timeField.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1DistanceViewHolder.timeField.setText(set.getTime());
            }
            // distanceField is cleared, then given the pace hint and input type 8224, then filled
            // from getPace rather than getDistance.
            param1DistanceViewHolder.distanceField.setText("");
            param1DistanceViewHolder.distanceField.setHint("00:00");
            param1DistanceViewHolder.distanceField.setInputType(8224);

            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")){
                param1DistanceViewHolder.distanceField.setText(set.getPace());
            }
            // The tint depends only on the record id in this type.
            param1DistanceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")){
                UiHelper.showViews(param1DistanceViewHolder.deleteButton);

            } else {
                param1DistanceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1DistanceViewHolder.deleteButton);
            }
            // Same listener methods as type 16 for its two fields, but here the time field reports
            // through the first one.
            watch(param1DistanceViewHolder.timeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioSetDistanceTime(param2CharSequence,holder);
                }
            });
            watch(param1DistanceViewHolder.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.setPaceCardioSetFields(param2CharSequence,holder);
                    }
            });
            // Holds this bind's index for the log tap; it must be refreshed by a rebind when rows
            // move.
            param1DistanceViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistanceViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.distanceLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                }
            });
            param1DistanceViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DistanceViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));

                    }
            });
        }catch (Exception e){
            // Any exception during the bind is logged and the row keeps what was set before it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 18 row with a time field. The holder's timeSpinner is given the speedValues
     * list, so it holds speeds. The log button is green only when the set has a record id. Spinner
     * changes go to timeSpeedUnitSelected with the set and holder, time edits go to
     * updateTimedCardioTime, and the log tap goes to timeSpeedSetLogClicked.
     */
    public final void bindTimeSpeedOnly(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            TimeWeightViewHolder param1TimeSpdViewHolder = (TimeWeightViewHolder)holder;

            // The hint is set on every bind so the field always shows "0.0" when empty.
            param1TimeSpdViewHolder.timeField.setHint("0.0");
            // Replaces speedAdapter with a new adapter over speedValues; type 14 binds write the
            // same field.
            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            param1TimeSpdViewHolder.timeSpinner.setAdapter(speedAdapter);

            param1TimeSpdViewHolder.timeField.setText("");
            if (set.getTime()!=null && !set.getTime().equalsIgnoreCase("")){
                param1TimeSpdViewHolder.timeField.setText(set.getTime());
            }
            // The stored speed is trimmed and matched exactly against speedValues, so " 5 "
            // selects an entry "5" while "5.0" would not match it.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(set.getSpeedValue().trim())){
                int position1 = speedValues.indexOf(set.getSpeedValue().trim());
                param1TimeSpdViewHolder.timeSpinner.setSelection(position1);
            }
            // The tint depends only on the record id; the speed selection does not affect it in
            // this type.
            param1TimeSpdViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1TimeSpdViewHolder.deleteButton);
            } else {
                // For a set without a record id whose stored speed is missing or not listed, the
                // next line selects index 1. A listed stored speed keeps its selection.
                param1TimeSpdViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                if (set.getSpeedValue() == null || !speedValues.contains(set.getSpeedValue().trim()))
                    ((TimeWeightViewHolder)holder).timeSpinner.setSelection(1);
                UiHelper.hideViews(param1TimeSpdViewHolder.deleteButton);
            }
            // The listener gets the ExerciseSet captured at this bind, and must read the new speed
            // from the holder's spinner.
            param1TimeSpdViewHolder.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)  {
                    listener.timeSpeedUnitSelected(set,holder);
                    }

                public void onNothingSelected(AdapterView<?> param2AdapterView) {}
            });
            // Time edits send the full text with the holder on every change.
            watch(param1TimeSpdViewHolder.timeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateTimedCardioTime(param2CharSequence,holder);

                    }
            });
            // Stores this bind's position for the log tap, parsed back with Integer.parseInt.
            param1TimeSpdViewHolder.logButton.setTag(Integer.valueOf(position));
            param1TimeSpdViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.timeSpeedSetLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1TimeSpdViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1TimeSpdViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure in this bind.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 19 row in which the holder's repsEdit field holds the set's distance. The log
     * button is green only when the set has a record id. Edits go to distanceSetUpdated with the
     * holder, and the log tap goes to onlyDistanceLoggedClicked with the stored index.
     */
    public final void bindDistanceOnly(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            RepsViewHolder param1RepsViewHolder = (RepsViewHolder)holder;

            // Cleared first, then filled from getDistance only when that is non-empty.
            param1RepsViewHolder.repsEdit.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1RepsViewHolder.repsEdit.setText(set.getDistance());
            }

            // No unit check follows, so the record id alone decides the final tint.
            param1RepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1RepsViewHolder.deleteButton);
            } else {
                param1RepsViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1RepsViewHolder.deleteButton);
            }
            // Each edit sends the whole distance text with the holder.
            watch(param1RepsViewHolder.repsEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {

                        listener.distanceSetUpdated(param2CharSequence,holder);
                    }
            });
            // The index from this bind is read back on tap, so it follows the list only while rows
            // have not shifted.
            param1RepsViewHolder.logButton.setTag(Integer.valueOf(position));
            param1RepsViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.onlyDistanceLoggedClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1RepsViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1RepsViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any exception and leaves the row partly bound.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 10 row: distanceText shows the set's time, secDistanceText shows its
     * getSecondayTime value, and setsText shows its reps. The log button is green only when the
     * set has a record id and its speed value equals defaultSpeed, ignoring case. The three edits
     * go to updateSpeedSecondaryDistance, updateTimeSpeedDistance and updateSpeedReps, and the log
     * tap goes to timeDistSpeedLogClicked.
     */
    public final void bindDistanceTimeSpeed(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistanceSetViewHolder param1DistanceSetViewViewHolder = (DistanceSetViewHolder)holder;

            // All three text fields are cleared before filling, so a recycled row shows nothing
            // for values this set lacks.
            param1DistanceSetViewViewHolder.distanceText.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1DistanceSetViewViewHolder.distanceText.setText(set.getTime());
            }
            param1DistanceSetViewViewHolder.secDistanceText.setText("");
            if (set.getSecondayTime() != null && !set.getSecondayTime().equalsIgnoreCase("")){
                param1DistanceSetViewViewHolder.secDistanceText.setText(set.getSecondayTime());
            }
            param1DistanceSetViewViewHolder.setsText.setText("");
            if (set.getReps()!= null && !set.getReps().equalsIgnoreCase("")){
                param1DistanceSetViewViewHolder.setsText.setText(set.getReps());
            }

            // Starts green, is grayed without a record id, and is grayed again below when the
            // speed differs from defaultSpeed.
            param1DistanceSetViewViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // Here neither branch calls showViews or hideViews. Both only swap the image on
            // logDeleteButton, so the button keeps its visibility and its click listener in both
            // cases.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1DistanceSetViewViewHolder.logDeleteButton);
                ((DistanceSetViewHolder) holder).logDeleteButton.setImageResource(R.drawable.log_delete_icon);
            } else {
                param1DistanceSetViewViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                ((DistanceSetViewHolder) holder).logDeleteButton.setImageResource(com.ydl.fitsculpturetrainer.R.color.white);
            }
            // A null speed skips this check. Any non-null speed that differs from defaultSpeed in
            // more than case grays the button.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase(defaultSpeed)){
                param1DistanceSetViewViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }

            // Each watcher passes the full current text and the holder. The first field's edits go
            // to a method named for secondary distance, and the second field's to one named for
            // time and distance.
            watch(param1DistanceSetViewViewHolder.distanceText, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateSpeedSecondaryDistance(param2CharSequence,holder);
                }
            });

            watch(param1DistanceSetViewViewHolder.secDistanceText, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateTimeSpeedDistance(param2CharSequence,holder);
                    }
            });

            watch(param1DistanceSetViewViewHolder.setsText, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateSpeedReps(param2CharSequence,holder);
                }
            });

            // This bind's position is stored for the log and delete taps and read back on each
            // click.
            param1DistanceSetViewViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistanceSetViewViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View)
                {
                    listener.timeDistSpeedLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                }
            });

            param1DistanceSetViewViewHolder.logDeleteButton.setTag(Integer.valueOf(position));
            param1DistanceSetViewViewHolder.logDeleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and stops binding the rest of the row.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 9 row from the set's distance, secondary distance and reps. The log button is
     * green only when the set has a record id and its speed value equals defaultSpeed, ignoring
     * case. Edits go to updateCardioSetDistance, updateCardioSetSecondaryDistance and
     * updateCardioReps, and the log tap goes to distSpeedLogClicked with the holder.
     */
    public final void bindDistanceSpeed(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistanceSetRowViewHolder param1DistanceSetRowViewHolder = (DistanceSetRowViewHolder)holder;
            // Each field is reset to empty before its value is applied, so a set with missing
            // values never shows recycled text.
            param1DistanceSetRowViewHolder.distanceEdit.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1DistanceSetRowViewHolder.distanceEdit.setText(set.getDistance());
            }
            param1DistanceSetRowViewHolder.secondDistanceEdit.setText("");
            if (set.getSecondaryDistance() != null && !set.getSecondaryDistance().equalsIgnoreCase("")){
                param1DistanceSetRowViewHolder.secondDistanceEdit.setText(set.getSecondaryDistance());
            }
            param1DistanceSetRowViewHolder.setsEdit.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")){
                param1DistanceSetRowViewHolder.setsEdit.setText(set.getReps());
            }
            // Green first, then gray when there is no record id, then gray again on a speed
            // mismatch; only the first step can make it green.
            param1DistanceSetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // As in type 10, both branches set the delete button's image and neither hides it, so
            // its visibility and click listener stay as they were.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1DistanceSetRowViewHolder.deleteButton);
                ((DistanceSetRowViewHolder)holder).deleteButton.setImageResource(R.drawable.log_delete_icon);
            } else {
                param1DistanceSetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                ((DistanceSetRowViewHolder) holder).deleteButton.setImageResource(com.ydl.fitsculpturetrainer.R.color.white);
            }

            // Skipped when the speed is null. Example: record id present, defaultSpeed "s1" and
            // the set's speed "S1" stays green, because case is ignored.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase(defaultSpeed)){
                param1DistanceSetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
            }

             // Each watcher sends the whole current text of its field with the holder.
             watch(param1DistanceSetRowViewHolder.distanceEdit, new TextWatcher() {
                 public void afterTextChanged(Editable param2Editable) {}

                 public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                 public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                        listener.updateCardioSetDistance(param2CharSequence,holder);

                    }
             });
            watch(param1DistanceSetRowViewHolder.secondDistanceEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioSetSecondaryDistance(param2CharSequence,holder);
                    }
            });
            watch(param1DistanceSetRowViewHolder.setsEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioReps(param2CharSequence,holder);

                    }
            });

            // The index is taken from this bind and read back from the tag on tap.
            param1DistanceSetRowViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DistanceSetRowViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.distSpeedLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);

                    }
            });

            param1DistanceSetRowViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DistanceSetRowViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and leaves the row partly filled.
            Logger.logError(e.getLocalizedMessage());
        }
    }




    @Override
    public int getItemCount() {
        // Reads the size of the list stored by the constructor at each call, so it always matches
        // that list's current contents.
        return sets.size();
    }

    /**
     * Fills a type 14 row with a distance field and a speed spinner over speedValues. The log
     * button is green only when the set has a record id. Spinner changes go to
     * speedSetSpeedUnitSelected with the set and holder, distance edits go to
     * updateSpeedSetDistance, and the log tap goes to logTimeSpeedsClicked.
     */
    public final void bindTimeSpeedSpinner(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            SpeedSetViewHolder param1TimeSpeedViewHolder = (SpeedSetViewHolder)holder;

            // The "0.0" hint is applied on every bind, so an empty distance always shows it.
            param1TimeSpeedViewHolder.distanceField.setHint("0.0");
            // Replaces speedAdapter with a new adapter over speedValues; type 18 binds write the
            // same field.
            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            param1TimeSpeedViewHolder.speedSpinner.setAdapter(speedAdapter);


            // Cleared before the non-empty check, so a null or empty distance leaves the field
            // blank.
            param1TimeSpeedViewHolder.distanceField.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1TimeSpeedViewHolder.distanceField.setText(set.getDistance());
            }

            // The stored speed is trimmed and must equal a listed entry exactly for the spinner to
            // move here.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(set.getSpeedValue().trim())){
                int position1 = speedValues.indexOf(set.getSpeedValue().trim());
                param1TimeSpeedViewHolder.speedSpinner.setSelection(position1);
            }

            // The tint depends only on the record id; the speed value does not gray the button in
            // this type.
            param1TimeSpeedViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1TimeSpeedViewHolder.deleteButton);
            } else {
                // For a set without a record id whose stored speed is missing or not listed, the
                // following line selects index 1. A listed stored speed keeps its selection.
                param1TimeSpeedViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                if (set.getSpeedValue() == null || !speedValues.contains(set.getSpeedValue().trim()))
                    ((SpeedSetViewHolder)holder).speedSpinner.setSelection(1);
                UiHelper.hideViews(param1TimeSpeedViewHolder.deleteButton);
            }
             // The listener gets the ExerciseSet captured at this bind together with the holder,
             // and must read the selection from the holder's speedSpinner.
             param1TimeSpeedViewHolder.speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                {
                    listener.speedSetSpeedUnitSelected(set,holder);
                }

                public void onNothingSelected(AdapterView<?> param2AdapterView) {}
            });

            // Every change sends the full distance text with the holder.
            watch(param1TimeSpeedViewHolder.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateSpeedSetDistance(param2CharSequence,holder);

                    }
            });
            // Holds this bind's position; it no longer matches the list after an unnotified insert
            // or removal.
            param1TimeSpeedViewHolder.logButton.setTag(Integer.valueOf(position));
            param1TimeSpeedViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.logTimeSpeedsClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });

            param1TimeSpeedViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1TimeSpeedViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));

                    }
            });
        }catch (Exception e){
            // Logs any failure in this bind.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 12 row: distanceTimeEdit shows the set's distance, paceEdit shows its pace, and
     * setsEdit shows its reps. The log button is green only when the set has a record id. Its
     * three watchers and its log tap call the same listener methods as type 13, although type 13
     * puts the set's time where this type puts its distance.
     */
    public final void bindDistanceTimePace(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DurationSetRowViewHolder param1DurationSetRowViewHolder = (DurationSetRowViewHolder)holder;
            param1DurationSetRowViewHolder.distanceTimeEdit.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1DurationSetRowViewHolder.distanceTimeEdit.setText(set.getDistance());
            }
            // The pace field is cleared, given the "00:00" hint, and given input type 8224 on
            // every bind, before its pace value is applied.
            param1DurationSetRowViewHolder.paceEdit.setText("");
            param1DurationSetRowViewHolder.paceEdit.setHint("00:00");
            param1DurationSetRowViewHolder.paceEdit.setInputType(8224);

            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")){
                param1DurationSetRowViewHolder.paceEdit.setText(set.getPace());
            }
            param1DurationSetRowViewHolder.setsEdit.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")){
                param1DurationSetRowViewHolder.setsEdit.setText(set.getReps());
            }
            // No unit or speed check follows, so the tint comes from the record id alone.
            param1DurationSetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            // With a record id, the delete button is shown and its image is reset to
            // log_delete_icon.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1DurationSetRowViewHolder.deleteButton);
                ((DurationSetRowViewHolder)holder).deleteButton.setImageResource(R.drawable.log_delete_icon);
            } else {
                param1DurationSetRowViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1DurationSetRowViewHolder.deleteButton);
            }
            // Each watcher reports the full text with the holder; the listener tells types 12 and
            // 13 apart only through the holder.
            watch(param1DurationSetRowViewHolder.distanceTimeEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioTimeWithPaceDistanceTime(param2CharSequence,holder);
                    }
            });
            watch(param1DurationSetRowViewHolder.paceEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.setPaceCardioFields(param2CharSequence,holder);
                    }
            });
            watch(param1DurationSetRowViewHolder.setsEdit, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.repsCardioPaceUpdated(param2CharSequence,holder);
                    }
            });
            // Both tags hold this bind's position and are parsed back with Integer.parseInt on
            // tap.
            param1DurationSetRowViewHolder.logButton.setTag(Integer.valueOf(position));
            param1DurationSetRowViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.paceLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1DurationSetRowViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1DurationSetRowViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and leaves the row partly bound.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 16 row with distance and pace. The distance field keeps a "0.0" hint, while the
     * pace field ends with "00:00" and input type 8224. The log button is green only when the set
     * has a record id. Distance edits go to updateCardioSetDistanceTime, pace edits go to
     * setPaceCardioSetFields, and the log tap goes to logPositionedSpeedClick.
     */
    public final void bindHintsDistancePace(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            HintDistancePaceViewHolder param1HintDistancePaceViewHolder = (HintDistancePaceViewHolder)holder;
            param1HintDistancePaceViewHolder.distanceField.setHint("0.0");
            // This "0.0" hint lasts only until paceField is given "00:00" a few lines below.
            param1HintDistancePaceViewHolder.paceField.setHint("0.0");

            // Cleared before filling, so a set without a distance shows only the hint.
            param1HintDistancePaceViewHolder.distanceField.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1HintDistancePaceViewHolder.distanceField.setText(set.getDistance());
            }
            param1HintDistancePaceViewHolder.paceField.setText("");
            param1HintDistancePaceViewHolder.paceField.setHint("00:00");
            param1HintDistancePaceViewHolder.paceField.setInputType(8224);

            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")){
                param1HintDistancePaceViewHolder.paceField.setText(set.getPace());
            }
            // The tint depends only on the record id in this type.
            param1HintDistancePaceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(param1HintDistancePaceViewHolder.deleteButton);
                 } else {
                param1HintDistancePaceViewHolder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1HintDistancePaceViewHolder.deleteButton);
            }
            // These two watchers call the same listener methods as types 15 and 17, each sending
            // the full current text with the holder.
            watch(param1HintDistancePaceViewHolder.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioSetDistanceTime(param2CharSequence,holder);
                    }
            });
            watch(param1HintDistancePaceViewHolder.paceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.setPaceCardioSetFields(param2CharSequence,holder);
                    }
            });
            // The index stored here is from this bind and is read back when the log button is
            // tapped.
            param1HintDistancePaceViewHolder.logButton.setTag(Integer.valueOf(position));
            param1HintDistancePaceViewHolder.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                        listener.logPositionedSpeedClick(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1HintDistancePaceViewHolder.deleteButton.setTag(Integer.valueOf(position));
            param1HintDistancePaceViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any exception and keeps what had been set before it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type 15 row on the same holder class as type 17, with distance in distanceField and
     * time in timeField, both hinted "0.0". The log button is green only when the set has a record
     * id. distanceField edits go to updateCardioSetDistanceTime, timeField edits go to
     * setPaceCardioSetFields, and the log tap goes to distanceSetLogClicked.
     */
    public final void bindTimeDistanceHints(RecyclerView.ViewHolder holder, int position, ExerciseSet set) {
        try {
            DistanceViewHolder param1ClientScreen = (DistanceViewHolder)holder;

            // Unlike type 17, neither hint is replaced and no input type is set, so both fields
            // keep the layout's input setting.
            param1ClientScreen.distanceField.setHint("0.0");
            param1ClientScreen.timeField.setHint("0.0");

            // Both fields are cleared before filling, so empty set values never show recycled
            // text.
            param1ClientScreen.distanceField.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")){
                param1ClientScreen.distanceField.setText(set.getDistance());
            }
            param1ClientScreen.timeField.setText("");

            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")){
                param1ClientScreen.timeField.setText(set.getTime());
            }
            // The tint depends only on the record id; this type has no unit check.
            param1ClientScreen.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")){
                UiHelper.showViews(param1ClientScreen.deleteButton);
            } else {
                param1ClientScreen.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(param1ClientScreen.deleteButton);
            }

            // Compared with type 17 on this same holder, the two fields report through the
            // listener methods the other way round.
            watch(param1ClientScreen.distanceField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.updateCardioSetDistanceTime(param2CharSequence,holder);
                    }
            });
            watch(param1ClientScreen.timeField, new TextWatcher() {
                public void afterTextChanged(Editable param2Editable) {}

                public void beforeTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {}

                public void onTextChanged(CharSequence param2CharSequence, int param2Int1, int param2Int2, int param2Int3) {
                    listener.setPaceCardioSetFields(param2CharSequence,holder);
                    }
            });
            // Holds this bind's position for the log tap, parsed back to an int on each click.
            param1ClientScreen.logButton.setTag(Integer.valueOf(position));
            param1ClientScreen.logButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.distanceSetLogClicked(Integer.parseInt(param2View.getTag().toString()),holder);
                    }
            });
            param1ClientScreen.deleteButton.setTag(Integer.valueOf(position));
            param1ClientScreen.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param2View) {
                    listener.deleteSetClicked(Integer.parseInt(param2View.getTag().toString()));
                    }
            });
        }catch (Exception e){
            // Logs any failure and leaves the row partly bound.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends each row to the bind method for its holder's view type. Every number getItemViewType
     * returns has a case here, so there is no default. Any exception, such as an index past the
     * end of sets when the list shrank without a notify call, is logged and the row is left
     * unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The set is read by position on every bind; the bind methods use this object and the
            // same position for their tags and spinner listeners.
            ExerciseSet set = sets.get(position);
            // Switching on the holder's own view type, not on setType, ties each holder to the
            // binder for the layout it was inflated with.
            switch (holder.getItemViewType()){
                case 1:
                    bindWeightRepsSet(holder,position,set);
                    break;
                case 2:
                    bindTimeDistance(holder,position,set);
                    break;
                case 3:
                    bindRepsOnly(holder,position,set);
                    break;
                case 4:
                    bindTimePaceSpinner(holder,position,set);
                    break;
                case 5:
                    bindExerciseReps(holder,position,set);
                    break;
                case 6:
                    bindExerciseTime(holder,position,set);
                    break;
                case 7:
                    bindExerciseRepsTime(holder,position,set);
                    break;
                case 9:
                    bindDistanceSpeed(holder,position,set);
                    break;
                case 10:
                    bindDistanceTimeSpeed(holder,position,set);
                    break;
                case 11:
                    bindDistanceTimeSet(holder,position,set);
                    break;
                case 12:
                    bindDistanceTimePace(holder,position,set);
                    break;
                case 13:
                    bindTimeDistancePace(holder,position,set);
                    break;
                case 14:
                    bindTimeSpeedSpinner(holder,position,set);
                    break;
                case 15:
                    bindTimeDistanceHints(holder,position,set);
                    break;
                case 16:
                    bindHintsDistancePace(holder,position,set);
                    break;
                case 17:
                    bindTimeDistanceHintPace(holder,position,set);
                    break;
                case 18:
                    bindTimeSpeedOnly(holder,position,set);
                    break;
                case 19:
                    bindDistanceOnly(holder,position,set);
                    break;
            }
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

}
