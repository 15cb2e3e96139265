/*
 * Shows an exercise's recorded history as a two-level list: each outer row is a recorded date, and
 * each date holds an inner RecyclerView with the sets logged that day. RecordExerciseAdapter binds
 * the date rows and, for every date that has logs, builds a SetRowAdapter over that date's
 * RecordLogDO list. SetRowAdapter chooses a column layout per set from a set type code, then hands
 * the row to one of the outer class's bind…Row methods. Those methods all write "value unit" when
 * both parts are non-null and non-empty, and "--" otherwise. Whether a date shows its sets is
 * decided on every bind by comparing the public expandedPosition with that row's position.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.RecordDate;
import com.elsaro.trainerapp.model.trainer.workout.RecordLogDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

/**
 * Outer adapter with one row per entry of recordDates. It keeps its constructor arguments for its
 * whole lifetime and passes most of them down to each inner SetRowAdapter it creates while
 * binding.
 */
public class RecordExerciseAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate the date rows and to build each inner adapter and its LinearLayoutManager.
     */
    private Context context;
    /**
     * This field, the two titles and listener are only forwarded into the SetRowAdapter
     * constructor; nothing else in this class reads them.
     */
    private ShowRecordExerciseDO recordExercise;
    private String workoutTitle;
    private String exerciseTitle;
    private ActionCallback listener;
    /**
     * Backs getItemCount and every outer row. The list is read by index on each bind rather than
     * copied, so changes made elsewhere appear the next time a row is bound.
     */
    private ArrayList<RecordDate> recordDates;
    /**
     * Adapter-wide set type code. A log whose own set type is non-empty overrides it for that row
     * only.
     */
    private String setType;
    /**
     * Position of the one date row shown expanded. It is read only in onBindViewHolder, so a
     * change shows only when a row is rebound. The starting value is above every position of any
     * list shorter than that, so all rows start collapsed.
     */
    public int expandedPosition = 99999999;

    /**
     * Stores the references as given, with no checks. A null recordDates fails as soon as
     * getItemCount runs.
     */
    public RecordExerciseAdapter(Context context, ShowRecordExerciseDO recordExercise, String exerciseTitle, String workoutTitle, ActionCallback listener, ArrayList<RecordDate> recordDates, String setType) {
        this.context = context;
        this.recordExercise = recordExercise;
        this.exerciseTitle = exerciseTitle;
        this.workoutTitle = workoutTitle;
        this.listener = listener;
        this.recordDates = recordDates;
        this.setType = setType;
    }

    /**
     * Every date row inflates the same layout that SetRowAdapter inflates for set rows. Each level
     * then shows or hides the parts it needs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.show_record_exercise_list_raw, parent, false);
        return new RecordDateViewHolder(view);
    }

    /**
     * Holders are recycled between dates, so every bind rewrites the inner adapter, the tag, the
     * listener, the chevron and the list visibility instead of relying on what the holder showed
     * before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates RecordDateViewHolder instances.
        final RecordDateViewHolder recordDateViewHolder = (RecordDateViewHolder) holder;
        // An exception anywhere below is logged and ends the bind early. For example, a null log
        // list skips the tag, listener and chevron steps and leaves those views as the recycled
        // holder had them.
        try {
            // Parses a hex color string and applies it as the date strip's background on every
            // bind.
            recordDateViewHolder.dateLayout.setBackgroundColor(Color.parseColor("#ECEEEE"));
            // The recorded date text is shown as-is, with no formatting.
            recordDateViewHolder.dateText.setText(recordDates.get(position).getRecordedDate());
            // Only dates with at least one log get an inner adapter. An empty list takes the else
            // branch.
            if (recordDates.get(position).getRecordLogDOArrayList().size() > 0) {

                // A new inner adapter is built on each bind over this date's own log list, so each
                // date's set rows are numbered from 1.
                SetRowAdapter adapter = new SetRowAdapter(context, recordExercise, exerciseTitle, workoutTitle, listener, recordDates.get(position).getRecordLogDOArrayList(), position, setType);
                // A fresh layout manager is attached each time, alongside the fresh adapter.
                recordDateViewHolder.exerciseList.setLayoutManager(new LinearLayoutManager(context));
                // Tells the inner RecyclerView that adapter content changes do not alter its size.
                recordDateViewHolder.exerciseList.setHasFixedSize(true);
                recordDateViewHolder.exerciseList.setAdapter(adapter);
            } else {
                // Clearing the adapter keeps a recycled holder from still listing the previous
                // date's sets.
                recordDateViewHolder.exerciseList.setAdapter(null);
                UiHelper.hideViews(recordDateViewHolder.exerciseList);
            }
            // The tag carries this row's current position. It is rewritten on every bind because
            // the holder may have shown another date before.
            recordDateViewHolder.dateLayout.setTag(position);
            // A new listener is created on each bind and given both this adapter and the current
            // holder.
            recordDateViewHolder.dateLayout.setOnClickListener(new ToggleSetDetailsClickListener(this, recordDateViewHolder));
            // Example: with expandedPosition 2, row 2 gets the up chevron and its set list is
            // passed to showViews, while every other row gets the down chevron and a hidden list.
            // A date without logs at the expanded position also reaches showViews, with no adapter
            // set.
            if (expandedPosition == position) {
                recordDateViewHolder.statusImage.setImageResource(R.drawable.chevron_up_black);
                UiHelper.showViews(recordDateViewHolder.exerciseList);
            } else {
                recordDateViewHolder.statusImage.setImageResource(R.drawable.chevron_down_black);
                UiHelper.hideViews(recordDateViewHolder.exerciseList);
            }
        } catch (Exception e) {
            // Only the exception's localized message is logged, and that message may be null.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The row count follows recordDates.size(), so the list must not be null.
     */
    @Override
    public int getItemCount() {
        return recordDates.size();
    }

    /**
     * Holds the views of one date row. They are looked up once here so each bind only writes to
     * them.
     */
    public class RecordDateViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout dateLayout;
        public RecyclerView exerciseList;
        TextView dateText;
        ImageView statusImage;

        /**
         * The ids are resolved against the shared row layout: the date strip, the inner list, the
         * date label and the chevron image.
         */
        RecordDateViewHolder(final View itemView) {
            super(itemView);
            dateLayout = itemView.findViewById(R.id.linearDate);
            exerciseList = itemView.findViewById(R.id.recyclerViewExerciseList);
            dateText = itemView.findViewById(R.id.txtRecordDate);
            statusImage = itemView.findViewById(R.id.imgStatus);
        }
    }

    /**
     * Inner adapter with one row per RecordLogDO of a single date. Of its constructor arguments,
     * it keeps only context, the log list and the set type.
     */
    private class SetRowAdapter extends RecyclerView.Adapter {
        private Context context;
        private ArrayList<RecordLogDO> recordLogs;
        private String setType;

        /**
         * exerciseDetails becomes recordLogs. The exercise, titles, listener and adapterPosition
         * arguments are accepted but not stored.
         */
        SetRowAdapter(Context context, ShowRecordExerciseDO exercise, String exerciseTitle, String workoutTitle, ActionCallback listener, ArrayList<RecordLogDO> exerciseDetails, final int adapterPosition, String setType) {
            this.context = context;
            this.recordLogs = exerciseDetails;
            this.setType = setType;
        }

        /**
         * Inflates the same layout as the outer rows, so onBindViewHolder must hide that layout's
         * date strip in each set row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.show_record_exercise_list_raw, parent, false);
            return new SetViewHolder(view);
        }

        /**
         * Picks one of four column layouts, or the default one, from a set type code, and lets the
         * chosen outer bind method fill the row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only returns SetViewHolder.
            final SetViewHolder setViewHolder = (SetViewHolder) holder;
            // Any exception in the dispatch or in bindFourthLayoutRow, which has no catch of its
            // own, ends here and leaves the row partly written.
            try {
                // In a set row the date strip is always hidden and the record section always
                // shown, because both come from the shared layout.
                UiHelper.hideViews(setViewHolder.dateLayout);
                UiHelper.showViews(setViewHolder.recordLayout);
                // The inner copy of the layout has its elevation reset to 0 on every bind.
                setViewHolder.mainContainer.setElevation(0);
                // A log's own set type, when not empty, overrides the adapter's setType for this
                // row only, through a local variable; rows whose log has no set type use the
                // adapter's setType. The local value is what the dispatch below sees.
                String setType = this.setType;
                // Both null and "" count as having no set type of its own.
                if (recordLogs.get(position).getRecordLog().getSetType() != null && !recordLogs.get(position).getRecordLog().getSetType().equalsIgnoreCase(""))
                    setType = recordLogs.get(position).getRecordLog().getSetType();

                // The codes are matched as strings with equalsIgnoreCase, so surrounding spaces
                // such as " 3" match nothing and fall to the default row. Example: a log with an
                // empty code under an adapter code of "12" takes the three-column branch.
                if (setType != null && !setType.equalsIgnoreCase("")) {
                    // Condition to Check Sets Type
                    if (setType.equalsIgnoreCase("10") || setType.equalsIgnoreCase("11") || setType.equalsIgnoreCase("13")) {
                        // Codes "10", "11" and "13" use the four-column block.
                        bindFourthLayoutRow(recordLogs, setViewHolder, position, setType);
                    } else if (setType.equalsIgnoreCase("1") || setType.equalsIgnoreCase("2") || setType.equalsIgnoreCase("7") || setType.equalsIgnoreCase("9") || setType.equalsIgnoreCase("12") || setType.equalsIgnoreCase("17") || setType.equalsIgnoreCase("18")) {
                        // Codes "1", "2", "7", "9", "12", "17" and "18" use the three-column
                        // block.
                        bindThreeLayoutRow(recordLogs, setViewHolder, position, setType);
                    } else if (setType.equalsIgnoreCase("3") || setType.equalsIgnoreCase("5") || setType.equalsIgnoreCase("6") || setType.equalsIgnoreCase("14") || setType.equalsIgnoreCase("15") || setType.equalsIgnoreCase("16")) {
                        // Codes "3", "5", "6", "14", "15" and "16" use the two-column block.
                        bindTwoLayoutRow(recordLogs, setViewHolder, position, setType);
                    } else if (setType.equalsIgnoreCase("4") || setType.equalsIgnoreCase("19")) {
                        // Codes "4" and "19" use the single-column block.
                        bindSingleLayoutRow(recordLogs, setViewHolder, position, setType);
                    } else {
                        // Any other non-empty code, such as "8", gets the default
                        // sets/reps/time/weight row.
                        bindDefaultRow(recordLogs, setViewHolder, position);
                    }
                } else
                    bindDefaultRow(recordLogs, setViewHolder, position);
            } catch (Exception e) {
                // Logs only the localized message, and the row keeps whatever views were already
                // written.
                Logger.logError(e.getLocalizedMessage());
            }

        }

        /**
         * One inner row per log of the date. The outer adapter only creates this adapter for a
         * non-empty list.
         */
        @Override
        public int getItemCount() {
            return recordLogs.size();
        }

        /**
         * Resolves every view of the shared layout once, when the holder is created. The bind
         * methods then only toggle blocks and write texts.
         */
        public class SetViewHolder extends RecyclerView.ViewHolder {
            /**
             * The date strip of the shared layout. In set rows it is always hidden.
             */
            public LinearLayout dateLayout;
            public LinearLayout mainContainer;
            public RecyclerView exerciseList;
            TextView dateText;
            ImageView statusImage;
            /**
             * The default block, shown only by bindDefaultRow and hidden by the other binders.
             */
            public LinearLayout defaultHeader;
            /**
             * The record section. onBindViewHolder shows it for every set row.
             */
            private LinearLayout recordLayout;
            /**
             * Each column family has a block (…Header) shown for its set types and a sub-row
             * (…Heading) that the binders show only at position 0.
             */
            private LinearLayout fourthHeader;
            private LinearLayout fourthHeading;
            private LinearLayout threeHeader;
            private LinearLayout threeHeading;
            private LinearLayout twoHeader;
            private LinearLayout twoHeading;
            private LinearLayout singleViewHeader;
            private LinearLayout singleViewHeading;
            private LinearLayout defaultHeading;
            /**
             * Texts of the default block: set number, reps, time and weight.
             */
            public TextView setsText;
            public TextView repsText;
            public TextView timeText;
            public TextView weightText;
            /**
             * Header labels whose titles change with the set type code. A new code needs new label
             * texts in the matching binder.
             */
            private TextView fourthFirstHeader;
            private TextView fourthSecondHeader;
            private TextView fourthThirdHeader;
            private TextView fourthFourthHeader;
            private TextView threeFirstHeader;
            private TextView threeSecondHeader;
            private TextView threeThirdHeader;
            private TextView twoFirstHeader;
            private TextView twoSecondHeader;
            private TextView singleHeaderLabel;
            /**
             * Value cells filled from the log, with "--" for missing parts.
             */
            private TextView fourthFirstValue;
            private TextView fourthSecondValue;
            private TextView fourthThirdValue;
            private TextView fourthFourthValue;
            private TextView threeFirstValue;
            private TextView threeSecondValue;
            private TextView threeThirdValue;
            private TextView twoFirstValue;
            private TextView twoSecondValue;
            private TextView singleValue;

            /**
             * Each lookup depends on the id existing in show_record_exercise_list_raw. A missing
             * id leaves that field null.
             */
            public SetViewHolder(View itemView) {
                super(itemView);
                mainContainer = itemView.findViewById(R.id.mainContainer);
                dateLayout = itemView.findViewById(R.id.linearDate);
                dateText = itemView.findViewById(R.id.txtRecordDate);
                defaultHeader = itemView.findViewById(R.id.defaultHeader);
                defaultHeading = itemView.findViewById(R.id.linearHeading);
                statusImage = itemView.findViewById(R.id.imgStatus);
                exerciseList = itemView.findViewById(R.id.recyclerViewExerciseList);
                setsText = itemView.findViewById(R.id.txtSets);
                repsText = itemView.findViewById(R.id.txtReps);
                timeText = itemView.findViewById(R.id.txtTime);

                // Record section, the four-column block and its labels and values.
                recordLayout = itemView.findViewById(R.id.linearRecord);
                fourthHeader = itemView.findViewById(R.id.fourthViewHeader);
                fourthHeading = itemView.findViewById(R.id.fourthViewHeading);
                weightText = itemView.findViewById(R.id.txtWeight);
                fourthFirstHeader = itemView.findViewById(R.id.lblFourthFirstHeader);
                fourthSecondHeader = itemView.findViewById(R.id.lblFourthSecondHeader);
                fourthThirdHeader = itemView.findViewById(R.id.lblFourthThirdHeader);
                fourthFourthHeader = itemView.findViewById(R.id.lblFourthFourthHeader);
                fourthFirstValue = itemView.findViewById(R.id.txtFourthFirst);
                fourthSecondValue = itemView.findViewById(R.id.txtFourthSecond);
                fourthThirdValue = itemView.findViewById(R.id.txtFourthThird);
                fourthFourthValue = itemView.findViewById(R.id.txtFourthFourth);

                // Three-column block, heading, labels and values.
                threeHeader = itemView.findViewById(R.id.threeViewHeader);
                threeHeading = itemView.findViewById(R.id.threeViewHeading);
                threeFirstHeader = itemView.findViewById(R.id.lblThreeFirstHeader);
                threeSecondHeader = itemView.findViewById(R.id.lblThreeSecondHeader);
                threeThirdHeader = itemView.findViewById(R.id.lblThreeThirdHeader);
                threeFirstValue = itemView.findViewById(R.id.txtThreeFirst);
                threeSecondValue = itemView.findViewById(R.id.txtThreeSecond);
                threeThirdValue = itemView.findViewById(R.id.txtThreeThird);

                // Two-column block, heading, labels and values.
                twoHeader = itemView.findViewById(R.id.twoViewHeader);
                twoHeading = itemView.findViewById(R.id.twoViewHeading);
                twoFirstHeader = itemView.findViewById(R.id.lblTwoFirstHeader);
                twoSecondHeader = itemView.findViewById(R.id.lblTwoSecondHeader);
                twoFirstValue = itemView.findViewById(R.id.txtTwoFirst);
                twoSecondValue = itemView.findViewById(R.id.txtTwoSecond);

                // Single-column block, heading, label and value.
                singleViewHeader = itemView.findViewById(R.id.singleViewHeader);
                singleViewHeading = itemView.findViewById(R.id.singleViewHeading);
                singleHeaderLabel = itemView.findViewById(R.id.lblSingleHeader);
                singleValue = itemView.findViewById(R.id.txtSingle);

            }
        }
    }

    /**
     * Fills the four-column block for codes "10", "11" and "13". Unlike the other binders it has
     * no try/catch, so its exceptions reach onBindViewHolder's handler. The rows it binds sit in
     * the same holder pool as rows bound by the other layouts.
     */
    private void bindFourthLayoutRow(ArrayList<RecordLogDO> recordLogs, final SetRowAdapter.SetViewHolder setViewHolder, final int position, String setType) {
        // The other three blocks are hidden first because this holder may have last shown a
        // different layout.
        UiHelper.hideViews(setViewHolder.threeHeader, setViewHolder.twoHeader, setViewHolder.singleViewHeader, setViewHolder.defaultHeader);
        UiHelper.showViews(setViewHolder.fourthHeader);
        //For Set Detail Heading row
        if (position == 0) {
            // The column titles appear only above the first set of a date, so each date's list
            // carries one heading row.
            UiHelper.showViews(setViewHolder.fourthHeading);
        } else {
            UiHelper.hideViews(setViewHolder.fourthHeading);
        }

        // The header texts are rewritten on every row but are visible only at position 0. The
        // speed in the third title therefore comes from the first log of the date.
        if (setType.equalsIgnoreCase("10")) {
            // The header texts embed "\n", so each title spans two lines.
            setViewHolder.fourthFirstHeader.setText("Distance \nSpeed (Fast)");
            setViewHolder.fourthSecondHeader.setText("Time \nSpeed (Fast)");
            if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                // Builds the title from the log's speed value. Example: speed value "6" gives
                // "Time \nSpeed(6)". With no speed value, the fixed "(Fast)" text is used.
                setViewHolder.fourthThirdHeader.setText(EditTextHelper.createBuilder("Time \nSpeed(").append(recordLogs.get(position).getRecordLog().getSpeedValue()).append(")").toString());
            } else {
                setViewHolder.fourthThirdHeader.setText("Time \nSpeed(Fast)");
            }
            setViewHolder.fourthFourthHeader.setText("Set");

            //For Set Detail Data (Value) row
            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                // Distance is shown only when both the number and the unit are present. Example:
                // "5" and "km" give "5 km", while "5" with an empty unit gives "--".
                setViewHolder.fourthFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setViewHolder.fourthFirstValue.setText("--");
            }
            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                // Time in the second column, under the same both-parts rule.
                setViewHolder.fourthSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setViewHolder.fourthSecondValue.setText("--");
            }
            // The secondary time and its units fill the third column.
            if (recordLogs.get(position).getRecordLog().getSecondayTime() != null && !recordLogs.get(position).getRecordLog().getSecondayTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getSecondayTimeUnits() != null && !recordLogs.get(position).getRecordLog().getSecondayTimeUnits().equalsIgnoreCase("")) {
                setViewHolder.fourthThirdValue.setText(recordLogs.get(position).getRecordLog().getSecondayTime() + " " + recordLogs.get(position).getRecordLog().getSecondayTimeUnits());
            } else {
                setViewHolder.fourthThirdValue.setText("--");
            }
            // Reps go under the "Set" title, written as-is when non-empty.
            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                setViewHolder.fourthFourthValue.setText(recordLogs.get(position).getRecordLog().getReps());
            else
                setViewHolder.fourthFourthValue.setText("--");
        } else if (setType.equalsIgnoreCase("11")) {
            // Code "11": both speed titles embed the log's speed value when present. The columns
            // hold the distance, the secondary distance, the time and the reps.
            setViewHolder.fourthFirstHeader.setText("Distance \nSpeed (Fast)");
            if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                // The same speed value is used in both the second and the third title.
                setViewHolder.fourthSecondHeader.setText(EditTextHelper.createBuilder("Distance \nSpeed(").append(recordLogs.get(position).getRecordLog().getSpeedValue()).append(")").toString());
                setViewHolder.fourthThirdHeader.setText(EditTextHelper.createBuilder("Time \nSpeed(").append(recordLogs.get(position).getRecordLog().getSpeedValue()).append(")").toString());
            } else {
                setViewHolder.fourthSecondHeader.setText("Distance \nSpeed(Fast)");
                setViewHolder.fourthThirdHeader.setText("Time \nSpeed(Fast)");
            }
            setViewHolder.fourthFourthHeader.setText("Set");

            //For Set Detail Data (Value) row
            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                setViewHolder.fourthFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setViewHolder.fourthFirstValue.setText("--");
            }
            // Secondary distance under the second title, with "--" when either part is missing.
            if (recordLogs.get(position).getRecordLog().getSecondaryDistance() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                setViewHolder.fourthSecondValue.setText(recordLogs.get(position).getRecordLog().getSecondaryDistance() + " " + recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits());
            } else {
                setViewHolder.fourthSecondValue.setText("--");
            }
            // For this code, time sits in the third column rather than the second.
            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setViewHolder.fourthThirdValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setViewHolder.fourthThirdValue.setText("--");
            }
            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                setViewHolder.fourthFourthValue.setText(recordLogs.get(position).getRecordLog().getReps());
            else
                setViewHolder.fourthFourthValue.setText("--");
        } else if (setType.equalsIgnoreCase("13")) {
            // Code "13" uses fixed titles: distance, time, pace and set count.
            setViewHolder.fourthFirstHeader.setText("Distance");
            setViewHolder.fourthSecondHeader.setText("Time \nSpeed (Fast)");
            setViewHolder.fourthThirdHeader.setText("Pace");
            setViewHolder.fourthFourthHeader.setText("Set");

            //For Set Detail Data (Value) row
            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                setViewHolder.fourthFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setViewHolder.fourthFirstValue.setText("--");
            }
            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setViewHolder.fourthSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setViewHolder.fourthSecondValue.setText("--");
            }
            // Pace is written as a single string with no separate unit.
            if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase(""))
                setViewHolder.fourthThirdValue.setText(recordLogs.get(position).getRecordLog().getPace());
            else
                setViewHolder.fourthThirdValue.setText("--");
            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                setViewHolder.fourthFourthValue.setText(recordLogs.get(position).getRecordLog().getReps());
            else
                setViewHolder.fourthFourthValue.setText("--");
        } else {
            // A code outside "10", "11" and "13" gets the default row. onBindViewHolder never
            // takes this branch, since it only sends those three codes here.
            bindDefaultRow(recordLogs, setViewHolder, position);
        }
    }

    /**
     * Fills the sets/reps/time/weight block for unknown or empty codes and for the fallback
     * branches of the other binders. It has its own try/catch, so a failure here is logged without
     * reaching the caller.
     */
    private void bindDefaultRow(ArrayList<RecordLogDO> recordLogs, final SetRowAdapter.SetViewHolder setViewHolder, final int position) {
        try {
            // Every non-default block is hidden, so a recycled holder from any other layout
            // switches back cleanly.
            UiHelper.hideViews(setViewHolder.fourthHeader, setViewHolder.threeHeader, setViewHolder.twoHeader, setViewHolder.singleViewHeader);
            UiHelper.showViews(setViewHolder.defaultHeader);

            //For Set Detail Heading row
            if (position == 0) {
                // Heading row only for the first set, as in the other layouts.
                UiHelper.showViews(setViewHolder.defaultHeading);
            } else {
                UiHelper.hideViews(setViewHolder.defaultHeading);
            }

            // The set number comes from the position, not from the log. Example: position 2 shows
            // "3".
            setViewHolder.setsText.setText(String.valueOf(position + 1));
            // Reps are passed straight to setText, with no "--" fallback.
            setViewHolder.repsText.setText(recordLogs.get(position).getRecordLog().getReps());

            // A null time, poundage or unit shows "--". Unlike the other binders, a literal "--"
            // is also treated as absent here.
            if (recordLogs.get(position).getRecordLog().getTime() != null && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("") && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("--") && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("--"))
                setViewHolder.timeText.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
            else
                setViewHolder.timeText.setText("--");
            if (recordLogs.get(position).getRecordLog().getPoundage() != null && recordLogs.get(position).getRecordLog().getPoundageUnit() != null && !recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("") && !recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("") && !recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("--") && !recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("--"))
                setViewHolder.weightText.setText(recordLogs.get(position).getRecordLog().getPoundage() + " " + recordLogs.get(position).getRecordLog().getPoundageUnit());
            else
                setViewHolder.weightText.setText("--");
        } catch (Exception e) {
            // Logs only the localized message, and leaves the texts already written in place.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the three-column block for codes "1", "2", "7", "9", "12", "17" and "18". Each branch
     * sets all three titles and all three values, so nothing from a recycled row remains visible.
     */
    private void bindThreeLayoutRow(ArrayList<RecordLogDO> recordLogs, final SetRowAdapter.SetViewHolder setViewHolder, final int position, String setType) {
        try {
            // Hides the other blocks before showing this one, because the holder may have last
            // shown another layout.
            UiHelper.hideViews(setViewHolder.fourthHeader, setViewHolder.twoHeader, setViewHolder.singleViewHeader, setViewHolder.defaultHeader);
            UiHelper.showViews(setViewHolder.threeHeader);

            //For Set Detail Heading row
            if (position == 0) {
                // Column titles are shown only at position 0.
                UiHelper.showViews(setViewHolder.threeHeading);
            } else {
                UiHelper.hideViews(setViewHolder.threeHeading);
            }

            // Code "1": the columns hold the set number, the weight with its unit, and the reps.
            // The set number is derived as position + 1.
            if (setType.equalsIgnoreCase("1")) {
                setViewHolder.threeFirstHeader.setText("Sets");
                setViewHolder.threeSecondHeader.setText("Weight");
                setViewHolder.threeThirdHeader.setText("Reps");

                //For Set Detail Data (Value)row
                setViewHolder.threeFirstValue.setText(String.valueOf(position + 1));
                // Weight appears only when both poundage and its unit are non-empty. Example: "20"
                // with "kg" gives "20 kg".
                if (recordLogs.get(position).getRecordLog().getPoundage() != null && !recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getPoundageUnit() != null && !recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getPoundage() + " " + recordLogs.get(position).getRecordLog().getPoundageUnit());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getReps());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("2")) {
                // Code "2": time, distance and calories, each needing both value and unit.
                setViewHolder.threeFirstHeader.setText("Time");
                setViewHolder.threeSecondHeader.setText("Distance");
                setViewHolder.threeThirdHeader.setText("Calories");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                // Calories follow the same rule as time and distance: "--" unless both parts are
                // present.
                if (recordLogs.get(position).getRecordLog().getCalories() != null && !recordLogs.get(position).getRecordLog().getCalories().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getCaloriesUnit() != null && !recordLogs.get(position).getRecordLog().getCaloriesUnit().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getCalories() + " " + recordLogs.get(position).getRecordLog().getCaloriesUnit());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("7")) {
                // Code "7": exercise name, reps and time.
                setViewHolder.threeFirstHeader.setText("Exercise Name");
                setViewHolder.threeSecondHeader.setText("Reps");
                setViewHolder.threeThirdHeader.setText("Time");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase("")) {
                    // The exercise name is shown as stored in the log.
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("9")) {
                // Code "9": the second title embeds the log's speed value when present, built with
                // plain string concatenation. The columns hold the distance, the secondary
                // distance and the reps.
                setViewHolder.threeFirstHeader.setText("Distance \nSpeed (Fast)");
                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondHeader.setText("Distance \nSpeed(" + recordLogs.get(position).getRecordLog().getSpeedValue() + ")");
                } else {
                    setViewHolder.threeSecondHeader.setText("Distance \nSpeed(Fast)");
                }
                setViewHolder.threeThirdHeader.setText("Set");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getSecondaryDistance() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                    // Secondary distance and its units, with "--" if either part is missing.
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getSecondaryDistance() + " " + recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getReps());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("12")) {
                // Code "12": distance, pace and reps, with fixed titles.
                setViewHolder.threeFirstHeader.setText("Distance \nSpeed (Fast)");
                setViewHolder.threeSecondHeader.setText("Pace");
                setViewHolder.threeThirdHeader.setText("Set");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase("")) {
                    // Pace is shown as one string with no unit.
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getPace());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getReps());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("17")) {
                // Code "17": distance, time and pace.
                setViewHolder.threeFirstHeader.setText("Distance");
                setViewHolder.threeSecondHeader.setText("Time");
                setViewHolder.threeThirdHeader.setText("Pace");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getPace());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else if (setType.equalsIgnoreCase("18")) {
                // Code "18": distance, time and speed. The speed value is shown without a unit.
                setViewHolder.threeFirstHeader.setText("Distance");
                setViewHolder.threeSecondHeader.setText("Time");
                setViewHolder.threeThirdHeader.setText("Speed");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setViewHolder.threeFirstValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setViewHolder.threeSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setViewHolder.threeSecondValue.setText("--");
                }
                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase(""))
                    setViewHolder.threeThirdValue.setText(recordLogs.get(position).getRecordLog().getSpeedValue());
                else
                    setViewHolder.threeThirdValue.setText("--");
            } else {
                // A code outside this method's list goes to the default row. onBindViewHolder only
                // sends listed codes, so it never takes this branch.
                bindDefaultRow(recordLogs, setViewHolder, position);
            }
        } catch (Exception e) {
            // Logs only the localized message, and the row may be left partly filled.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the one-column block for codes "4" and "19". The title and the value are rewritten on
     * every bind.
     */
    private void bindSingleLayoutRow(ArrayList<RecordLogDO> recordLogs, final SetRowAdapter.SetViewHolder setViewHolder, final int position, String setType) {
        try {
            // Hides the other blocks, because the holder may have last shown another layout.
            UiHelper.hideViews(setViewHolder.fourthHeader, setViewHolder.threeHeader, setViewHolder.twoHeader, setViewHolder.defaultHeader);
            UiHelper.showViews(setViewHolder.singleViewHeader);

            //For Set Detail Heading row
            if (position == 0) {
                // Title row only above the first set.
                UiHelper.showViews(setViewHolder.singleViewHeading);
            } else {
                UiHelper.hideViews(setViewHolder.singleViewHeading);
            }

            // Code "4" shows time, for example "30" with "sec" gives "30 sec", or "--" if either
            // part is empty.
            if (setType.equalsIgnoreCase("4")) {
                setViewHolder.singleHeaderLabel.setText("Time");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase(""))
                    setViewHolder.singleValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                else
                    setViewHolder.singleValue.setText("--");
            } else if (setType.equalsIgnoreCase("19")) {
                // Code "19" shows distance under the same both-parts rule.
                setViewHolder.singleHeaderLabel.setText("Distance");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase(""))
                    setViewHolder.singleValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                else
                    setViewHolder.singleValue.setText("--");
            } else {
                // Codes other than "4" and "19" get the default row. onBindViewHolder does not
                // take this path, since it sends only those two codes here.
                bindDefaultRow(recordLogs, setViewHolder, position);
            }
        } catch (Exception e) {
            // Logs only the localized message.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the two-column block for codes "3", "5", "6", "14", "15" and "16". Every branch writes
     * both titles and both values, so no recycled text remains.
     */
    private void bindTwoLayoutRow(ArrayList<RecordLogDO> recordLogs, final SetRowAdapter.SetViewHolder setViewHolder, final int position, String setType) {
        try {
            // Hides the other blocks, because the holder may have last shown another layout.
            UiHelper.hideViews(setViewHolder.fourthHeader, setViewHolder.threeHeader, setViewHolder.singleViewHeader, setViewHolder.defaultHeader);
            UiHelper.showViews(setViewHolder.twoHeader);

            //For Set Detail Heading row
            if (position == 0) {
                // Column titles are shown only at position 0.
                UiHelper.showViews(setViewHolder.twoHeading);
            } else {
                UiHelper.hideViews(setViewHolder.twoHeading);
            }

            // Code "3": the set number, derived as position + 1 (position 0 shows "1"), and the
            // reps.
            if (setType.equalsIgnoreCase("3")) {
                setViewHolder.twoFirstHeader.setText("Sets");
                setViewHolder.twoSecondHeader.setText("Reps");

                //For Set Detail Data (Value) row
                setViewHolder.twoFirstValue.setText(String.valueOf(position + 1));
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getReps());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else if (setType.equalsIgnoreCase("5")) {
                // Code "5": exercise name and reps, each "--" when empty.
                setViewHolder.twoFirstHeader.setText("Exercise Name");
                setViewHolder.twoSecondHeader.setText("Reps");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase(""))
                    setViewHolder.twoFirstValue.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                else
                    setViewHolder.twoFirstValue.setText("--");
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getReps());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else if (setType.equalsIgnoreCase("6")) {
                // Code "6": exercise name and time, with time requiring its unit.
                setViewHolder.twoFirstHeader.setText("Exercise Name");
                setViewHolder.twoSecondHeader.setText("Time");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase(""))
                    setViewHolder.twoFirstValue.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                else
                    setViewHolder.twoFirstValue.setText("--");
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else if (setType.equalsIgnoreCase("14")) {
                // Code "14": distance with its unit, and the speed value shown without a unit.
                setViewHolder.twoFirstHeader.setText("Distance");
                setViewHolder.twoSecondHeader.setText("Speed");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase(""))
                    setViewHolder.twoFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                else
                    setViewHolder.twoFirstValue.setText("--");
                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getSpeedValue());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else if (setType.equalsIgnoreCase("15")) {
                // Code "15": distance and time, each needing both value and unit.
                setViewHolder.twoFirstHeader.setText("Distance");
                setViewHolder.twoSecondHeader.setText("Time");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase(""))
                    setViewHolder.twoFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                else
                    setViewHolder.twoFirstValue.setText("--");
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else if (setType.equalsIgnoreCase("16")) {
                // Code "16": distance and pace, with pace shown as one string.
                setViewHolder.twoFirstHeader.setText("Distance");
                setViewHolder.twoSecondHeader.setText("Pace");

                //For Set Detail Data (Value) row
                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("") && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase(""))
                    setViewHolder.twoFirstValue.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                else
                    setViewHolder.twoFirstValue.setText("--");
                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase(""))
                    setViewHolder.twoSecondValue.setText(recordLogs.get(position).getRecordLog().getPace());
                else
                    setViewHolder.twoSecondValue.setText("--");
            } else {
                // Unlisted codes get the default row. onBindViewHolder only sends the six listed
                // codes, so it never reaches this branch.
                bindDefaultRow(recordLogs, setViewHolder, position);
            }
        } catch (Exception e) {
            // Logs only the localized message, and the row may be left partly filled.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
