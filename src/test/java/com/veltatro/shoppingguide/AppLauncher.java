/*
 * Reads the system properties, resolves the activity class by prefixing the package name, and has
 * Robolectric take the activity through its start-up lifecycle with the built intent. After idling
 * the main looper, it draws the decor view into a bitmap of its laid-out size and walks the view
 * tree for texts.
 */
package com.veltatro.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, run on demand (the build's tests leave it out): starts the server
 * replacement and the app under Robolectric, opens IndexActivity, or the activity named by
 * -Dactivity (a class under com.veltatro.shoppingguide, with -Dtitle as its intent_title), or the
 * main screen's page -Dpage, lets the first loads finish, saves target/screen.png and prints the
 * texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ServerSupport.start();
        String name = System.getProperty("activity", "page.index.aindex.IndexActivity");
        // An unknown name throws ClassNotFoundException, and a class that is not an Activity fails
        // at asSubclass.
        Class<?> type = Class.forName("com.veltatro.shoppingguide." + name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Without -Dtitle the extra is null.
        intent.putExtra("intent_title", System.getProperty("title"));
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // -Dpage is used only when the opened activity is IndexActivity.
        if (activity instanceof IndexActivity && System.getProperty("page") != null) {
            ((IndexActivity) activity).showPage(Integer.parseInt(System.getProperty("page")));
        }
        ServerSupport.idleFor(3000);

        View screen = activity.getWindow().getDecorView();
        // The w360dp-h640dp-xhdpi qualifiers give density 2, so the bitmap is about 720 by 1280px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The walk is depth-first with parents before children, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
