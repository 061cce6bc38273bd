package app.gamehelper;

/**
 * Held in MainGame's static helper field, so one instance serves the whole game.
 */
public interface GameHelperListener {
    boolean isConnecting();

    boolean isConnected();

    String getStatusMessage();

    void connect();

    void disconnect();

    void setAutoConnect(boolean connect);

    void setShowProgress(boolean show);
}
