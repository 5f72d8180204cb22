package cat.entradespiscina.usuaris;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cat.entradespiscina.usuaris";
    public static final String BASE_URL = "https://demo.app-service.example/api/";
    public static final String BUILD_TYPE = "release";
    public static final String BUY_URL = "https://demo.app-service.example/webview/login/";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.7.2";
    public static final int VERSION_CODE = 22;
}
