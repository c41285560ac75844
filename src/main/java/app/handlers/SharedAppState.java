package app.handlers;

import android.net.Uri;

import java.util.ArrayList;

import app.common.StudentRecord;
import app.messaging.MessagingSession;
import app.util.KeyboardUtils;

public abstract class SharedAppState {
    public static ArrayList pendingItems = null;
    public static int pendingCount = 0;
    public static Uri pendingUri = null;
    public static StudentRecord cachedConfig = null;
    public static boolean ready = false;
    public static String sessionToken = KeyboardUtils.generateToken();
    public static MessagingSession cachedSession = null;
    public static ArrayList retryItems = null;
    // the day whose schedules the route lists show (the up-time list until a search)
    public static String currentFilter = KeyboardUtils.currentDate();
}
