/*
 * Reads an asset file completely and returns its text.
 */
package com.velretec.gonghui.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功 能：读取assets文件
 */
public class AssetsUtils {
    public static String getAssetsStr(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the file in 4096-byte chunks; a file of 10000 bytes takes three reads before
            // read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes only after all bytes are read, so a UTF-8 character split across two chunks
            // stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file and a read error both yield "", which looks the same as an empty
            // file.
            return "";
        }
    }
}
