package app.gamehelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class GameHelper {
    private final String prefsName = "GAMEHELPER_SHARED_PREFS";
    private final String cancelKey = "KEY_SIGN_IN_CANCELLATIONS";
    Activity activity = null;
    Context context = null;
    boolean autoSignIn = true;
    private boolean connecting = false;
    boolean debugLog = false;
    boolean expectingResult = false;
    SignInListener signInListener = null;
    int maxSignInAttempts = 3;
    int requestedClients = 0;
    Handler handler;
    /**
     * Private and never set false here, so checkSetup never throws as this class stands.
     */
    private boolean setupDone = true;
    boolean signInAvailable = true;
    boolean signInError = false;
    boolean awaitingSignIn = false;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
        // Only the application context is kept, so context stays usable after onStop clears
        // activity.
        this.context = activity.getApplicationContext();
        this.requestedClients = clientsToUse;
        // Android's Handler() binds to the calling thread's Looper, so the constructor must run on
        // a thread that has one, such as the main thread.
        handler = new Handler();
    }

    /**
     * Throws if 'method' is called before the GameHelper is properly set up.
     *
     * @param method Name of method being called (which attempted that call).
     */
    public void checkSetup(String method) {
        if (!setupDone) {
            String s = ("GameHelper error: Operation attempted without setup: "
                    + method
                    + ". The setup() method must be called before attempting any "
                    + "other operation.");
            logError(s);
            throw new IllegalStateException(s);
        }
    }

    /**
     * Prints a debug message on the log. Has no effect if debug mode is disabled.
     *
     * @param message The debug message you want to log.
     */
    public void logDebug(String message) {
        if (debugLog) {
            Log.d("GameHelper", "GameHelper: " + message);
        }
    }

    /**
     * Enables or disables debug logging via logDebug().
     *
     * @param enabled <b>true</b> means emit debugging info to the log.
     */
    public void setDebugLog(boolean enabled) {
        this.debugLog = enabled;
        // The flag is set first, so this message is itself logged.
        if (enabled) {
            logDebug("Debug log enabled.");
        }
    }

    /**
     * Prints an error message on the log.
     *
     * @param error The error message.
     */
    public void logError(String error) {
        Log.e("GameHelper", "*** GameHelper ERROR: " + error);
    }

    /**
     * Sets the Activity to use and takes its application context.
     *
     * @param activity The new Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        // A null activity throws NullPointerException here.
        this.context = activity.getApplicationContext();
    }

    /**
     * Resets the connection state and releases the Activity.
     */
    public void onStop() {
        logDebug("onStop");
        checkSetup("onStop");
        connecting = false;
        expectingResult = false;
        // After this, activity is null until setActivity is called again.
        activity = null;
    }

    /**
     * Sets the maximum number of sign-in attempts.
     *
     * @param max The new maximum.
     */
    public void setMaxSignInAttempts(int max) {
        // No range check; any int is stored.
        this.maxSignInAttempts = max;
    }

    public interface SignInListener {

    }
}
