package viewmodels;

import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.core.config.beans.AutoVolume;
import util.StrategyCounter;

/**
 * State of the auto-volume screen. The core service keeps the AutoVolume as JSON text
 * ({"maxSpeed":120,"strategy":[0,10,...]}) under CONFIG_KEY of its system tweaks section.
 */
public final class AutoVolumeViewModel {
    public static final String CONFIG_KEY = "autoVolumeConfig";

    public IKSWToolKitService service;
    public AutoVolume autoVolume = new AutoVolume(0, null, 3, null);
    // count = number of points, position = the selected point.
    public StrategyCounter strategyCounter = new StrategyCounter();
    public boolean speedInKmh = true;
    // The JSON the service holds (as last read or written); save() sends only a change.
    public String savedJson;

    public final AutoVolume getAutoVolume() {
        return autoVolume;
    }

    public final AutoVolume getVolumeConfig() {
        return autoVolume;
    }

    /** Reads the config from the service; a missing or unreadable one gives the defaults. */
    public void load() {
        AutoVolume loaded;
        try {
            JSONObject tweaks = new JSONObject(service.getSystemTweaksController().getSystemTweaks());
            JSONObject config = new JSONObject(tweaks.getString(CONFIG_KEY));
            JSONArray values = config.getJSONArray("strategy");
            byte[] strategy = new byte[values.length()];
            for (int i = 0; i < strategy.length; i++) {
                strategy[i] = (byte) values.getInt(i);
            }
            loaded = new AutoVolume(config.getInt("maxSpeed"), strategy);
        } catch (JSONException e) {
            loaded = new AutoVolume(0, null, 3, null);
        }
        autoVolume = loaded;
        savedJson = toJson(loaded);
    }

    /** Sends the config to the service when it differs from what the service holds. */
    public void save() {
        String json = toJson(autoVolume);
        if (service == null || json.equals(savedJson)) {
            return;
        }
        try {
            service.getSystemTweaksController().setString(CONFIG_KEY, json);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
        savedJson = json;
    }

    public static String toJson(AutoVolume autoVolume) {
        JSONArray strategy = new JSONArray();
        for (byte value : autoVolume.getStrategy()) {
            strategy.put(value);
        }
        try {
            return new JSONObject().put("maxSpeed", autoVolume.getMaxSpeed()).put("strategy", strategy).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
