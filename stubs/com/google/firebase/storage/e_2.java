// Stand-in for Firebase Storage's StorageReference (the server can't be had): a path whose bytes are kept in a file
// under the app's files dir (files/storage/<path>). new e_2(context) is the root.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class e_2 {
    final Context context;
    private final String path;

    public e_2(Context context) {
        this(context, "");
    }

    private e_2(Context context, String path) {
        this.context = context.getApplicationContext();
        this.path = path;
    }

    /** The reference at the path under this one. */
    public e_2 a(String child) {
        return new e_2(context, path.isEmpty() ? child : path + "/" + child);
    }

    /** The file that holds this reference's bytes. */
    File file() {
        return new File(new File(context.getFilesDir(), "storage"), path);
    }

    /** The Uri of the stored bytes; fails when nothing was uploaded here. */
    public Task getDownloadUrl() {
        if (!file().isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file()));
    }
}
