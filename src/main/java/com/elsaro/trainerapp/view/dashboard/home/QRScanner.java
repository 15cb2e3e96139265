/*
 * Reads one QR code with a DecoratedBarcodeView and passes its text to QrCheckinRunnable, then
 * waits for the outcome as EventBus events. Camera permission is checked on each resume: when
 * granted the scanner runs, otherwise a layout with a request button is shown. A CheckinDO event
 * ends the screen with the new check-in state; an ErrorResponse for this class arms the
 * single-shot scan again so the user can retry. Events reach this screen only between onStart and
 * onStop.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.UiHelper;
import app.session.PermissionRequestClickListener;
import app.session.QrCheckinRunnable;

/**
 * Scans the gym's QR code with the camera and checks the trainer in or out with it. Returns result
 * code 100 with the "result" extra: "1" when now checked in, "0" when checked out.
 */
public class QRScanner extends AppCompatActivity {

    public DecoratedBarcodeView barcodeView;
    public LinearLayout permissionLayout;
    public boolean scanned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        barcodeView = findViewById(R.id.barcodeScanner);
        permissionLayout = findViewById(R.id.permissionLayout);
        Button permissionButton = findViewById(R.id.btnPermission);
        permissionButton.setOnClickListener(new PermissionRequestClickListener(this, this, new String[]{Manifest.permission.CAMERA}));
        // decodeSingle delivers one result and then stops decoding, so after a failed check-in it
        // must be armed again.
        barcodeView.decodeSingle(new ScanHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            UiHelper.hideViews(permissionLayout);
            // Checking in onResume means that after returning from the permission dialog the
            // camera starts without the screen being recreated.
            barcodeView.resume();
        } else {
            UiHelper.showViews(permissionLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the camera while the screen is in the background.
        barcodeView.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the pair balanced, as EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        UiHelper.dismissProgress(this);
        Intent intent = new Intent();
        // Any value other than "1", null included, is reported as "0".
        intent.putExtra("result", "1".equals(checkinDO.getIsCheckedIn()) ? "1" : "0");
        setResult(100, intent);
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every registered subscriber receives each ErrorResponse, so only those naming this class
        // are handled here.
        if (errorResponse.getClassName().equals(QRScanner.class.getName())) {
            UiHelper.dismissProgress(this);
            barcodeView.decodeSingle(new ScanHandler(this));
        }
    }

    /**
     * Takes the first code the camera reads and sends it for check-in on the main thread.
     */
    public static class ScanHandler implements BarcodeCallback {
        public final QRScanner host;

        public ScanHandler(QRScanner host) {
            this.host = host;
        }

        @Override
        public void barcodeResult(BarcodeResult result) {
            // The handler itself, not the activity, is passed to the runnable along with the
            // decoded text.
            host.runOnUiThread(new QrCheckinRunnable(this, result.getResult()));
        }
    }
}
