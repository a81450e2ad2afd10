/*
 * Keeps a table of API host names, each marked OK or failed, along with the host currently in use.
 * Callers mark a host failed after an error, then ask resolveHost for a replacement, and
 * resetHosts returns every entry to OK. getInstance creates the single shared instance lazily.
 */
package app.account.api;

import app.account.UrlConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HostPool {

    public static final int STATE_OK = 0;
    public static final int STATE_FAILED = 1;

    public Map<String, Integer> hosts = new HashMap<>();
    public String currentHost;
    public static HostPool instance;

    /**
     * If the configured URL is malformed, the trace is printed and the pool stays empty with no
     * current host.
     */
    public HostPool() {
        try {
            URL url = new URL(UrlConfig.getInstance().getHostUrl());
            currentHost = url.getHost();
            hosts.put(currentHost, STATE_OK);
            hosts.put("accounts.example", STATE_OK);
            hosts.put("203.0.113.10", STATE_OK);
            hosts.put("203.0.113.11", STATE_OK);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static HostPool getInstance() {
        if(instance == null) {
            synchronized (HostPool.class) {
                if(instance == null) {
                    instance = new HostPool();
                }
            }
        }
        return instance;
    }

    /**
     * Merges only while the pool holds two or fewer entries, and a key already present takes its
     * state from newHosts.
     */
    public void addHosts(Map<String, Integer> newHosts) {
        if(hosts.size() <= 2) {
            hosts.putAll(newHosts);
        }
    }

    public String findAvailableHost() {
        // HashMap iteration is not in insertion order, so which OK host wins is unspecified; the
        // method returns null when every entry has failed.
        for(String host : hosts.keySet()) {
            if(hosts.get(host) == STATE_OK) {
                return host;
            }
        }
        return null;
    }

    // Switches to another usable host when the given one is marked as failed.
    public String resolveHost(String host) {
        // A host that is unknown or still OK comes back unchanged, and so does a failed host when
        // no OK host remains; only a successful switch updates currentHost.
        if(hosts.containsKey(host) && hosts.get(host) == STATE_FAILED) {
            String currentHost = findAvailableHost();
            if(currentHost != null) {
                this.currentHost = currentHost;
                return currentHost;
            }
        }
        return host;
    }

    public void resetHosts() {
        for(String host : hosts.keySet()) {
            hosts.put(host, STATE_OK);
        }
    }

    public void markHostFailed(String host) {
        if(hosts.containsKey(host)) {
            hosts.put(host, STATE_FAILED);
        }
    }
}
