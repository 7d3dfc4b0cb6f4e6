package com.chivox;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the resource helper of Chivox's SDK (not served): copies a file that the app bundles
 * in its assets into its files dir, once, and gives the copy's path. Gives "" when the app bundles
 * no such file (the engine's provision file is not shipped, as the engine is not rebuilt).
 */
public class AIEngineHelper {

    public static String extractResourceOnce(Context context, String name, boolean overwrite) {
        File target = new File(context.getFilesDir(), name);
        if (target.exists() && !overwrite) {
            return target.getAbsolutePath();
        }
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            return "";
        }
        return target.getAbsolutePath();
    }
}
