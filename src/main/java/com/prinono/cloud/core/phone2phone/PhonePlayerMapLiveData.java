/*
 * LiveData wrapping a string-keyed player map in insertion order. setPlayerMap stores the map and
 * publishes it through setValue, so it must be called on the main thread.
 */
package com.prinono.cloud.core.phone2phone;

import androidx.lifecycle.LiveData;

import java.util.LinkedHashMap;

public class PhonePlayerMapLiveData extends LiveData<LinkedHashMap<String, PhonePlayer>> {
    public LinkedHashMap<String, PhonePlayer> playerMap = new LinkedHashMap<>();


    public LinkedHashMap<String, PhonePlayer> getPlayerMap() {
        return playerMap;
    }

    public void setPlayerMap(LinkedHashMap<String, PhonePlayer> playerMap) {
        this.playerMap = playerMap;
        setValue(playerMap);
    }
}
