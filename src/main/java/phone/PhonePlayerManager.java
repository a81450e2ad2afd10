/*
 * Wraps the live data, which holds the map by channel id. Setting the map goes through the live
 * data, so observers get each new map, while reads and lookups use its current map.
 * getPhonePlayerStore returns this same object.
 */
package phone;

import com.prinono.cloud.core.phone2phone.PhonePlayer;
import com.prinono.cloud.core.phone2phone.PhonePlayerMapLiveData;

import java.util.LinkedHashMap;

/**
 * The account's phones, by channel id; the live data publishes each new list.
 */
public class PhonePlayerManager {
    public final PhonePlayerMapLiveData phonePlayerLiveData = new PhonePlayerMapLiveData();

    public PhonePlayerManager getPhonePlayerStore() {
        return this;
    }

    public LinkedHashMap<String, PhonePlayer> getPhonePlayers() {
        return phonePlayerLiveData.getPlayerMap();
    }

    public void setPhonePlayers(LinkedHashMap<String, PhonePlayer> phonePlayers) {
        phonePlayerLiveData.setPlayerMap(phonePlayers);
    }

    public boolean hasPhonePlayer(String channelId) {
        return getPhonePlayers().containsKey(channelId);
    }
}
