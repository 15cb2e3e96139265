package app.listeners.batch.dialog;

/**
 * Receives the batch picked in BatchSelectionDialog: its id and name.
 */
public interface BatchSelectionListener {
    void onStringPairResult(String batchId, String batchName);
}
