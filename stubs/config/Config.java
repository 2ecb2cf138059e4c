package config;

/**
 * Stand-in for a nine-value config that app/settings/AppSettings.buildConfig builds from a
 * ConfigBuilder; no file names its values, so they are kept in order.
 */
public final class Config {
    public final Object[] values;

    public Config(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth) {
        this.values = new Object[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }
}
