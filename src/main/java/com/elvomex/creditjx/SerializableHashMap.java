package com.elvomex.creditjx;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a record's loaded details in an intent's extras.
 */
public class SerializableHashMap implements Serializable {
    /**
     * Serializing this class also serializes the map instance and every value in it, so all of
     * them must be serializable.
     */
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
