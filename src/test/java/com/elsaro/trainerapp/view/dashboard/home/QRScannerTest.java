/*
 * Drives the trainer's check-in by QR code. setUp turns off auto check-in, opens the home screen
 * and taps the check-in status, which starts the scanner for a result. Each test then builds the
 * scanner from that captured intent and feeds a decoded code straight to its handler, with no
 * camera involved. A matching gym code stores one open check-in, finishes with code 100 and
 * updates the home message once the result is passed back. Any other code shows an error dialog,
 * leaves the scanner open and stores nothing.
 */
package com.elsaro.trainerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class QRScannerTest {

    /**
     * Set in setUp and shared by the helper and both tests; scan holds the intent and request the
     * home screen used to start the scanner.
     */
    AppHomePageActivity home;
    ShadowActivity.IntentForResult scan;

    @Before
    public void setUp() {
        TestServer.get().reset();
        // With the first trainer's auto check-in set to 0, tapping the status starts the scanner,
        // which the first test asserts.
        TestServer.get().table("Trainers").get(0).put("CanTrainerAutoCheckIn", "0");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home = HomeSteps.home();
        home.homeFragment.rootView.findViewById(R.id.linearCheckInStatus).performClick();
        scan = shadowOf(home).getNextStartedActivityForResult();
    }

    private QRScanner scanCode(String code) {
        QRScanner scanner = Robolectric.buildActivity(QRScanner.class, scan.intent).setup().get();
        // A BarcodeResult is handed to a new ScanHandler directly, standing in for a camera decode
        // of the given text.
        new QRScanner.ScanHandler(scanner).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        return scanner;
    }

    @Test
    public void scanningTheGymsCodeChecksTheTrainerIn() {
        assertEquals(QRScanner.class.getName(), scan.intent.getComponent().getClassName());
        QRScanner scanner = scanCode("CORE-1");
        BackendTestRunner.idleUntil(scanner::isFinishing);
        assertEquals(100, shadowOf(scanner).getResultCode());
        List<Map<String, Object>> checkIns = TestServer.get().table("CheckIns");
        assertEquals(1, checkIns.size());
        // An empty CheckOutTime marks the stored check-in as still open.
        assertEquals("", checkIns.get(0).get("CheckOutTime"));
        // The scanner's result code and intent are handed back to the home screen, which is what
        // changes its status message.
        shadowOf(home).receiveResult(scan.intent, 100, shadowOf(scanner).getResultIntent());
        assertEquals("Scan QR code for checkout", home.homeFragment.checkInStatusMsg.getText().toString());
    }

    @Test
    public void anotherCodeIsRefusedAndTheScannerWaitsForTheNext() {
        QRScanner scanner = scanCode("OTHER-GYM");
        // The loader dialog shown while the code is checked is captured, so the wait below can
        // notice when a different dialog replaces it.
        android.app.Dialog before = ShadowDialog.getLatestDialog(); // the loader
        BackendTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != before); // the error page
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // The scanner stays open after a refused code, so another scan can follow.
        assertFalse(scanner.isFinishing());
        assertEquals(0, TestServer.get().table("CheckIns").size());
    }
}
