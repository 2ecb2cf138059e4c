package config;

/** Stand-in for the builder whose nine fields a block fills before app/settings/AppSettings.buildConfig makes a Config. */
public final class ConfigBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
}
