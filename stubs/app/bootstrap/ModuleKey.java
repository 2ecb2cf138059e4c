// Stand-in for the key type app/bootstrap/Logger's log(key, message) takes; no member is called.
package app.bootstrap;

public class ModuleKey {
}
