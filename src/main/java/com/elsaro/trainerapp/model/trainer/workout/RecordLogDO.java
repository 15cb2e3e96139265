package com.elsaro.trainerapp.model.trainer.workout;

/**
 * One recorded log of an exercise, as grouped under a date on the recorded-workout screen.
 */
public class RecordLogDO {
    public ShowRecordExerciseDO.RecordLog recordLog;

    public RecordLogDO(ShowRecordExerciseDO.RecordLog recordLog) {
        this.recordLog = recordLog;
    }

    public ShowRecordExerciseDO.RecordLog getRecordLog() {
        return recordLog;
    }
}
