/*
 * Declares the callbacks through which set rows report edits and taps back to their screen, which
 * then updates the matching ExerciseSet or row. Calls come in four kinds: a unit choice with the
 * ExerciseSet and the holder, a text change with the raw text and the holder, a log tap with the
 * row index and the holder, and a delete tap with only the index. Every implementer must supply
 * all of them, since the interface has no default methods.
 */
package app.trainer.workout.record;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Receives every edit, unit pick, log tap and delete tap of a SetsAdapter row. Text callbacks get
 * the field's whole current text and the row's holder; log callbacks get the row index and holder.
 */
public interface RecordActionHandler {
    /**
     * The holder is typed as the base ViewHolder, so reaching row fields such as
     * SpeedSetViewHolder.speedSpinner needs a cast to the concrete holder class.
     */
    void weightUnitChanged(ExerciseSet set, RecyclerView.ViewHolder holder);
    /**
     * timeUnitSelected and timeSpeedUnitSelected take the same two arguments, so only the method
     * that is called tells which unit changed.
     */
    void timeUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder);
    void timeSpeedUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder);
    void speedSetSpeedUnitSelected(ExerciseSet set, RecyclerView.ViewHolder holder);

    /**
     * Text arrives unparsed, and an empty field arrives as "", on which Integer.parseInt and
     * Double.parseDouble throw NumberFormatException unless the text is checked first.
     */
    void weightUpdated(CharSequence text, RecyclerView.ViewHolder holder);
    void weightSetupdated(CharSequence text, RecyclerView.ViewHolder holder);
    void nameChangedForTimeSet(CharSequence text, RecyclerView.ViewHolder holder);
    void timeUpdatedForTimeSet(CharSequence text, RecyclerView.ViewHolder holder);
    void updateDistanceTimeSetDistance(CharSequence text, RecyclerView.ViewHolder holder);
    void updateDistanceTimeSetTime(CharSequence text, RecyclerView.ViewHolder holder);
    void updateDistanceTimeSetReps(CharSequence text, RecyclerView.ViewHolder holder);
    void nameChangedForReps(CharSequence text, RecyclerView.ViewHolder holder);
    void onRepsTextChanged(CharSequence text, RecyclerView.ViewHolder holder);
    void nameChangedForTimeRepsSet(CharSequence text, RecyclerView.ViewHolder holder);
    void repsUpdatedForTimeRepsSet(CharSequence text, RecyclerView.ViewHolder holder);
    void timeUpdatedForReps(CharSequence text, RecyclerView.ViewHolder holder);
    void updateRepsSet(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioTimeWithPace(CharSequence text, RecyclerView.ViewHolder holder);
    void updateDistanceCardioSetTime(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioSetDistanceFields(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioTimeWithPaceDistanceTime(CharSequence text, RecyclerView.ViewHolder holder);
    void setPaceCardioFields(CharSequence text, RecyclerView.ViewHolder holder);
    void repsCardioPaceUpdated(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioSetDistanceTime(CharSequence text, RecyclerView.ViewHolder holder);
    void setPaceCardioSetFields(CharSequence text, RecyclerView.ViewHolder holder);
    void updateTimedCardioTime(CharSequence text, RecyclerView.ViewHolder holder);
    void distanceSetUpdated(CharSequence text, RecyclerView.ViewHolder holder);
    void updateSpeedSecondaryDistance(CharSequence text, RecyclerView.ViewHolder holder);
    void updateTimeSpeedDistance(CharSequence text, RecyclerView.ViewHolder holder);
    void updateSpeedReps(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioSetDistance(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioSetSecondaryDistance(CharSequence text, RecyclerView.ViewHolder holder);
    void updateCardioReps(CharSequence text, RecyclerView.ViewHolder holder);
    void updateSpeedSetDistance(CharSequence text, RecyclerView.ViewHolder holder);

    /**
     * position is the row's index in the adapter; the holder lets the handler read that row's
     * current field values, for example TimeDistanceViewHolder.repsField.
     */
    void weightLogClicked(int position, RecyclerView.ViewHolder holder);
    void exerciseTimeLogClicked(int position, RecyclerView.ViewHolder holder);
    void timeDistanceSetClicked(int position, RecyclerView.ViewHolder holder);
    void repsLogClicked(int position, RecyclerView.ViewHolder holder);
    void timedRepsSetLogClicked(int position, RecyclerView.ViewHolder holder);
    void saveRepsSetClicked(int position, RecyclerView.ViewHolder holder);
    void timeOnlyPaceLoggedClicked(int position, RecyclerView.ViewHolder holder);
    void timedDistanceCardioLogClicked(int position, RecyclerView.ViewHolder holder);
    void paceLogClicked(int position, RecyclerView.ViewHolder holder);
    void distanceLogClicked(int position, RecyclerView.ViewHolder holder);
    void timeSpeedSetLogClicked(int position, RecyclerView.ViewHolder holder);
    void onlyDistanceLoggedClicked(int position, RecyclerView.ViewHolder holder);
    void timeDistSpeedLogClicked(int position, RecyclerView.ViewHolder holder);
    void distSpeedLogClicked(int position, RecyclerView.ViewHolder holder);
    void logTimeSpeedsClicked(int position, RecyclerView.ViewHolder holder);
    void logPositionedSpeedClick(int position, RecyclerView.ViewHolder holder);
    void distanceSetLogClicked(int position, RecyclerView.ViewHolder holder);

    /**
     * Only the index is passed, so the handler locates the set by its place in the list alone.
     */
    void deleteSetClicked(int position);
}
