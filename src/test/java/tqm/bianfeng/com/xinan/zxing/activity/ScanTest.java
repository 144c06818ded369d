/*
 * Robolectric test of the QR scanner. It grants camera permission, sets up CaptureActivity, opens
 * its camera through surfaceCreated, and feeds made-up NV21 preview frames straight into
 * onPreviewFrame. A frame holding a QR code must start ResultActivity with the decoded text, stop
 * the preview and finish the scanner. A blank frame must leave all three untouched.
 */
package tqm.bianfeng.com.xinan.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private CaptureActivity capture;
    private Camera camera;

    @Before
    public void openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The asserts below require this call to leave an open, previewing camera, which the tests
        // reuse for the frame size and the preview state.
        capture.surfaceCreated(capture.holder);
        camera = capture.camera;
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
    }

    /** An NV21 frame of the preview size: the QR code of text (or nothing) in its Y plane, grey chroma. */
    private byte[] frame(String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // NV21 is a full Y plane followed by interleaved chroma at quarter resolution, so 1.5
        // bytes per pixel: 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, 0, w * h, (byte) 255);
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        if (text != null) {
            // The code must fit inside the preview: if the matrix is larger, left or top goes
            // negative and the writes below land outside the array.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // Centres the code: a 640x480 preview with a 300x300 matrix gives left 170, top 90.
            int left = (w - code.getWidth()) / 2, top = (h - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) nv21[(top + y) * w + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    @Test
    public void qrCodeOpensResult() throws Exception {
        // Mixes ASCII and Chinese, so the equality checks also cover the UTF-8 round trip.
        String text = "http://wap.xinan.gov.cn/ 新安二维码";
        capture.onPreviewFrame(frame(text), camera);

        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("result"));
        assertTrue(capture.isFinishing());
        assertFalse(shadowOf(camera).isPreviewing());

        // Robolectric only records the started intent without launching it, so the result screen
        // is built here from that intent.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        assertEquals(text, ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        assertNotNull(((ImageView) result.findViewById(R.id.result_image)).getDrawable());
        Harness.click(result.findViewById(R.id.commit));
        assertTrue(result.isFinishing());
    }

    @Test
    public void blankFrameKeepsScanning() throws Exception {
        capture.onPreviewFrame(frame(null), camera);

        assertNull(shadowOf(capture).getNextStartedActivity());
        assertFalse(capture.isFinishing());
        assertTrue(shadowOf(camera).isPreviewing());
    }
}
