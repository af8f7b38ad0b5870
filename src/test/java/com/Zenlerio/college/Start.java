package com.Zenlerio.college;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import server.CollegeServer;

// The app's start (see README): the stand-in server on stubs/server/college.json and the launcher
// under Robolectric, Android's host here. Prints what the first screen shows; with
// -Drobolectric.graphicsMode=NATIVE (x86 only) it also draws it to target/start.png.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        CollegeServer server = CollegeServer.start(new File("stubs/server/college.json"), 0);
        System.setProperty("college.server", "http://127.0.0.1:" + server.port());
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        View screen = signIn.getWindow().getDecorView();
        System.out.println("The college server's stand-in answers on port " + server.port());
        System.out.println("First screen: " + Stand_in.texts(screen));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Drawn to target/start.png");
        }
        server.stop();
    }
}
