package com.midatro.uu_bus_traking_student;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.icegreen.greenmail.util.GreenMail;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import app.common.StudentRecord;
import mail.EmailHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CShotTest {
    Activity a;
    void shot(String name) throws Exception {
        SignUpTest.idle();
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File("/tmp/mvn-C/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("/tmp/mvn-C/screens/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    void click(int id) { a.findViewById(id).performClick(); SignUpTest.idle(); }
    @Test
    public void shots() throws Exception {
        GreenMail mail = SignUpTest.startMail();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.create("reset.admin@reset.example", "YOUR_ADMIN_PASSWORD");
        a = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        StudentRecord s = new StudentRecord(); s.name = "Jane"; s.email = SignUpTest.EMAIL; s.password = EmailHelper.encrypt(a, "secret123");
        auth.create(s.email, s.password); FirebaseFirestore.getInstance().a("Students").e(auth.f.b.a).b(s); auth.d();
        SignUpTest.idle();
        click(R.id.explorer_sign_up);
        ((EditText) a.findViewById(R.id.name_input)).setText("Jane Doe");
        click(R.id.sign_up_button);
        shot("c-signup");
        a.onBackPressed(); SignUpTest.idle();
        click(R.id.explorer_log_in);
        click(R.id.forget_password);
        ((EditText) a.findViewById(R.id.forget_email_input)).setText(SignUpTest.EMAIL);
        shot("c-forget");
        click(R.id.send_button);
        shot("c-forget-loading");
        String code = SignUpTest.codeFromMail(mail, a, 1);
        ((EditText) a.findViewById(R.id.otp_num1)).setText("4");
        shot("c-otp");
        SignUpTest.enterCode(a, code);
        ((EditText) a.findViewById(R.id.new_password_input)).setText("short");
        click(R.id.reset_button);
        shot("c-reset");
        ((EditText) a.findViewById(R.id.new_password_input)).setText("newpass123");
        ((EditText) a.findViewById(R.id.email_input)).setText("newpass123");
        click(R.id.reset_button);
        shot("c-success");
        mail.stop();
    }
}
