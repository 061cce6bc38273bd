/*
 * Tests that a backup file in external storage is restored on a start that is still a first start.
 * The @Before setup grants storage and account permissions and stores the device code "dev1".
 * backup writes the file the game reads, as JSON entries encrypted with AES/ECB and
 * Base64-encoded. The tests expect the values restored only when the file's first entry matches
 * the stored code, and the defaults kept for another device's code or a file that cannot be
 * decoded.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.screen.LobbyScreen;

/** The backup file "Teen Patti Rowan/puxuptu" restored on a start that is still a first start. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    /** A device whose unique code is stored, storage access granted, first start not yet over. */
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        // This code is what the backup's first entry is compared with.
        GameRun.prefs().edit().putString("uniquecode", "dev1").commit();
    }

    /** Writes the backup file: SaveData as JSON, AES/ECB with the code's key, Base64. */
    private static void backup(String device, String text) throws Exception {
        // A null device writes the given text as is, which gives a file that cannot be decoded.
        if (device != null) {
            // Entry order, checked by the first test: device code, balance, level, language, code
            // count, then the codes themselves.
            String json = "{entries:[{value:" + device + "},{value:\"250000\"},{value:\"9\"},{value:Hindi},"
                    + "{value:\"2\"},{value:c1},{value:c2}]}";
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"));
            // The encrypted bytes are Base64-encoded, so the file holds plain text.
            text = Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        }
        File file = new File(Environment.getExternalStorageDirectory(), "Teen Patti Rowan/puxuptu");
        // Creates the backup folder, which does not yet exist in fresh test storage.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aBackupForThisDeviceIsRestored() throws Exception {
        backup("dev1", null);

        GameRun.startToLobby();

        SharedPreferences p = GameRun.prefs();
        // The restored 250000 appears on the label as 2,50,000.
        assertEquals("\u20b9 2,50,000", LobbyScreen.balanceLabel.getText().toString());
        assertEquals(9, p.getInt("level_5", 0));
        assertEquals("Hindi", p.getString("language", ""));
        assertEquals(2, p.getInt("codecount", 0));
        // The code count of 2 matches the two codes stored under code_1 and code_2.
        assertEquals("c1 c2", p.getString("code_1", "") + " " + p.getString("code_2", ""));
    }

    @Test
    public void aBackupForAnotherDeviceOrAnUnreadableFileChangesNothing() throws Exception {
        // Two cases: a valid backup for another device, and a file that is not a backup at all.
        for (String device : new String[]{"dev2", null}) {
            backup(device, "not a backup");
            // Set before each start so both passes run as a first start.
            GameRun.prefs().edit().putBoolean("firststart", true).commit();

            GameRun.startToLobby();

            SharedPreferences p = GameRun.prefs();
            // The defaults are kept: 100000, level 1, English and no codes.
            assertEquals(String.valueOf(device), 100000, p.getLong("player_money_5", 0));
            assertEquals(String.valueOf(device), 1, p.getInt("level_5", 0));
            assertEquals(String.valueOf(device), "English", p.getString("language", ""));
            assertEquals(String.valueOf(device), 0, p.getInt("codecount", 0));
            // Ends the activity so the next pass builds a new one and restarts the game.
            GameRun.controller.pause().stop().destroy();
        }
    }
}
