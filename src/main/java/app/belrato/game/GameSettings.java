/*
 * Stores the player's settings and progress in a libGDX Preferences store held in one static
 * field. loadPreferences must be called first. It opens the store, seeds any missing device code,
 * level and money entries, and resets the not-opened counter. On a first start it also tries to
 * restore progress from an external backup file. Each getter reads with a default, so an absent
 * key still yields a value. Each setter flushes at once, so every change is written on its own.
 * restoreFromFile writes restored values back through those setters, and restorePending tells
 * whether a backup was read.
 */
package app.belrato.game;

import app.gamehelper.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class GameSettings {
	/**
	 * Null until loadPreferences assigns it; every getter and setter dereferences it.
	 */
	private static Preferences _Preferences;

	/**
	 * Starts true and is cleared by restoreFromFile only after a backup file has been decrypted
	 * and parsed. It stays true when permission is missing, no file exists, or the read throws
	 * before that point.
	 */
	public static boolean restorePending = true;

	static String firstStartKey = "firststart";

	static String languageKey = "language";

	static String dateKey = "date";

	/**
	 * The level and money keys take a numeric suffix: "level_" + 3 gives "level_3" and
	 * "player_money_" + 5 gives "player_money_5".
	 */
	static String levelKeyPrefix = "level_";

	static String playerMoneyKeyPrefix = "player_money_";

	static String dealerKey = "dealer";

	static String playSoundKey = "playsound";

	static String notOpenedCountKey = "notopenedcount";

	static String bonusNumberKey = "bonusnumber";

	/**
	 * Restored codes are stored under "code_1" up to "code_" followed by the code count.
	 */
	static String codeKeyPrefix = "code_";

	static String codeCountKey = "codecount";

	static String uniqueCodeKey = "uniquecode";

	public static int getBonusNumber() {
		return(_Preferences.getInteger(bonusNumberKey, 0));
	}

	public static String getLanguage() {
		return(_Preferences.getString(languageKey, "NotSet"));
	}

	/**
	 * Uses a literal key, not one of the key fields; setMidnightHappened writes the same literal.
	 */
	public static boolean isMidnightHappened() {
		return(_Preferences.getBoolean("midnighthappened", false));
	}

	/**
	 * No default is passed, so libGDX returns an empty string when the key is absent.
	 * loadPreferences seeds this key before anything else.
	 */
	public static String getUniqueCode() {
		return(_Preferences.getString(uniqueCodeKey));
	}

	public static long getDate() {
		// When no date is stored, each call returns the current time, so two calls can differ.
		// loadPreferences stores a date, so after it runs the value is fixed until setDate.
		return(_Preferences.getLong(dateKey, System.currentTimeMillis()));
	}

	public static int getDealer() {
		// Falls back to 5 when unset; loadPreferences does not seed this key.
		return(_Preferences.getInteger(dealerKey, 5)); 
	}

	public static boolean isFirstStart() {
		// Stays true until clearFirstStart writes false, so every launch before that attempts a
		// restore in loadPreferences.
		return(_Preferences.getBoolean(firstStartKey, true));
	}

	public static int getLevel(final int _lvl) {
		return(_Preferences.getInteger(levelKeyPrefix + _lvl, 1));
	}

	public static long getPlayerMoney(final int _player) {
		// The 100000 default matches the value loadPreferences seeds for players 1 to 5. Any other
		// player number also reads 100000 until it is set.
		return(_Preferences.getLong(playerMoneyKeyPrefix + _player, 100000L));
	}

	public static boolean isPlaySound() {
		return(_Preferences.getBoolean(playSoundKey, true));
	}

	public static void loadPreferences() {
		_Preferences = Gdx.app.getPreferences("Teen-Patti-Top");
		// The code comes from MainGame.helper.newDeviceId and is written only when absent, so it
		// keeps its first value across launches.
		if(!_Preferences.contains(uniqueCodeKey)) {
			_Preferences.putString(uniqueCodeKey, MainGame.helper.newDeviceId());
		}

		// Levels and money for slots 1 to 5 are seeded only when missing, so stored progress is
		// never overwritten here.
		if(!_Preferences.contains(levelKeyPrefix + "1")) {
			_Preferences.putInteger(levelKeyPrefix + "1", 1);
		}
		if(!_Preferences.contains(levelKeyPrefix + "2")) {
			_Preferences.putInteger(levelKeyPrefix + "2", 1);
		}
		if(!_Preferences.contains(levelKeyPrefix + "3")) {
			_Preferences.putInteger(levelKeyPrefix + "3", 1);
		}
		if(!_Preferences.contains(levelKeyPrefix + "4")) {
			_Preferences.putInteger(levelKeyPrefix + "4", 1);
		}
		if(!_Preferences.contains(levelKeyPrefix + "5")) {
			_Preferences.putInteger(levelKeyPrefix + "5", 1);
		}

		if(!_Preferences.contains(dateKey)) {
			_Preferences.putLong(dateKey, System.currentTimeMillis());
		}

		if(!_Preferences.contains(playerMoneyKeyPrefix + "1")) {
			_Preferences.putLong(playerMoneyKeyPrefix + "1", 100000L);
		}
		if(!_Preferences.contains(playerMoneyKeyPrefix + "2")) {
			_Preferences.putLong(playerMoneyKeyPrefix + "2", 100000L);
		}
		if(!_Preferences.contains(playerMoneyKeyPrefix + "3")) {
			_Preferences.putLong(playerMoneyKeyPrefix + "3", 100000L);
		}
		if(!_Preferences.contains(playerMoneyKeyPrefix + "4")) {
			_Preferences.putLong(playerMoneyKeyPrefix + "4", 100000L);
		}
		if(!_Preferences.contains(playerMoneyKeyPrefix + "5")) {
			_Preferences.putLong(playerMoneyKeyPrefix + "5", 100000L);
		}

		// Reset to 0 on every call, whatever was stored. The one flush after it writes all the
		// puts above.
		_Preferences.putInteger(notOpenedCountKey, 0);
		_Preferences.flush();
		// Runs after the flush, so the restore compares the backup against the unique code already
		// stored.
		if(isFirstStart()) {
			restoreFromFile();
		}
	}

	public static void doNothing() {
		// Do nothing...
	}
    
	public static void setBonusNumber(final int _bonusNumber) {
		_Preferences.putInteger(bonusNumberKey, _bonusNumber);
		_Preferences.flush();
	}

	public static void setCodeCount(final int _count) {
		_Preferences.putInteger(codeCountKey, _count);
		_Preferences.flush();
	}

	public static void setLanguage(final String _language) {
		_Preferences.putString(languageKey, _language);
		_Preferences.flush();
	}

	public static void setMidnightHappened(final boolean _happened) {
		_Preferences.putBoolean("midnighthappened", _happened);
		_Preferences.flush();
	}

	public static void setDate(final long _date) {
		_Preferences.putLong(dateKey, _date);
		_Preferences.flush();
	}

	public static void setDealer(final int _dealer) {
		_Preferences.putInteger(dealerKey, _dealer);
		_Preferences.flush();
	}

	public static void clearFirstStart() {
		_Preferences.putBoolean(firstStartKey, false);
		_Preferences.flush();
	}

	public static void setLevel(final int _lvl, final int _value) {
		_Preferences.putInteger(levelKeyPrefix + _lvl, _value);
		_Preferences.flush();
	}

	public static void setPlayerMoney(final int _player, final long _money) {
		_Preferences.putLong(playerMoneyKeyPrefix + _player, _money);
		_Preferences.flush();
	}

	public static void setPlaySound(final boolean _play) {
		_Preferences.putBoolean(playSoundKey, _play);
		_Preferences.flush();
	}

	public static void saveCode(final int _id, final String _code) {
		_Preferences.putString(codeKeyPrefix + _id, _code);
		_Preferences.flush();
	}

	/**
	 * Reads the backup entries by position. Entry 0 is a device code, 1 the money of player 5, 2
	 * the level of slot 5, 3 the language, 4 the code count N, and 5 to 4+N the codes. Values are
	 * applied only when entry 0 equals this device's stored unique code.
	 */
	public static void restoreFromFile() {
		if(MainGame.helper.hasStoragePermissions()) {
			final FileHandle _DataFile = Gdx.files.external("Teen Patti Rowan/puxuptu");
			if(_DataFile.exists()) {
				try {
					// Store the data...
					final Json _Json = new Json();
					// The file text goes through AesDecrypter.decrypt before libGDX Json maps it
					// onto SaveData.
					final SaveData _Data = _Json.fromJson(SaveData.class, AesDecrypter.decrypt(_DataFile.readString()));
					System.out.println("GUID: " + _Data.getEntries().get(0).getValue());
					if(_Data.getEntries().get(0).getValue().equals(GameSettings.getUniqueCode())) {
						// This data is for this device...
						GameSettings.setPlayerMoney(5, Long.parseLong(_Data.getEntries().get(1).getValue()));
						GameSettings.setLevel(5, Integer.parseInt(_Data.getEntries().get(2).getValue()));
						GameSettings.setLanguage(_Data.getEntries().get(3).getValue());
						GameSettings.setCodeCount(Integer.parseInt(_Data.getEntries().get(4).getValue()));
						// Example: with a count of 2, entries 5 and 6 are saved as code_1 and
						// code_2. Each setter flushes, so if a later entry is absent or not
						// numeric, values written before the exception stay stored.
						for(int i = 1; i <= Integer.parseInt(_Data.getEntries().get(4).getValue()); i++) {
							GameSettings.saveCode(i, _Data.getEntries().get(i + 4).getValue());
						}
						System.out.println("Restored: " + _Json.toJson(_Data));
					}

					// Set even when entry 0 belongs to another device, so a backup that does not
					// match still counts as handled.
					restorePending = false;
				} catch(Exception e) {

				}
			}
		}
	}
}
