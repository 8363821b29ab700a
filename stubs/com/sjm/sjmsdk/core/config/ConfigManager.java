// Stands in for the SJM ad SDK's config manager (com.sjm.sjmsdk.core.config.ConfigManager): the app name.
package com.sjm.sjmsdk.core.config;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    public String appName;

    public static ConfigManager getInstance() { return instance; }
}
