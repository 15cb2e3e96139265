/*
 * Checks a client in from a scanned QR code. The trimmed code text is used as the client's user id
 * and is posted with the trainer id from TrainerPrefs through the static
 * CheckinRepository.apiService. A loading indicator stays on the scan handler's host while a
 * CheckinCallback built around a new repository handles the reply.
 */
package app.session;

import com.elsaro.trainerapp.view.dashboard.home.QRScanner;

import com.fitness.trainer.network.trainer.checkin.CheckinCallback;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.util.EditTextHelper;

public class QrCheckinRunnable implements Runnable {
    public final QRScanner.ScanHandler scanner;
    public final com.google.zxing.Result scannedResult;

    public QrCheckinRunnable(QRScanner.ScanHandler scanner, com.google.zxing.Result scannedResult) {
        this.scanner = scanner;
        this.scannedResult = scannedResult;
    }

    @Override
    public void run()
    {
        CheckinRepository repository = new CheckinRepository(scanner.host);
        // The text is trimmed both for the log and for the request, so leading or trailing
        // whitespace in the code never reaches the server.
        Logger.log(EditTextHelper.createBuilder("Data QRScanner ").append(this.scannedResult.getText().trim()).toString());
        String userId = this.scannedResult.getText().trim();
        // When no trainer id is stored, "0" is sent.
        String trainerId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        CheckinRepository.apiService.checkin(AppConstants.apiKey,"application/x-www-form-urlencoded",trainerId,userId).enqueue(new CheckinCallback(repository));
        UiHelper.showLoading(scanner.host);
    }

}
