/*
 * Stand-in for libGDX's AndroidApplication. The real backend needs OpenGL ES and libGDX's Android
 * natives, which an Android host without a GPU (Robolectric) does not have. This Activity runs the
 * listener on libGDX's headless backend instead, frame after frame on the main looper, with a GL20
 * that draws nothing but answers what SpriteBatch and its shader ask, Gdx.graphics sized like the
 * game View, Gdx.input fed by the View's touches and keys, Gdx.files whose external root is the
 * device's external storage, and Gdx.app.getPreferences(name) kept in the Activity's
 * SharedPreferences of that name.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class AndroidApplication extends Activity {
    /**
     * Frames come 16 ms apart at a fixed pace on the main looper, whereas the Android backend's
     * GLSurfaceView renders continuously.
     */
    private static final long FRAME_MILLIS = 16;

    private final Handler frames = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private HeadlessApplication application;
    private View view;
    private boolean created;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (!created) {
                created = true;
                listener.create();
                listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            }
            MockGraphics graphics = (MockGraphics) Gdx.graphics;
            graphics.updateTime();
            graphics.incrementFrameId();
            application.executeRunnables();
            listener.render();
            frames.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Builds the game View and the backend that runs the listener; the loop starts on resume. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new GameView(this);
        application = new HeadlessApplication(listener) {
            @Override
            protected void mainLoop() {
                // The frames run on the main looper, not on the headless backend's own thread.
            }

            @Override
            public Preferences getPreferences(String name) {
                return new StoredPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
            }

            @Override
            public void exit() {
                frames.post(AndroidApplication.this::finish);
            }
        };
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
            }

            @Override
            public int getHeight() {
                return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
            }
        };
        Gdx.input = new Input();
        Gdx.files = new AndroidFiles();
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[]{GL20.class}, new NoDrawGL());
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        return view;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null || running) return;
        running = true;
        if (created) listener.resume();
        frames.post(frame);
    }

    @Override
    protected void onPause() {
        if (running) {
            running = false;
            frames.removeCallbacks(frame);
            if (created) listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) listener.dispose();
        super.onDestroy();
    }

    /** Hands touches and keys to the processor the game set, as the Android backend does. */
    private static class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            InputProcessor processor = ((Input) Gdx.input).processor;
            if (processor == null) return true;
            // Events reach the processor at once, not queued for the next frame as in the Android
            // backend, and a move reports only the action's pointer, while Android's touch handler
            // reports every pointer on a move.
            int x = (int) event.getX(), y = (int) event.getY(), pointer = event.getPointerId(event.getActionIndex());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.touchDragged(x, y, pointer);
                    break;
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            Input input = (Input) Gdx.input;
            if (input.processor != null && event.getRepeatCount() == 0) {
                // No keyTyped is sent, unlike the Android backend, which also types the key's
                // character.
                if (event.getAction() == KeyEvent.ACTION_DOWN) input.processor.keyDown(event.getKeyCode());
                else if (event.getAction() == KeyEvent.ACTION_UP) input.processor.keyUp(event.getKeyCode());
            }
            return (event.getKeyCode() == KeyEvent.KEYCODE_BACK && input.catchBack) || super.dispatchKeyEvent(event);
        }
    }

    /** Keeps the processor and the back-key choice that the game sets. */
    private static class Input extends MockInput {
        InputProcessor processor;
        boolean catchBack;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }

        @Override
        public void setCatchBackKey(boolean catchBack) {
            this.catchBack = catchBack;
        }
    }

    /** Android's file roots: internal files from the assets, external ones on external storage. */
    private static class AndroidFiles implements Files {
        private final HeadlessFiles files = new HeadlessFiles();

        public FileHandle getFileHandle(String path, Files.FileType type) {
            return type == Files.FileType.External ? external(path) : files.getFileHandle(path, type);
        }

        public FileHandle classpath(String path) {
            return files.classpath(path);
        }

        public FileHandle internal(String path) {
            return files.internal(path);
        }

        public FileHandle external(String path) {
            return files.absolute(getExternalStoragePath() + path);
        }

        public FileHandle absolute(String path) {
            return files.absolute(path);
        }

        public FileHandle local(String path) {
            return files.local(path);
        }

        public String getExternalStoragePath() {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        }

        public boolean isExternalStorageAvailable() {
            // Always true here, whereas the Android backend checks that external storage is
            // mounted.
            return true;
        }

        public String getLocalStoragePath() {
            return files.getLocalStoragePath();
        }

        public boolean isLocalStorageAvailable() {
            return true;
        }
    }

    /** A GL20 that draws nothing: new ids, compile and link success, uniform locations. */
    private static class NoDrawGL implements java.lang.reflect.InvocationHandler {
        private int nextId = 1;

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            String name = method.getName();
            if (name.equals("glGetError")) return 0;
            if (name.equals("glCheckFramebufferStatus")) return 0x8CD5;
            if (args != null && args[args.length - 1] instanceof java.nio.IntBuffer && args[args.length - 2] instanceof Integer) {
                java.nio.IntBuffer buffer = (java.nio.IntBuffer) args[args.length - 1];
                int pname = (Integer) args[args.length - 2];
                // No active uniforms or attributes, a large texture size, true for every status.
                int value = pname == 0x8B86 || pname == 0x8B89 ? 0 : pname == 0x0D33 ? 4096 : 1;
                buffer.put(buffer.position(), value);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return nextId++;
            if (type == boolean.class) return true;
            if (type == String.class) return "";
            if (type == float.class) return 0f;
            return null;
        }
    }

    /** libGDX Preferences kept in an Android SharedPreferences file, written on flush. */
    private static class StoredPreferences implements Preferences {
        private final SharedPreferences shared;
        private SharedPreferences.Editor editor;

        StoredPreferences(SharedPreferences shared) {
            this.shared = shared;
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) editor = shared.edit();
            return editor;
        }

        public Preferences putBoolean(String key, boolean value) {
            edit().putBoolean(key, value);
            return this;
        }

        public Preferences putInteger(String key, int value) {
            edit().putInt(key, value);
            return this;
        }

        public Preferences putLong(String key, long value) {
            edit().putLong(key, value);
            return this;
        }

        public Preferences putFloat(String key, float value) {
            edit().putFloat(key, value);
            return this;
        }

        public Preferences putString(String key, String value) {
            edit().putString(key, value);
            return this;
        }

        public Preferences put(Map<String, ?> values) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) putBoolean(entry.getKey(), (Boolean) value);
                else if (value instanceof Integer) putInteger(entry.getKey(), (Integer) value);
                else if (value instanceof Long) putLong(entry.getKey(), (Long) value);
                else if (value instanceof Float) putFloat(entry.getKey(), (Float) value);
                else if (value instanceof String) putString(entry.getKey(), (String) value);
            }
            return this;
        }

        public boolean getBoolean(String key) {
            return getBoolean(key, false);
        }

        public int getInteger(String key) {
            return getInteger(key, 0);
        }

        public long getLong(String key) {
            return getLong(key, 0);
        }

        public float getFloat(String key) {
            return getFloat(key, 0);
        }

        public String getString(String key) {
            return getString(key, "");
        }

        public boolean getBoolean(String key, boolean defValue) {
            return shared.getBoolean(key, defValue);
        }

        public int getInteger(String key, int defValue) {
            return shared.getInt(key, defValue);
        }

        public long getLong(String key, long defValue) {
            return shared.getLong(key, defValue);
        }

        public float getFloat(String key, float defValue) {
            return shared.getFloat(key, defValue);
        }

        public String getString(String key, String defValue) {
            return shared.getString(key, defValue);
        }

        public Map<String, ?> get() {
            return new HashMap<>(shared.getAll());
        }

        public boolean contains(String key) {
            return shared.contains(key);
        }

        public void clear() {
            edit().clear();
        }

        public void remove(String key) {
            edit().remove(key);
        }

        public void flush() {
            if (editor != null) {
                editor.commit();
                editor = null;
            }
        }
    }
}
