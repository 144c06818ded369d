/*
 * Opens one activity by hand and reports what it shows. The activity class comes from the
 * xinan.start system property, or from the app's launcher intent when that property is empty.
 * After setup and Harness.settle, the decor view's visible texts are printed and the view is drawn
 * into a PNG. GraphicsMode NATIVE makes Robolectric use real graphics, so the drawn bitmap holds
 * the rendered screen.
 */
package tqm.bianfeng.com.xinan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start (bash start.sh [activity class]): opens the launcher, or the named activity, against the
 * stand-in server, prints the screen's visible texts and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Reading Harness.SERVER.port() also initializes Harness before any activity is built.
        System.out.println("[start] stand-in server on 127.0.0.1:" + Harness.SERVER.port());
        String name = System.getProperty("xinan.start", "");
        // The default empty property selects the package's launch intent; any other value is
        // loaded with Class.forName, which throws ClassNotFoundException for an unknown name.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, so the
        // run stops with a hint to name one.
        if (intent == null) {
            throw new IllegalStateException("no launcher activity: name one, e.g. bash start.sh "
                    + "tqm.bianfeng.com.xinan.Activity.LoginActivity");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Harness.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] " + cls.getName() + " shows:");
        printTexts(root);
        // The bitmap is sized from the decor view after setup and settle; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote target/screen.png");
    }

    /**
     * Walks the tree depth first and prints each shown TextView's text, or its hint when the text
     * is empty; subclasses such as EditText and Button are printed too.
     */
    private static void printTexts(View view) {
        // A hidden parent makes isShown false for every child, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
