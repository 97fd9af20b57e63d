/*
 * Tests the scanner screen by handing a decoded text straight to the scan view's delegate, with no
 * camera frames involved. The test expects the text in a toast and the screen to finish.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QrcodeActivityTest extends AppTestCase {

    /** The scanner shows the decoded text and closes, when the camera hands it a code. */
    @Test
    public void scannedTextIsShown() {
        // The camera permission is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = Robolectric.setupActivity(QrcodeActivity.class);
        QRCodeView view = scan.findViewById(R.id.zxingview);
        // mDelegate is a private field of QRCodeView and is read by reflection, so the screen's
        // own success callback can be invoked directly.
        QRCodeView.Delegate delegate = ReflectionHelpers.getField(view, "mDelegate");
        delegate.onScanQRCodeSuccess("https://www.salon.example/shop/11");
        assertEquals("https://www.salon.example/shop/11", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
