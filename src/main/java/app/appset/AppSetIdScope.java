/*
 * Three app set ID scopes, each carrying a label string in scopeName.
 */
package app.appset;

public enum AppSetIdScope {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");
    
    public final String scopeName;

    AppSetIdScope(String scopeName) {
        this.scopeName = scopeName;
    }
}
