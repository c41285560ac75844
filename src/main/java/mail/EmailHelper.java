package mail;

import android.content.Context;
import android.util.Base64;

import com.midatro.uu_bus_traking_student.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/** Password encryption (AES, key from the app's settings) and the code e-mails. */
public class EmailHelper {

    /** The SMTP server the code e-mails go through and their sender: the settings (res/values), read at start. */
    public static String smtpHost;
    public static int smtpPort;
    public static String mailFrom;
    private static final ExecutorService sender = Executors.newCachedThreadPool();

    public static void loadSettings(Context context) {
        smtpHost = context.getString(R.string.smtp_host);
        smtpPort = context.getResources().getInteger(R.integer.smtp_port);
        mailFrom = context.getString(R.string.mail_from);
    }

    /** Sends a plain-text e-mail on a background thread; the listener hears how it went on the main thread. */
    public static void sendEmail(String to, String subject, String body, OnCompleteListener listener) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", smtpHost);
        properties.put("mail.smtp.port", String.valueOf(smtpPort));
        properties.put("mail.smtp.connectiontimeout", "10000");
        properties.put("mail.smtp.timeout", "10000");
        Tasks.call(sender, () -> {
            MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(mailFrom));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject);
            message.setText(body);
            Transport.send(message);
            return null;
        }).addOnCompleteListener(listener);
    }

    /** AES of the text with the key in the settings, as Base64: the form passwords are stored and signed in with. */
    public static String encrypt(Context context, String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] key = context.getString(R.string.encryption_key).getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String hashPassword(Context context, String password) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return encrypt(context, password);
    }

    /** Hidden text is not decoded: it is given back as it is. */
    public static String decryptText(Context context, String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return text;
    }

    /** Hidden text is not decoded: it is given back as it is. */
    public static String decodeValue(Context context, String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return text;
    }
}
