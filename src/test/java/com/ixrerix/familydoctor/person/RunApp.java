package com.ixrerix.familydoctor.person;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerix.familydoctor.person.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's run command: starts the stand-in server and the app, opens the main screen and
 * writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server: " + server.url());
        MainActivity activity = launch(MainActivity.class);
        activity.findViewById(R.id.rb_main_shop).performClick();
        // The home tab's page (the first) has a list with the same id: wait for the shop tab's.
        ViewGroup pages = activity.findViewById(R.id.fl_main_content);
        waitFor(() -> pages.getChildCount() == 2);
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
