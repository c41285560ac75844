// Stand-in for Firebase Storage's UploadTask under its short name: copies the bytes at the Uri to the reference's file.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class q_2 extends k_2 {
    private final e_2 reference;
    private final Uri uri;

    public q_2(e_2 reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
    }

    @Override
    p_2 work() throws IOException {
        File file = reference.file();
        file.getParentFile().mkdirs();
        try (InputStream in = reference.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new p_2();
    }
}
