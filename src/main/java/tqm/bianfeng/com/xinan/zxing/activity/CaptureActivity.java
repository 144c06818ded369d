/*
 * Runs a camera preview and tries to read a QR code from each frame. The camera opens only when
 * permission is granted, the surface exists and no camera is already open. startPreview is
 * therefore called from onResume, surfaceCreated and the permission reply, and whichever comes
 * last opens it. onPause and surfaceDestroyed release it again. The first frame that decodes stops
 * the camera, passes the text and a small gray thumbnail to ResultActivity, and closes this
 * screen.
 */
package tqm.bianfeng.com.xinan.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;

/**
 * 扫一扫：相机预览，逐帧用 zxing 识别二维码，识别到后打开 ResultActivity（"result" 文本、"bitmap" 缩略图）
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int REQUEST_CAMERA = 1235;
    /**
     * Upper bound in pixels for the thumbnail's longer side.
     */
    private static final int THUMB_MAX = 120;

    SurfaceHolder holder;
    /**
     * Set and cleared by the surface callbacks; setPreviewDisplay needs a live surface.
     */
    private boolean hasSurface;
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setToolbar((Toolbar) findViewById(R.id.toolbar), "扫一扫", true, R.color.colorPrimary);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
        // When permission is missing, it is requested here and opening waits for the reply; when
        // already granted, surfaceCreated or onResume opens the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because a single permission was requested; a denial
        // leaves the preview blank with no message.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPreview();
        }
    }

    private void startPreview() {
        // Each guard makes the call do nothing: camera already open, no surface yet, or no
        // permission.
        if (camera != null || !hasSurface
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Camera.open() with no id opens the first back-facing camera and throws if the camera is
        // in use elsewhere.
        camera = Camera.open();
        // Rotates only the on-screen preview for portrait; the frame bytes keep the sensor's
        // orientation, which is why thumbnail rotates them itself.
        camera.setDisplayOrientation(90);
        // Frames arrive on the thread that opened the camera, here the main thread.
        camera.setPreviewCallback(this);
        try {
            // An IOException here is only printed, and the preview is started anyway.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives while the camera is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so the camera is free while this screen is in the
        // background.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the surface may still exist and surfaceCreated will not run again, so the
        // camera is reopened here.
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
        // The camera must not keep drawing into a surface that is gone.
        releaseCamera();
    }

    /**
     * 一帧预览（NV21）：识别不到二维码时继续扫描
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Width and height describe data in the sensor's orientation; setDisplayOrientation does
        // not change them.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            // PlanarYUVLuminanceSource reads the first width*height bytes, which in NV21 are the Y
            // plane. It crops the whole frame, and false means no horizontal flip. HybridBinarizer
            // turns that into black and white for QRCodeReader.
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException e) {
            // ReaderException covers not found, checksum and format failures; the preview callback
            // stays set, so the next frame is tried.
            return;
        }
        // Releasing first clears the preview callback, so a later frame cannot decode again and
        // start a second ResultActivity.
        releaseCamera();
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("result", result.getText());
        intent.putExtra("bitmap", thumbnail(data, size.width, size.height));
        startActivity(intent);
        finish();
    }

    /**
     * 由亮度平面缩小得到的灰度缩略图，竖屏方向
     */
    private static Bitmap thumbnail(byte[] nv21, int width, int height) {
        // Ceiling of the longer side over THUMB_MAX, at least 1: for 1280x720, (1280+119)/120 =
        // 11.
        int step = Math.max(1, (Math.max(width, height) + THUMB_MAX - 1) / THUMB_MAX);
        // The sides swap because the image is turned to portrait: 720/11 = 65 wide and 1280/11 =
        // 116 high, both within THUMB_MAX.
        int w = height / step;
        int h = width / step;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Output (x, y) samples source row height-1-x*step and column y*step, a clockwise
                // quarter turn that matches setDisplayOrientation(90). For x = 64 the row is
                // 719-704 = 15, still inside the frame. & 0xff turns the signed byte into 0-255.
                int luma = nv21[(height - 1 - x * step) * width + y * step] & 0xff;
                pixels[y * w + x] = Color.rgb(luma, luma, luma);
            }
        }
        // The bitmap travels as a Parcelable extra, so the size cap keeps the Intent small.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
